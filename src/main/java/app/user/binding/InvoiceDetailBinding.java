/*
 * Gathers the eleven required children of the user_activity_invoice_detail layout, four
 * LinearLayouts and seven TextViews, into one holder rooted at a LinearLayout. Callers use inflate
 * to build the tree, or bind to wrap an existing tree. bind does one id lookup per field, layouts
 * first and then texts. It constructs the holder only when all eleven lookups succeed; the first
 * failure throws a NullPointerException naming that id. After construction, the public final
 * fields and getRoot give direct typed access with no further lookups.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class InvoiceDetailBinding {
  /**
   * The view passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkOfdLayout;

  @NonNull
  public final LinearLayout checkPdfLayout;

  @NonNull
  public final LinearLayout checkXmlLayout;

  @NonNull
  public final LinearLayout taxNumLayout;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView invoiceNumText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView taxNumText;

  private InvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkOfdLayout, @NonNull LinearLayout checkPdfLayout,
      @NonNull LinearLayout checkXmlLayout, @NonNull LinearLayout taxNumLayout,
      @NonNull TextView applyText, @NonNull TextView copyText, @NonNull TextView createTimeText,
      @NonNull TextView invoiceNumText, @NonNull TextView moneyText, @NonNull TextView nameText,
      @NonNull TextView taxNumText) {
    this.rootView = rootView;
    this.checkOfdLayout = checkOfdLayout;
    this.checkPdfLayout = checkPdfLayout;
    this.checkXmlLayout = checkXmlLayout;
    this.taxNumLayout = taxNumLayout;
    this.applyText = applyText;
    this.copyText = copyText;
    this.createTimeText = createTimeText;
    this.invoiceNumText = invoiceNumText;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.taxNumText = taxNumText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must add getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only shapes the root's layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.user_activity_invoice_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each of the eleven lookups, so the thrown message always names the
      // one that failed. For example, if the four layouts and tvApply are found but tvCopy is not,
      // id is R.id.tvCopy and the remaining five text lookups never run.
      id = R.id.llCheckOfd;
      LinearLayout checkOfdLayout = ViewFinder.findView(rootView, id);
      if (checkOfdLayout == null) {
        break missingId;
      }

      id = R.id.llCheckPdf;
      LinearLayout checkPdfLayout = ViewFinder.findView(rootView, id);
      if (checkPdfLayout == null) {
        break missingId;
      }

      id = R.id.llCheckXml;
      LinearLayout checkXmlLayout = ViewFinder.findView(rootView, id);
      if (checkXmlLayout == null) {
        break missingId;
      }

      id = R.id.llTaxNum;
      LinearLayout taxNumLayout = ViewFinder.findView(rootView, id);
      if (taxNumLayout == null) {
        break missingId;
      }

      // From here on the lookups target TextViews, in the order tvApply, tvCopy, tvCreateTime,
      // tvInvoiceNum, tvMoney, tvName, tvTaxNum.
      id = R.id.tvApply;
      TextView applyText = ViewFinder.findView(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView copyText = ViewFinder.findView(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView createTimeText = ViewFinder.findView(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNum;
      TextView invoiceNumText = ViewFinder.findView(rootView, id);
      if (invoiceNumText == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView moneyText = ViewFinder.findView(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvTaxNum;
      TextView taxNumText = ViewFinder.findView(rootView, id);
      if (taxNumText == null) {
        break missingId;
      }

      // Reached only with all eleven references non-null. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new InvoiceDetailBinding((LinearLayout) rootView, checkOfdLayout, checkPdfLayout,
          checkXmlLayout, taxNumLayout, applyText, copyText, createTimeText, invoiceNumText,
          moneyText, nameText, taxNumText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
