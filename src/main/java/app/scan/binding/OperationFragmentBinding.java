/*
 * Holds the views of the scan_fragment_operation layout in typed final fields, so callers do not
 * look them up by id. Either inflate method builds the layout and passes its root to bind; callers
 * that already have an inflated view call bind directly. bind resolves four required child views
 * in a fixed order and then constructs the holder. If a child is missing, construction stops with
 * an exception that names its resource id.
 */
package app.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.NorvaTroRefreshLayout;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;

import views.ViewFinder;

public final class OperationFragmentBinding {
  /**
   * Holds the same object as the rootView given to bind, cast to LinearLayout, and is exposed only
   * through getRoot.
   */
  private final LinearLayout root;

  public final LinearLayout orgLayout;

  public final ZTBLoadingRecyclerView recyclerView;

  public final NorvaTroRefreshLayout refreshLayout;

  public final ZTBMediumBoldTextView orgNameText;

  private OperationFragmentBinding(LinearLayout root, LinearLayout orgLayout,
      ZTBLoadingRecyclerView recyclerView, NorvaTroRefreshLayout refreshLayout,
      ZTBMediumBoldTextView orgNameText) {
    this.root = root;
    this.orgLayout = orgLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.orgNameText = orgNameText;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static OperationFragmentBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  public static OperationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the addView below does the attaching. Passing attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.scan_fragment_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OperationFragmentBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_org;
      LinearLayout orgLayout = ViewFinder.findView(rootView, id);
      if (orgLayout == null) {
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

      id = R.id.tv_org_name;
      ZTBMediumBoldTextView orgNameText = ViewFinder.findView(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new OperationFragmentBinding((LinearLayout) rootView, orgLayout, recyclerView,
          refreshLayout, orgNameText);
    }
    // Reached only by break. id still holds the lookup that came back null, so the message names
    // the first missing view, e.g. a name ending in id/ll_org.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
