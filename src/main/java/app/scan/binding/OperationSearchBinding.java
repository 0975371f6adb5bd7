/*
 * Holds the three required child views of the scan_activity_operation_search layout in typed final
 * fields. inflate builds the layout and hands its root to bind. bind looks up etSearch,
 * recyclerView and refreshLayout in that order and builds the holder only if none is null.
 * Otherwise it throws with the first missing id's resource name.
 */
package app.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.NorvaTroRefreshLayout;
import com.norvatro.appsign.scan.R;

import views.ViewFinder;

public final class OperationSearchBinding {
  /**
   * Holds the same object as rootView, cast to LinearLayout.
   */
  private final LinearLayout root;

  public final EditText searchEditText;

  public final ZTBLoadingRecyclerView recyclerView;

  public final NorvaTroRefreshLayout refreshLayout;

  private OperationSearchBinding(LinearLayout root, EditText searchEditText,
      ZTBLoadingRecyclerView recyclerView, NorvaTroRefreshLayout refreshLayout) {
    this.root = root;
    this.searchEditText = searchEditText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static OperationSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OperationSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only lends layout params, and attaches
    // explicitly below. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.scan_activity_operation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OperationSearchBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.etSearch;
      // Held as an EditText, whereas OperationRecordBinding holds the same etSearch id as a
      // TextView; each binding's type must fit its own layout.
      EditText searchEditText = ViewFinder.findView(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      NorvaTroRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new OperationSearchBinding((LinearLayout) rootView, searchEditText, recyclerView,
          refreshLayout);
    }
    // id holds the lookup that returned null, so e.g. a missing refreshLayout produces a message
    // ending in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
