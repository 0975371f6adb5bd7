/*
 * Wraps the cert_activity_confirm_order layout and hands out typed, final references to fifteen of
 * its children: nine text views, three LinearLayouts, two ImageViews and a RecyclerView. Either
 * inflate overload creates the tree and passes its root to bind. bind resolves each child by id
 * with ViewFinder.findChildViewById and calls the private constructor only once all fifteen are
 * found. No nullability annotations appear here, yet every public field is non-null on any
 * instance, since the constructor can only be reached through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.cert.R;

import views.ViewFinder;

/**
 * Typed references to the children of cert_activity_confirm_order (the older checkout). bind
 * throws when a child is missing, naming it.
 */
public final class ActivityConfirmOrderBinding {
  /**
   * Root of the inflated tree as given to bind; getRoot returns this same object.
   */
  private final LinearLayout rootView;

  public final TextView serviceName;

  public final TextView price;

  public final TextView validity;

  public final TextView platformName;

  public final TextView certType;

  public final TextView orgName;

  /**
   * bind only looks this view up; no adapter or layout manager is set on it in this class.
   */
  public final RecyclerView payModeList;

  public final LinearLayout invoiceLayout;

  public final TextView invoiceText;

  public final ImageView invoiceArrow;

  public final LinearLayout ignoreLayout;

  public final LinearLayout agreementCheckLayout;

  public final ImageView agreementCheck;

  public final TextView agreementLink;

  public final TextView payButton;

  /**
   * Private, so every instance comes from bind with all fifteen references checked non-null. The
   * argument order must match bind's call: most parameters share the TextView type, so two swapped
   * arguments would still compile and bind the wrong views.
   */
  private ActivityConfirmOrderBinding(LinearLayout rootView, TextView serviceName, TextView price, TextView validity, TextView platformName, TextView certType, TextView orgName, RecyclerView payModeList, LinearLayout invoiceLayout, TextView invoiceText, ImageView invoiceArrow, LinearLayout ignoreLayout, LinearLayout agreementCheckLayout, ImageView agreementCheck, TextView agreementLink, TextView payButton) {
    this.rootView = rootView;
    this.serviceName = serviceName;
    this.price = price;
    this.validity = validity;
    this.platformName = platformName;
    this.certType = certType;
    this.orgName = orgName;
    this.payModeList = payModeList;
    this.invoiceLayout = invoiceLayout;
    this.invoiceText = invoiceText;
    this.invoiceArrow = invoiceArrow;
    this.ignoreLayout = ignoreLayout;
    this.agreementCheckLayout = agreementCheckLayout;
    this.agreementCheck = agreementCheck;
    this.agreementLink = agreementLink;
    this.payButton = payButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own root, then attaches by
   * hand. A null parent with attachToParent true makes parent.addView throw NullPointerException.
   */
  public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cert_activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first null, and id keeps the failing id across the
   * break out of the missingId block. For example, if serviceName through invoiceText resolve but
   * invoiceArrow does not, id is R.id.invoiceArrow when the block exits, and the exception message
   * ends with that resource's name.
   */
  public static ActivityConfirmOrderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.serviceName;
      TextView serviceName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.platformName;
      TextView platformName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.certType;
      TextView certType = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (certType == null) {
        break missingId;
      }

      id = R.id.orgName;
      TextView orgName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view message, if the view under this
      // id is not a RecyclerView.
      id = R.id.payModeList;
      RecyclerView payModeList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (payModeList == null) {
        break missingId;
      }

      id = R.id.invoiceLayout;
      LinearLayout invoiceLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoiceText;
      TextView invoiceText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (invoiceText == null) {
        break missingId;
      }

      id = R.id.invoiceArrow;
      ImageView invoiceArrow = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (invoiceArrow == null) {
        break missingId;
      }

      id = R.id.ignoreLayout;
      LinearLayout ignoreLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ignoreLayout == null) {
        break missingId;
      }

      id = R.id.agreementCheckLayout;
      LinearLayout agreementCheckLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (agreementCheckLayout == null) {
        break missingId;
      }

      id = R.id.agreementCheck;
      ImageView agreementCheck = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreementLink;
      TextView agreementLink = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (agreementLink == null) {
        break missingId;
      }

      id = R.id.payButton;
      TextView payButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups succeeded. A root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, serviceName, price, validity, platformName, certType, orgName, payModeList, invoiceLayout, invoiceText, invoiceArrow, ignoreLayout, agreementCheckLayout, agreementCheck, agreementLink, payButton);
    }
    // The local String reuses the label's name; labels and variables live in separate namespaces
    // in Java, so this compiles. getResourceName throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
