/*
 * Wraps miniprogram_activity_app_list, whose only bound child is a ZTBLoadingRecyclerView under
 * the id rv_app. inflate builds the tree and passes its root to bind. bind returns a binding when
 * the list is found, and otherwise throws a NullPointerException naming the id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.miniprogram.R;

import views.ViewFinder;

/**
 * Holds the views with ids in miniprogram_activity_app_list, the app centre list (MiniProgramListActivity).
 */
public final class ActivityMiniProgramListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from the layout id rv_app that bind looks up.
   */
  @NonNull
  public final ZTBLoadingRecyclerView loadingRecyclerView;

  private ActivityMiniProgramListBinding(@NonNull LinearLayout rootView, @NonNull ZTBLoadingRecyclerView loadingRecyclerView) {
    this.rootView = rootView;
    this.loadingRecyclerView = loadingRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root. Attaching is done
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.miniprogram_activity_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, naming it.
   */
  @NonNull
  public static ActivityMiniProgramListBinding bind(@NonNull View rootView) {
    // With one lookup, the only way out through the break is with id equal to R.id.rv_app.
    int id;
    missingId: {
      id = R.id.rv_app;
      ZTBLoadingRecyclerView loadingRecyclerView = (ZTBLoadingRecyclerView) ViewFinder.findView(rootView, id);
      if (loadingRecyclerView == null) {
        break missingId;
      }


      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMiniProgramListBinding((LinearLayout) rootView, loadingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
