/*
 * Binds the pay-confirm dialog layout: a RelativeLayout root with a close image, a pay text view,
 * a RecyclerView, and description and price text views. inflate creates the view and hands it to
 * bind. bind finds the five children by id in a fixed order and constructs the binding only if all
 * are found; otherwise it throws, naming the first missing id.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.cert.R;

import views.ViewFinder;

public final class PayConfirmDialogBinding {
  private final RelativeLayout rootView;

  public final ImageView btnClose;

  public final TextView btnPay;

  public final RecyclerView recyclerView;

  public final TextView tvDesc;

  public final TextView tvPrice;

  private PayConfirmDialogBinding(RelativeLayout rootView, ImageView btnClose,
      TextView btnPay, RecyclerView recyclerView, TextView tvDesc,
      TextView tvPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PayConfirmDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PayConfirmDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added to it only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.cert_dialog_pay_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PayConfirmDialogBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      // btnPay is held as a TextView, so the view under R.id.btn_pay must be a TextView or
      // subclass, or this cast throws.
      TextView btnPay = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed; a root of another type
      // throws ClassCastException here.
      return new PayConfirmDialogBinding((RelativeLayout) rootView, btnClose, btnPay, recyclerView,
          tvDesc, tvPrice);
    }
    // For example, if btn_pay is absent, btnClose was already found but is discarded, and the
    // message ends with "<package>:id/btn_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
