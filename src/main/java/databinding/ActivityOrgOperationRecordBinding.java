/*
 * Binds org_activity_operation_record to a RecyclerView under rv_type, a SmartRefreshLayout and a
 * ZTBLoadingRecyclerView. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves the three ids in that order through ViewFinder.findChildViewById and throws at the
 * first that comes back null, using missing to name it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.org.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.org_activity_operation_record}: the operation types above the
 * record list.
 */
public final class ActivityOrgOperationRecordBinding {
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.rv_type; the field name differs from the id.
   */
  public final RecyclerView rvType;

  public final SmartRefreshLayout refreshLayout;

  public final ZTBLoadingRecyclerView recyclerView;

  private ActivityOrgOperationRecordBinding(LinearLayout rootView, RecyclerView rvType, SmartRefreshLayout refreshLayout,
      ZTBLoadingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgOperationRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgOperationRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root for bind. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.org_activity_operation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup throws at once, so later ids are never searched. For example, without
   * refreshLayout the error names R.id.refreshLayout and recyclerView is not looked up.
   */
  public static ActivityOrgOperationRecordBinding bind(View rootView) {
    RecyclerView rvType = ViewFinder.findChildViewById(rootView, R.id.rv_type);
    if (rvType == null) {
      throw missing(rootView, R.id.rv_type);
    }
    SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, R.id.refreshLayout);
    if (refreshLayout == null) {
      throw missing(rootView, R.id.refreshLayout);
    }
    ZTBLoadingRecyclerView recyclerView = ViewFinder.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw missing(rootView, R.id.recyclerView);
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ActivityOrgOperationRecordBinding((LinearLayout) rootView, rvType, refreshLayout, recyclerView);
  }

  /**
   * Returns the exception for the caller to throw; its message carries the full resource name of
   * id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
