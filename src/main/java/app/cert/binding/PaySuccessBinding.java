/*
 * Binds the payment-success layout, exposing its LinearLayout root plus an image, two text views
 * and a ZTBMediumBoldTextView. Both inflate overloads funnel into bind, so views produced either
 * way pass the same four required lookups. A binding exists only when every one succeeds, which
 * makes all its fields non-null.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class PaySuccessBinding {
  private final LinearLayout rootView;

  public final ImageView ivReview;

  public final TextView tvConfirm;

  public final ZTBMediumBoldTextView tvReview;

  public final TextView tvTips;

  private PaySuccessBinding(LinearLayout rootView, ImageView ivReview,
      TextView tvConfirm, ZTBMediumBoldTextView tvReview,
      TextView tvTips) {
    this.rootView = rootView;
    this.ivReview = ivReview;
    this.tvConfirm = tvConfirm;
    this.tvReview = tvReview;
    this.tvTips = tvTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaySuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaySuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by addView only on request; attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.cert_activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaySuccessBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivReview;
      ImageView ivReview = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReview;
      // The view under R.id.tvReview must be a ZTBMediumBoldTextView, or the cast throws
      // ClassCastException before the null check.
      ZTBMediumBoldTextView tvReview =
          (ZTBMediumBoldTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, after all four children are found.
      return new PaySuccessBinding((LinearLayout) rootView, ivReview, tvConfirm, tvReview, tvTips);
    }
    // id is the first failing lookup. For example, with only tvTips absent, the message reads
    // "Missing required view with ID: <package>:id/tvTips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
