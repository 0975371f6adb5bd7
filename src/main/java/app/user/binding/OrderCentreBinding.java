/*
 * Binds the user_activity_order_centre layout: a LinearLayout root holding a refresh layout and a
 * loading recycler view. inflate builds the tree, attaches it only on request and passes it to
 * bind. bind looks up both children and throws, naming the ID, if either is missing.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.NorvaTroRefreshLayout;
import com.norvatro.appsign.user.R;
import views.ViewFinder;

/**
 * A view binding for the user_activity_order_centre layout.
 */
public final class OrderCentreBinding {
  private final LinearLayout rootLayout;

  public final ZTBLoadingRecyclerView recyclerView;

  public final NorvaTroRefreshLayout smartRefresh;

  private OrderCentreBinding(LinearLayout rootLayout,
      ZTBLoadingRecyclerView recyclerView,
      NorvaTroRefreshLayout smartRefresh) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * The recycler view is looked up first. If it is missing, id still holds R.id.recyclerView at
   * the break, so the message names it and the refresh layout is not searched for.
   */
  public static OrderCentreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The smartRefresh field is filled from R.id.stmartRefresh; the ID's spelling differs from
      // the field name.
      id = R.id.stmartRefresh;
      NorvaTroRefreshLayout smartRefresh = (NorvaTroRefreshLayout) ViewFinder.findView(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new OrderCentreBinding((LinearLayout) rootView, recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderCentreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderCentreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. Passing true for attachToParent with a null parent
    // makes the addView call throw.
    View root = inflater.inflate(R.layout.user_activity_order_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
