/*
 * Gives typed access to the transfer-manager layout's views. inflate builds the tree from the
 * layout resource and hands it to bind. bind looks up the search box, the refresh layout, the list
 * inside it and the confirm button, throwing at the first one absent. The resulting fields are
 * final and non-null; getRoot returns the LinearLayout root for use as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.org.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import views.ViewFinder;

/**
 * Binding for {@code R.layout.org_activity_transfer_manager}.
 */
public final class ActivityOrgTransferManagerBinding {
  private final LinearLayout rootView;

  public final EditText etSearch;

  public final SmartRefreshLayout refreshLayout;

  public final ZTBLoadingRecyclerView recyclerView;

  public final TextView btnConfirm;

  private ActivityOrgTransferManagerBinding(LinearLayout rootView, EditText etSearch, SmartRefreshLayout refreshLayout, ZTBLoadingRecyclerView recyclerView, TextView btnConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.btnConfirm = btnConfirm;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgTransferManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgTransferManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies layout params from parent. Attaching is done
    // below and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_transfer_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrgTransferManagerBinding bind(View rootView) {
    // Each lookup is checked before the next. So the first absent view, in the order search box,
    // refresh layout, list, confirm button, is the one named.
    EditText etSearch = ViewFinder.findChildViewById(rootView, R.id.etSearch);
    if (etSearch == null) {
      throw missing(rootView, R.id.etSearch);
    }
    SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, R.id.refreshLayout);
    if (refreshLayout == null) {
      throw missing(rootView, R.id.refreshLayout);
    }
    ZTBLoadingRecyclerView recyclerView = ViewFinder.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw missing(rootView, R.id.recyclerView);
    }
    TextView btnConfirm = ViewFinder.findChildViewById(rootView, R.id.btnConfirm);
    if (btnConfirm == null) {
      throw missing(rootView, R.id.btnConfirm);
    }
    return new ActivityOrgTransferManagerBinding((LinearLayout) rootView, etSearch, refreshLayout, recyclerView, btnConfirm);
  }

  /**
   * Returns rather than throws the exception so each check in bind can read throw missing(...) and
   * end its branch. The message carries the full name, e.g. package:id/recyclerView.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
