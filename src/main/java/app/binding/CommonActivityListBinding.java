/*
 * Wraps the common_activity_list layout, whose root is a ScrollView rather than a LinearLayout.
 * The root holds a LinearLayout header, a ZTBLoadingRecyclerView and a tips TextView. The static
 * inflate methods build the tree and pass it to bind, which resolves the three children in that
 * order. bind throws a NullPointerException with the resource name of the first child it cannot
 * find, so only a full set produces a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.common_activity_list}.
 */
public final class CommonActivityListBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView and bind throws ClassCastException for
   * any other root type.
   */
  @NonNull
  private final ScrollView root;

  /**
   * {@code llHeader}
   */
  @NonNull
  public final LinearLayout llHeader;

  /**
   * {@code recyclerView}
   */
  @NonNull
  public final ZTBLoadingRecyclerView recyclerView;

  /**
   * {@code tvTips}
   */
  @NonNull
  public final TextView tvTips;

  private CommonActivityListBinding(@NonNull final ScrollView root,
      @NonNull final LinearLayout llHeader, @NonNull final ZTBLoadingRecyclerView recyclerView,
      @NonNull final TextView tvTips) {
    this.root = root;
    this.llHeader = llHeader;
    this.recyclerView = recyclerView;
    this.tvTips = tvTips;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CommonActivityListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewParent, @NonNull boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the addView below attaches only
    // when asked and then requires a non-null parent.
    final View root = inflater.inflate(R.layout.common_activity_list, viewParent, false);
    if (attachToParent) {
        viewParent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityListBinding bind(@NonNull View view) {

    // R.id.llHeader
    final LinearLayout llHeader = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llHeader);
    if (llHeader == null) {
          final String resourceName = view.getResources().getResourceName(R.id.llHeader);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.recyclerView
    final ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
    if (recyclerView == null) {
          final String resourceName = view.getResources().getResourceName(R.id.recyclerView);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // R.id.tvTips
    final TextView tvTips = (TextView) ViewFinder.findChildViewById(view, R.id.tvTips);
    // tvTips is the last check, so a layout missing only this view still fails, after the header
    // and list have already been resolved.
    if (tvTips == null) {
          final String resourceName = view.getResources().getResourceName(R.id.tvTips);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    return new CommonActivityListBinding((ScrollView) view, llHeader, recyclerView, tvTips);
  }
}
