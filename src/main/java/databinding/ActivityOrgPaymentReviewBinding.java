/*
 * Binds org_activity_payment_review to a status image, two text views and a main action text view.
 * inflate builds the tree and passes the root to bind. bind checks ivStatus, tvStatus, tvTips and
 * tvMainBtn in that order with ViewFinder.findChildViewById and throws at the first missing one.
 * Only a full set reaches the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvatro.appsign.org.R;
import views.ViewFinder;

/**
 * Binding for {@code R.layout.org_activity_payment_review}.
 */
public final class ActivityOrgPaymentReviewBinding {
  private final LinearLayout rootView;

  public final ImageView ivStatus;

  public final TextView tvStatus;

  public final TextView tvTips;

  public final TextView tvMainBtn;

  private ActivityOrgPaymentReviewBinding(LinearLayout rootView, ImageView ivStatus, TextView tvStatus, TextView tvTips, TextView tvMainBtn) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.tvMainBtn = tvMainBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgPaymentReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgPaymentReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind. Attaching is manual
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.org_activity_payment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is paired with a missing call on the same id, so binding another view means adding
   * the lookup, its check, a field and a constructor argument. Variable types come from the
   * declarations, with no explicit cast.
   */
  public static ActivityOrgPaymentReviewBinding bind(View rootView) {
    ImageView ivStatus = ViewFinder.findChildViewById(rootView, R.id.ivStatus);
    if (ivStatus == null) {
      throw missing(rootView, R.id.ivStatus);
    }
    TextView tvStatus = ViewFinder.findChildViewById(rootView, R.id.tvStatus);
    if (tvStatus == null) {
      throw missing(rootView, R.id.tvStatus);
    }
    TextView tvTips = ViewFinder.findChildViewById(rootView, R.id.tvTips);
    if (tvTips == null) {
      throw missing(rootView, R.id.tvTips);
    }
    TextView tvMainBtn = ViewFinder.findChildViewById(rootView, R.id.tvMainBtn);
    if (tvMainBtn == null) {
      throw missing(rootView, R.id.tvMainBtn);
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ActivityOrgPaymentReviewBinding((LinearLayout) rootView, ivStatus, tvStatus, tvTips, tvMainBtn);
  }

  /**
   * getResourceName runs only here, on failure, and throws Resources.NotFoundException itself if
   * id is not a resource.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
