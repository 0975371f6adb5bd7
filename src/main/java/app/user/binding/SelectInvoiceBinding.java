/*
 * Binds the child views of the user_activity_select_invoice layout to typed final fields, so code
 * can reach them without its own lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up thirty child ids in a fixed order, casts each result to its field
 * type, and builds the binding only if every lookup returns a view. The first null lookup stops
 * the search and becomes a NullPointerException that names the missing id, so no partly filled
 * binding is ever returned.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;
import com.norvatro.appsign.widget.ZTBClearEditText;

import views.ViewFinder;

/**
 * Holds one final reference per bound view; instances come only from bind, since the constructor
 * is private.
 */
public final class SelectInvoiceBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the given
   * view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Fourteen fields from here to etTaxNum hold ZTBClearEditText views; bind looks up each one and
   * casts it to that type.
   */
  @NonNull
  public final ZTBClearEditText etAddress;

  @NonNull
  public final ZTBClearEditText etBankAccount;

  @NonNull
  public final ZTBClearEditText etBankName;

  @NonNull
  public final ZTBClearEditText etEmail;

  @NonNull
  public final ZTBClearEditText etOrgTitle;

  @NonNull
  public final ZTBClearEditText etPerTitle;

  @NonNull
  public final ZTBClearEditText etPhoneNum;

  @NonNull
  public final ZTBClearEditText etSpecialAddress;

  @NonNull
  public final ZTBClearEditText etSpecialBankAccount;

  @NonNull
  public final ZTBClearEditText etSpecialBankName;

  @NonNull
  public final ZTBClearEditText etSpecialPhoneNum;

  @NonNull
  public final ZTBClearEditText etSpecialTaxNum;

  @NonNull
  public final ZTBClearEditText etSpecialTitle;

  @NonNull
  public final ZTBClearEditText etTaxNum;

  /**
   * Seven LinearLayout fields run from llInvoiceMore to llSpecialTitle; bind casts each lookup to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llInvoiceMore;

  @NonNull
  public final LinearLayout llOrgTitle;

  @NonNull
  public final LinearLayout llOrgType;

  @NonNull
  public final LinearLayout llPerType;

  @NonNull
  public final LinearLayout llReceiveInfo;

  @NonNull
  public final LinearLayout llSpecialInvoice;

  @NonNull
  public final LinearLayout llSpecialTitle;

  /**
   * Declared as ImageView, so the layout element with id tvExpand must be an ImageView or its cast
   * in bind fails.
   */
  @NonNull
  public final ImageView tvExpand;

  @NonNull
  public final TextView tvOrdinaryInvoice;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSelectInvoice;

  @NonNull
  public final TextView tvSpecialInvoice;

  @NonNull
  public final TextView tvTips;

  private SelectInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull ZTBClearEditText etAddress,
      @NonNull ZTBClearEditText etBankAccount, @NonNull ZTBClearEditText etBankName,
      @NonNull ZTBClearEditText etEmail, @NonNull ZTBClearEditText etOrgTitle,
      @NonNull ZTBClearEditText etPerTitle, @NonNull ZTBClearEditText etPhoneNum,
      @NonNull ZTBClearEditText etSpecialAddress, @NonNull ZTBClearEditText etSpecialBankAccount,
      @NonNull ZTBClearEditText etSpecialBankName, @NonNull ZTBClearEditText etSpecialPhoneNum,
      @NonNull ZTBClearEditText etSpecialTaxNum, @NonNull ZTBClearEditText etSpecialTitle,
      @NonNull ZTBClearEditText etTaxNum, @NonNull LinearLayout llInvoiceMore,
      @NonNull LinearLayout llOrgTitle, @NonNull LinearLayout llOrgType,
      @NonNull LinearLayout llPerType, @NonNull LinearLayout llReceiveInfo,
      @NonNull LinearLayout llSpecialInvoice, @NonNull LinearLayout llSpecialTitle,
      @NonNull ImageView tvExpand, @NonNull TextView tvOrdinaryInvoice, @NonNull TextView tvOrg,
      @NonNull TextView tvPerson, @NonNull TextView tvSelectInvoice,
      @NonNull TextView tvSpecialInvoice, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.etEmail = etEmail;
    this.etOrgTitle = etOrgTitle;
    this.etPerTitle = etPerTitle;
    this.etPhoneNum = etPhoneNum;
    this.etSpecialAddress = etSpecialAddress;
    this.etSpecialBankAccount = etSpecialBankAccount;
    this.etSpecialBankName = etSpecialBankName;
    this.etSpecialPhoneNum = etSpecialPhoneNum;
    this.etSpecialTaxNum = etSpecialTaxNum;
    this.etSpecialTitle = etSpecialTitle;
    this.etTaxNum = etTaxNum;
    this.llInvoiceMore = llInvoiceMore;
    this.llOrgTitle = llOrgTitle;
    this.llOrgType = llOrgType;
    this.llPerType = llPerType;
    this.llReceiveInfo = llReceiveInfo;
    this.llSpecialInvoice = llSpecialInvoice;
    this.llSpecialTitle = llSpecialTitle;
    this.tvExpand = tvExpand;
    this.tvOrdinaryInvoice = tvOrdinaryInvoice;
    this.tvOrg = tvOrg;
    this.tvPerson = tvPerson;
    this.tvSelectInvoice = tvSelectInvoice;
    this.tvSpecialInvoice = tvSpecialInvoice;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * view.
   */
  @NonNull
  public static SelectInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; passing parent still lets the inflater build layout
    // parameters for the root, and the root is added by hand below only when asked.
    View root = inflater.inflate(R.layout.user_activity_select_invoice, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so the root is already in parent if bind then throws for a missing
    // view.
    return bind(root);
  }

  /**
   * Also usable on a view already inflated from this layout; it throws NullPointerException for a
   * missing child and ClassCastException for a child or root of the wrong type.
   */
  @NonNull
  public static SelectInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block and skips the return at its end, so control reaches the
    // throw with id still holding the failed lookup.
    missingId: {
      // The lookup order sets which id is reported: if both btnCancel and tvTips were missing, the
      // search stops here and only btnCancel is named.
      id = R.id.btnCancel;
      // Casting null succeeds in Java, so a missing view reaches the null check below rather than
      // failing at the cast.
      TextView btnCancel = (TextView) ViewFinder.findView(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = (TextView) ViewFinder.findView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      ZTBClearEditText etAddress = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBankAccount;
      ZTBClearEditText etBankAccount = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.etBankName;
      ZTBClearEditText etBankName = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      ZTBClearEditText etEmail = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etOrgTitle;
      ZTBClearEditText etOrgTitle = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etOrgTitle == null) {
        break missingId;
      }

      id = R.id.etPerTitle;
      ZTBClearEditText etPerTitle = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etPerTitle == null) {
        break missingId;
      }

      id = R.id.etPhoneNum;
      ZTBClearEditText etPhoneNum = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.etSpecialAddress;
      ZTBClearEditText etSpecialAddress = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etSpecialAddress == null) {
        break missingId;
      }

      id = R.id.etSpecialBankAccount;
      ZTBClearEditText etSpecialBankAccount = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etSpecialBankAccount == null) {
        break missingId;
      }

      id = R.id.etSpecialBankName;
      ZTBClearEditText etSpecialBankName = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etSpecialBankName == null) {
        break missingId;
      }

      id = R.id.etSpecialPhoneNum;
      ZTBClearEditText etSpecialPhoneNum = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etSpecialPhoneNum == null) {
        break missingId;
      }

      id = R.id.etSpecialTaxNum;
      ZTBClearEditText etSpecialTaxNum = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etSpecialTaxNum == null) {
        break missingId;
      }

      id = R.id.etSpecialTitle;
      ZTBClearEditText etSpecialTitle = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etSpecialTitle == null) {
        break missingId;
      }

      id = R.id.etTaxNum;
      ZTBClearEditText etTaxNum = (ZTBClearEditText) ViewFinder.findView(rootView, id);
      if (etTaxNum == null) {
        break missingId;
      }

      // From here the casts switch to LinearLayout; a child with one of these ids that is another
      // view type throws ClassCastException instead of the missing-view exception.
      id = R.id.llInvoiceMore;
      LinearLayout llInvoiceMore = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llInvoiceMore == null) {
        break missingId;
      }

      id = R.id.llOrgTitle;
      LinearLayout llOrgTitle = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llOrgTitle == null) {
        break missingId;
      }

      id = R.id.llOrgType;
      LinearLayout llOrgType = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llOrgType == null) {
        break missingId;
      }

      id = R.id.llPerType;
      LinearLayout llPerType = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llPerType == null) {
        break missingId;
      }

      id = R.id.llReceiveInfo;
      LinearLayout llReceiveInfo = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llReceiveInfo == null) {
        break missingId;
      }

      id = R.id.llSpecialInvoice;
      LinearLayout llSpecialInvoice = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llSpecialInvoice == null) {
        break missingId;
      }

      id = R.id.llSpecialTitle;
      LinearLayout llSpecialTitle = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llSpecialTitle == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      ImageView tvExpand = (ImageView) ViewFinder.findView(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvOrdinaryInvoice;
      TextView tvOrdinaryInvoice = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrdinaryInvoice == null) {
        break missingId;
      }

      id = R.id.tvOrg;
      TextView tvOrg = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = (TextView) ViewFinder.findView(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvSelectInvoice;
      TextView tvSelectInvoice = (TextView) ViewFinder.findView(rootView, id);
      if (tvSelectInvoice == null) {
        break missingId;
      }

      id = R.id.tvSpecialInvoice;
      TextView tvSpecialInvoice = (TextView) ViewFinder.findView(rootView, id);
      if (tvSpecialInvoice == null) {
        break missingId;
      }

      // This is the last lookup; passing its null check means all thirty views were found.
      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewFinder.findView(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root itself is cast only here, after all children are found, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
      return new SelectInvoiceBinding((LinearLayout) rootView, btnCancel, btnSubmit, etAddress,
          etBankAccount, etBankName, etEmail, etOrgTitle, etPerTitle, etPhoneNum,
          etSpecialAddress, etSpecialBankAccount, etSpecialBankName, etSpecialPhoneNum,
          etSpecialTaxNum, etSpecialTitle, etTaxNum, llInvoiceMore, llOrgTitle, llOrgType,
          llPerType, llReceiveInfo, llSpecialInvoice, llSpecialTitle, tvExpand, tvOrdinaryInvoice,
          tvOrg, tvPerson, tvSelectInvoice, tvSpecialInvoice, tvTips);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message shows a readable name, such as one ending in id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
