/*
 * Binds the payment screen layout: a LinearLayout root holding a title bar, two RecyclerViews, and
 * the image, text and layout children for the person, platform, payment, price, invoice,
 * certificate and tip rows. Callers get a binding either by inflating the layout, optionally into
 * a parent, or by passing an already inflated root to bind. bind fetches all twenty-eight children
 * in a fixed order and stops at the first one not found, so the result is all-or-nothing and every
 * public field is non-null. bind itself only reads and casts views and never modifies them.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import com.norvatro.appsign.widget.ZTBTitleBar;

import views.ViewFinder;

public final class PayBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns the same view that
   * bind cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView btnTips;

  public final TextView tvAgreement;

  public final TextView tvCaCert;

  /**
   * Held as a LinearLayout despite its tv prefix, so the view under R.id.tvConfirm must be a
   * LinearLayout or bind fails with ClassCastException.
   */
  public final LinearLayout tvConfirm;

  public final TextView tvInvoice;

  /**
   * bind casts the view under R.id.tvPayPerson straight to this widget type, as it does for
   * tvPlatform and for titleBar with its own type.
   */
  public final ZTBMediumBoldTextView tvPayPerson;

  public final TextView tvPrice;

  public final TextView tvTips1;

  public final TextView tvTips2;

  public final TextView tvTips3;

  public final ImageView ivNext;

  public final ImageView ivPayment;

  public final ImageView ivSelectPerson;

  public final ImageView ivSelectPlatform;

  public final LinearLayout llCaCert;

  public final LinearLayout llHeader;

  public final LinearLayout llInvoice;

  public final LinearLayout llPayPerson;

  public final LinearLayout llPayment;

  public final LinearLayout llPersonTips;

  public final LinearLayout llPlatform;

  public final LinearLayout llPriceList;

  public final LinearLayout llPriceView;

  public final LinearLayout llTips;

  public final RecyclerView recyclerView;

  public final RecyclerView rvPriceType;

  public final ZTBTitleBar titleBar;

  public final ZTBMediumBoldTextView tvPlatform;

  /**
   * Parameters run in the order bind finds the views, not the field declaration order. Callers
   * must match this list position by position, since many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private PayBinding(LinearLayout rootView, ImageView btnTips,
      ImageView ivNext, ImageView ivPayment,
      ImageView ivSelectPerson, ImageView ivSelectPlatform,
      LinearLayout llCaCert, LinearLayout llHeader,
      LinearLayout llInvoice, LinearLayout llPayPerson,
      LinearLayout llPayment, LinearLayout llPersonTips,
      LinearLayout llPlatform, LinearLayout llPriceList,
      LinearLayout llPriceView, LinearLayout llTips,
      RecyclerView recyclerView, RecyclerView rvPriceType,
      ZTBTitleBar titleBar, TextView tvAgreement,
      TextView tvCaCert, LinearLayout tvConfirm, TextView tvInvoice,
      ZTBMediumBoldTextView tvPayPerson, ZTBMediumBoldTextView tvPlatform,
      TextView tvPrice, TextView tvTips1, TextView tvTips2,
      TextView tvTips3) {
    this.rootView = rootView;
    this.btnTips = btnTips;
    this.ivNext = ivNext;
    this.ivPayment = ivPayment;
    this.ivSelectPerson = ivSelectPerson;
    this.ivSelectPlatform = ivSelectPlatform;
    this.llCaCert = llCaCert;
    this.llHeader = llHeader;
    this.llInvoice = llInvoice;
    this.llPayPerson = llPayPerson;
    this.llPayment = llPayment;
    this.llPersonTips = llPersonTips;
    this.llPlatform = llPlatform;
    this.llPriceList = llPriceList;
    this.llPriceView = llPriceView;
    this.llTips = llTips;
    this.recyclerView = recyclerView;
    this.rvPriceType = rvPriceType;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvCaCert = tvCaCert;
    this.tvConfirm = tvConfirm;
    this.tvInvoice = tvInvoice;
    this.tvPayPerson = tvPayPerson;
    this.tvPlatform = tvPlatform;
    this.tvPrice = tvPrice;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // addView below attaches it only when requested, and with a null parent that call would throw.
    View root = inflater.inflate(R.layout.cert_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of cert_activity_pay. The root is cast to LinearLayout only after all
   * twenty-eight children are found, so a wrong root type with all children present shows up as
   * ClassCastException, not as a missing-view error.
   */
  public static PayBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed check jump straight to the error path with id still set,
    // without nesting twenty-eight ifs.
    missingId: {
      id = R.id.btnTips;
      ImageView btnTips = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      // Some ids use underscores (iv_next, iv_select_person, iv_select_platform, title_bar) while
      // the fields use camel case; only these lookups fix which id fills which field.
      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView ivPayment = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.iv_select_person;
      ImageView ivSelectPerson = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSelectPerson == null) {
        break missingId;
      }

      id = R.id.iv_select_platform;
      ImageView ivSelectPlatform = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSelectPlatform == null) {
        break missingId;
      }

      id = R.id.llCaCert;
      LinearLayout llCaCert = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llCaCert == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llInvoice;
      LinearLayout llInvoice = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.llPayPerson;
      LinearLayout llPayPerson = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPayPerson == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.llPersonTips;
      LinearLayout llPersonTips = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPersonTips == null) {
        break missingId;
      }

      id = R.id.llPlatform;
      LinearLayout llPlatform = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.llPriceList;
      LinearLayout llPriceList = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPriceList == null) {
        break missingId;
      }

      id = R.id.llPriceView;
      LinearLayout llPriceView = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPriceView == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // The two RecyclerViews, recyclerView and rvPriceType, are looked up separately, and both
      // must exist for bind to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvPriceType;
      RecyclerView rvPriceType = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvPriceType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ZTBTitleBar titleBar = (ZTBTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCaCert;
      TextView tvCaCert = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCaCert == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      LinearLayout tvConfirm = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvPayPerson;
      ZTBMediumBoldTextView tvPayPerson =
          (ZTBMediumBoldTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPayPerson == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      ZTBMediumBoldTextView tvPlatform =
          (ZTBMediumBoldTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTips3;
      TextView tvTips3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order; the root cast
      // happens here, after every child lookup.
      return new PayBinding((LinearLayout) rootView, btnTips, ivNext, ivPayment, ivSelectPerson,
          ivSelectPlatform, llCaCert, llHeader, llInvoice, llPayPerson, llPayment, llPersonTips,
          llPlatform, llPriceList, llPriceView, llTips, recyclerView, rvPriceType, titleBar,
          tvAgreement, tvCaCert, tvConfirm, tvInvoice, tvPayPerson, tvPlatform, tvPrice, tvTips1,
          tvTips2, tvTips3);
    }
    // id holds the last id tried, which is the first missing one in lookup order. For example, if
    // llPriceList and tvTips3 are both absent, only llPriceList is reported, as
    // "<package>:id/llPriceList", because the block exits at its check before tvTips3 is reached.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name; if id is not a known
    // resource, getResourceName throws Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
