/*
 * Binds the org_activity_apply_manager_review layout: one image, one button-like text view, a
 * title and two tip lines, all held in final fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up the five children in the order ivReview, tvMainBtn,
 * tvReview, tvReviewTips, tvReviewTips2. If a lookup comes back null, it throws an exception
 * naming that ID.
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

public final class ApplyManagerReviewBinding {
  private final LinearLayout rootView;

  public final ImageView reviewImage;

  public final TextView mainButton;

  /**
   * Cast to ZTBMediumBoldTextView in bind, unlike the other text fields.
   */
  public final ZTBMediumBoldTextView reviewTitle;

  public final TextView reviewTips;

  public final TextView reviewTips2;

  private ApplyManagerReviewBinding(LinearLayout rootView, ImageView reviewImage,
      TextView mainButton, ZTBMediumBoldTextView reviewTitle, TextView reviewTips,
      TextView reviewTips2) {
    this.rootView = rootView;
    this.reviewImage = reviewImage;
    this.mainButton = mainButton;
    this.reviewTitle = reviewTitle;
    this.reviewTips = reviewTips;
    this.reviewTips2 = reviewTips2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApplyManagerReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApplyManagerReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used only to build layout params; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.org_activity_apply_manager_review, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyManagerReviewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The lookup order decides which ID is reported. If both ivReview and tvReviewTips2 are
    // missing, only ivReview appears in the message.
    missingId: {
      id = R.id.ivReview;
      ImageView reviewImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.tvMainBtn;
      TextView mainButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.tvReview;
      ZTBMediumBoldTextView reviewTitle =
          (ZTBMediumBoldTextView) ViewFinder.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewTips;
      TextView reviewTips = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (reviewTips == null) {
        break missingId;
      }

      id = R.id.tvReviewTips2;
      TextView reviewTips2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (reviewTips2 == null) {
        break missingId;
      }

      // Every lookup succeeded here, so all five fields are non-null.
      return new ApplyManagerReviewBinding((LinearLayout) rootView, reviewImage, mainButton,
          reviewTitle, reviewTips, reviewTips2);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
