/*
 * Binds the user_activity_feedback layout to three typed fields: an EditText for the text, a
 * RecyclerView for images and a tappable submit text view. inflate creates the tree and hands the
 * root to bind. bind looks up etContent, rvImage and tvSubmit with ViewFinder.findView and stops
 * at the first one not found, reporting it by resource name. Otherwise it calls the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

/**
 * Holds the views with ids in user_activity_feedback, the feedback screen (FeedbackActivity).
 */
public final class ActivityFeedbackBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  /**
   * Bound as a plain RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final TextView submitButton;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit, @NonNull RecyclerView imageRecycler, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.imageRecycler = imageRecycler;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, naming it.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id survives the break out of missingId, so it still holds the id of the lookup that returned
    // null. For example, it is R.id.rvImage when etContent exists but rvImage does not.
    int id;
    missingId: {
      id = R.id.etContent;
      EditText contentEdit = (EditText) ViewFinder.findView(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView imageRecycler = (RecyclerView) ViewFinder.findView(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitButton = (TextView) ViewFinder.findView(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout as the top-level view; any other type throws
      // ClassCastException here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, contentEdit, imageRecycler, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
