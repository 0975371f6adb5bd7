/*
 * Binds the four views of seal_activity_apply_review to typed fields. bind finds them through
 * ViewFinder.find in a fixed order. If one is missing, it throws with that id before any binding
 * object is built. inflate is the usual way in and ends in bind.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvatro.appsign.seal.R;

import views.ViewFinder;

/**
 * Holds typed references to the views of seal_activity_apply_review.
 */
public final class ApplyLegalSealReviewBinding {
  private final LinearLayout rootView;

  /**
   * Bound to the view with id ivReview.
   */
  public final ImageView ivStatus;

  public final TextView tvStatus;

  /**
   * Bound to the view with id tvReviewTips.
   */
  public final TextView tvStatusTip;

  /**
   * Bound to the view with id tvMainBtn.
   */
  public final TextView btnAction;

  private ApplyLegalSealReviewBinding(LinearLayout rootView, ImageView ivStatus, TextView tvStatus, TextView tvStatusTip, TextView btnAction) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
    this.btnAction = btnAction;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApplyLegalSealReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApplyLegalSealReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to the parent. The parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.seal_activity_apply_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyLegalSealReviewBinding bind(View rootView) {
    int id;
    // Lookups stop at the first missing view; id then still names it.
    missingId: {
      id = R.id.ivReview;
      ImageView ivStatus = (ImageView) ViewFinder.find(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvStatus = (TextView) ViewFinder.find(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvReviewTips;
      TextView tvStatusTip = (TextView) ViewFinder.find(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      id = R.id.tvMainBtn;
      TextView btnAction = (TextView) ViewFinder.find(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Built only when all four views exist; the cast requires a LinearLayout root.
      return new ApplyLegalSealReviewBinding((LinearLayout) rootView, ivStatus, tvStatus, tvStatusTip, btnAction);
    }
    // Turns the failed id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
