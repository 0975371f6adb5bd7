/*
 * Binds org_activity_member_list to four typed fields: a search EditText, a SmartRefreshLayout, a
 * ZTBLoadingRecyclerView and an invite text view. inflate creates the tree and passes its root to
 * bind. bind looks up each id with ViewFinder.findChildViewById and, at the first null, throws the
 * exception that missing builds. A binding exists only when all four are found. No casts appear at
 * the lookups; each result's type is inferred from the variable it is assigned to.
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
 * Binding for {@code R.layout.org_activity_member_list}.
 */
public final class ActivityOrgMemberListBinding {
  private final LinearLayout rootView;

  public final EditText etSearch;

  public final SmartRefreshLayout refreshLayout;

  public final ZTBLoadingRecyclerView recyclerView;

  public final TextView btnInvite;

  private ActivityOrgMemberListBinding(LinearLayout rootView, EditText etSearch, SmartRefreshLayout refreshLayout, ZTBLoadingRecyclerView recyclerView, TextView btnInvite) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.btnInvite = btnInvite;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgMemberListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgMemberListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value for bind. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.org_activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check passes its own id to missing, so the id in the message always matches the lookup
   * that failed. Checks run in field order, so with both refreshLayout and btnInvite absent, only
   * refreshLayout is reported.
   */
  public static ActivityOrgMemberListBinding bind(View rootView) {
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
    TextView btnInvite = ViewFinder.findChildViewById(rootView, R.id.btnInvite);
    if (btnInvite == null) {
      throw missing(rootView, R.id.btnInvite);
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ActivityOrgMemberListBinding((LinearLayout) rootView, etSearch, refreshLayout, recyclerView, btnInvite);
  }

  /**
   * Builds but does not throw the exception; callers write throw missing(...) so the compiler sees
   * each branch end. getResourceName is called only on this failure path.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
