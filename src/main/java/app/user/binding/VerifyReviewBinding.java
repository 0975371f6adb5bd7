/*
 * Inflates user_activity_verify_review, or binds a view that already exists, into a holder with a
 * LinearLayout root and five required children. Both inflate overloads delegate to bind. bind
 * finds the children in constructor order and constructs the holder only when all five are
 * present. A missing child makes bind throw a NullPointerException naming that resource, so
 * callers can read every public field without null checks.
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
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class VerifyReviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final ZTBMediumBoldTextView tvReview;

  @NonNull
  public final TextView tvReviewTips;

  @NonNull
  public final TextView tvSubmit;

  private VerifyReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReview,
      @NonNull LinearLayout llReview, @NonNull ZTBMediumBoldTextView tvReview,
      @NonNull TextView tvReviewTips, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivReview = ivReview;
    this.llReview = llReview;
    this.tvReview = tvReview;
    this.tvReviewTips = tvReviewTips;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the root's layout_ attributes stay
    // unapplied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_verify_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyReviewBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The first failed lookup breaks here with id unchanged. For example, if tvReview is missing,
    // ivReview and llReview are found, and the exception names R.id.tvReview without checking
    // tvReviewTips or tvSubmit.
    missingId: {
      id = R.id.ivReview;
      ImageView ivReview = ViewFinder.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout llReview = ViewFinder.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.tvReview;
      ZTBMediumBoldTextView tvReview = ViewFinder.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvReviewTips;
      TextView tvReviewTips = ViewFinder.findChildViewById(rootView, id);
      if (tvReviewTips == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewFinder.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a non-LinearLayout root throws
      // ClassCastException.
      return new VerifyReviewBinding((LinearLayout) rootView, ivReview, llReview, tvReview,
          tvReviewTips, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the failed id to its package:type/entry name so the exception pinpoints the missing
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
