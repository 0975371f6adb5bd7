/*
 * Wraps the user_activity_hot_problem layout, exposing a search EditText and a
 * ZTBLoadingRecyclerView. inflate builds the tree and passes its root to bind, which resolves
 * etSearch, then recyclerView, with ViewFinder.findView. It constructs the binding only if both
 * exist, and otherwise throws with the missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.user.R;

import views.ViewFinder;

/**
 * Holds the views with ids in user_activity_hot_problem, the help-centre FAQ screen (HotProblemActivity).
 */
public final class ActivityHotProblemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  /**
   * Typed as ZTBLoadingRecyclerView rather than RecyclerView, so the view under R.id.recyclerView
   * must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final ZTBLoadingRecyclerView recyclerView;

  private ActivityHotProblemBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit, @NonNull ZTBLoadingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root for bind. A manual addView follows, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_hot_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, naming it.
   */
  @NonNull
  public static ActivityHotProblemBinding bind(@NonNull View rootView) {
    // Only two lookups are made. If etSearch is absent, the break leaves id as R.id.etSearch and
    // recyclerView is never looked up.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText searchEdit = (EditText) ViewFinder.findView(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityHotProblemBinding((LinearLayout) rootView, searchEdit, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
