/*
 * Binds the common_activity_refresh_list layout. Its LinearLayout root holds a tab LinearLayout, a
 * ZTBLoadingRecyclerView, a refresh layout, four filter RelativeLayouts paired with four filter
 * TextViews, and a register TextView. inflate and inflateWithParent create the tree and pass it to
 * bind. bind resolves all twelve views in alphabetical ID order and throws a NullPointerException
 * naming the first missing one. The binding is built only after every lookup succeeds, so all
 * thirteen final references, root included, are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.NorvaTroRefreshLayout;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.common_activity_refresh_list}.
 */
public final class CommonActivityRefreshListBinding {
  /**
   * Private and exposed only by getRoot, which returns the same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * {@code llTab}
   */
  @NonNull
  public final LinearLayout llTab;

  /**
   * {@code recyclerView}
   */
  @NonNull
  public final ZTBLoadingRecyclerView recyclerView;

  /**
   * {@code refreshLayout}
   */
  @NonNull
  public final NorvaTroRefreshLayout refreshLayout;

  /**
   * {@code rlFilter1}
   */
  @NonNull
  public final RelativeLayout rlFilter1;

  /**
   * {@code rlFilter2}
   */
  @NonNull
  public final RelativeLayout rlFilter2;

  /**
   * {@code rlFilter3}
   */
  @NonNull
  public final RelativeLayout rlFilter3;

  /**
   * {@code rlFilter4}
   */
  @NonNull
  public final RelativeLayout rlFilter4;

  /**
   * {@code tvFilter1}
   */
  @NonNull
  public final TextView tvFilter1;

  /**
   * {@code tvFilter2}
   */
  @NonNull
  public final TextView tvFilter2;

  /**
   * {@code tvFilter3}
   */
  @NonNull
  public final TextView tvFilter3;

  /**
   * {@code tvFilter4}
   */
  @NonNull
  public final TextView tvFilter4;

  /**
   * {@code tvRegister}
   */
  @NonNull
  public final TextView tvRegister;

  /**
   * Takes thirteen parameters: the root, then the twelve children in bind's order. The four
   * rlFilter and four tvFilter slots share types, so the compiler cannot catch a swap between
   * them.
   */
  private CommonActivityRefreshListBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout llTab, @NonNull final ZTBLoadingRecyclerView recyclerView,
      @NonNull final NorvaTroRefreshLayout refreshLayout,
      @NonNull final RelativeLayout rlFilter1, @NonNull final RelativeLayout rlFilter2,
      @NonNull final RelativeLayout rlFilter3, @NonNull final RelativeLayout rlFilter4,
      @NonNull final TextView tvFilter1, @NonNull final TextView tvFilter2,
      @NonNull final TextView tvFilter3, @NonNull final TextView tvFilter4,
      @NonNull final TextView tvRegister) {
    this.root = root;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlFilter1 = rlFilter1;
    this.rlFilter2 = rlFilter2;
    this.rlFilter3 = rlFilter3;
    this.rlFilter4 = rlFilter4;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
    this.tvFilter4 = tvFilter4;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree that the caller must attach itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CommonActivityRefreshListBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewParent,
      @NonNull boolean attachToParent) {
    // The parent is supplied for layout params with attach false; the addView below is the only
    // attach step and requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.common_activity_refresh_list, viewParent, false);
    if (attachToParent) {
        viewParent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityRefreshListBinding bind(@NonNull View view) {

    // R.id.llTab
    final LinearLayout llTab = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llTab);
    if (llTab == null) {
          final String resourceName = view.getResources().getResourceName(R.id.llTab);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.recyclerView
    final ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
    if (recyclerView == null) {
          final String resourceName = view.getResources().getResourceName(R.id.recyclerView);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.refreshLayout
    final NorvaTroRefreshLayout refreshLayout = (NorvaTroRefreshLayout) ViewFinder.findChildViewById(view, R.id.refreshLayout);
    if (refreshLayout == null) {
          final String resourceName = view.getResources().getResourceName(R.id.refreshLayout);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.rlFilter1
    final RelativeLayout rlFilter1 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlFilter1);
    if (rlFilter1 == null) {
          final String resourceName = view.getResources().getResourceName(R.id.rlFilter1);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.rlFilter2
    final RelativeLayout rlFilter2 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlFilter2);
    if (rlFilter2 == null) {
          final String resourceName = view.getResources().getResourceName(R.id.rlFilter2);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.rlFilter3
    final RelativeLayout rlFilter3 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlFilter3);
    if (rlFilter3 == null) {
          final String resourceName = view.getResources().getResourceName(R.id.rlFilter3);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.rlFilter4
    final RelativeLayout rlFilter4 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlFilter4);
    if (rlFilter4 == null) {
          final String resourceName = view.getResources().getResourceName(R.id.rlFilter4);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvFilter1
    final TextView tvFilter1 = (TextView) ViewFinder.findChildViewById(view, R.id.tvFilter1);
    if (tvFilter1 == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvFilter1);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvFilter2
    final TextView tvFilter2 = (TextView) ViewFinder.findChildViewById(view, R.id.tvFilter2);
    if (tvFilter2 == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvFilter2);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvFilter3
    final TextView tvFilter3 = (TextView) ViewFinder.findChildViewById(view, R.id.tvFilter3);
    if (tvFilter3 == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvFilter3);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvFilter4
    final TextView tvFilter4 = (TextView) ViewFinder.findChildViewById(view, R.id.tvFilter4);
    if (tvFilter4 == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvFilter4);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvRegister
    final TextView tvRegister = (TextView) ViewFinder.findChildViewById(view, R.id.tvRegister);
    // tvRegister is the twelfth and last check; reaching the return means all twelve children were
    // found.
    if (tvRegister == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvRegister);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // Each argument fills the constructor slot of the same name; keep this order identical to the
    // parameter list when editing.
    return new CommonActivityRefreshListBinding((LinearLayout) view, llTab, recyclerView, refreshLayout, rlFilter1, rlFilter2, rlFilter3, rlFilter4, tvFilter1, tvFilter2, tvFilter3, tvFilter4, tvRegister);
  }
}
