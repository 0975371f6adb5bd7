/*
 * Binds the main_fragment_message layout, a LinearLayout root with two required children,
 * recyclerView and refreshLayout, to typed fields. inflate builds the tree and delegates to bind,
 * which finds both children by ID and constructs the binding only if neither is missing, throwing
 * otherwise.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.NorvaTroRefreshLayout;
import com.norvatro.appsign.main.R;

public final class FragmentMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZTBLoadingRecyclerView recyclerView;

  @NonNull
  public final NorvaTroRefreshLayout refreshLayout;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ZTBLoadingRecyclerView recyclerView,
      @NonNull NorvaTroRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.main_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is checked before refreshLayout, so if both are absent the exception names
      // recyclerView.
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) views.ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      NorvaTroRefreshLayout refreshLayout = (NorvaTroRefreshLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; another root type
      // throws ClassCastException.
      return new FragmentMessageBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
