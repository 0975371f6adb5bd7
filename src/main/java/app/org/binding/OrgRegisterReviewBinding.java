/*
 * Binds the five required children of org_activity_register_review, a LinearLayout-rooted layout,
 * to final fields: one image view, three plain text views and one bold text view. Both inflate
 * overloads build the layout detached and optionally add it to the parent before calling bind.
 * bind rejects the whole layout with a NullPointerException on the first missing id.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import views.ViewFinder;

public final class OrgRegisterReviewBinding {
  private final LinearLayout rootView;

  public final ImageView ivReview;

  public final TextView tvMainBtn;

  /**
   * tvReview has the bold text view type in this layout, while the register-success binding holds
   * an id of the same name as a plain TextView. The same R.id value can therefore carry a
   * different view class in each layout.
   */
  public final ZTBMediumBoldTextView tvReview;

  public final TextView tvReviewTips;

  public final TextView tvReviewTips2;

  private OrgRegisterReviewBinding(LinearLayout rootView, ImageView ivReview,
      TextView tvMainBtn, ZTBMediumBoldTextView tvReview,
      TextView tvReviewTips, TextView tvReviewTips2) {
    this.rootView = rootView;
    this.ivReview = ivReview;
    this.tvMainBtn = tvMainBtn;
    this.tvReview = tvReview;
    this.tvReviewTips = tvReviewTips;
    this.tvReviewTips2 = tvReviewTips2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgRegisterReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgRegisterReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.org_activity_register_review, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static OrgRegisterReviewBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivReview;
      ImageView ivReview = ViewFinder.findChildView(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.tvMainBtn;
      TextView tvMainBtn = ViewFinder.findChildView(rootView, id);
      if (tvMainBtn == null) {
        break missingId;
      }

      id = R.id.tvReview;
      ZTBMediumBoldTextView tvReview = ViewFinder.findChildView(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvReviewTips;
      TextView tvReviewTips = ViewFinder.findChildView(rootView, id);
      if (tvReviewTips == null) {
        break missingId;
      }

      // tvReviewTips2 is checked last, so the error names it only when every other child is
      // present.
      id = R.id.tvReviewTips2;
      TextView tvReviewTips2 = ViewFinder.findChildView(rootView, id);
      if (tvReviewTips2 == null) {
        break missingId;
      }

      return new OrgRegisterReviewBinding((LinearLayout) rootView, ivReview, tvMainBtn, tvReview,
          tvReviewTips, tvReviewTips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
