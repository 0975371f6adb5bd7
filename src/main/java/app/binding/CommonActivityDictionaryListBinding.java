/*
 * Holds the inflated common_activity_dictionary_list tree: a LinearLayout root whose single
 * required child is a ZTBLoadingRecyclerView. inflate and inflateWithParent create the tree, then
 * bind checks for that child. If it is absent, bind throws a NullPointerException naming its ID,
 * so a returned binding always has both views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import views.ViewFinder;

/**
 * Binding for {@code R.layout.common_activity_dictionary_list}.
 */
public final class CommonActivityDictionaryListBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * {@code recyclerView}
   */
  @NonNull
  public final ZTBLoadingRecyclerView recyclerView;

  private CommonActivityDictionaryListBinding(@NonNull final LinearLayout root,
      @NonNull final ZTBLoadingRecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityDictionaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CommonActivityDictionaryListBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewParent,
      @NonNull boolean attachToParent) {
    // Inflating against viewParent without attaching lets the root take the parent's layout
    // params; the later addView is the only attach step, so the root is added at most once.
    final View root = inflater.inflate(R.layout.common_activity_dictionary_list, viewParent, false);
    if (attachToParent) {
        viewParent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityDictionaryListBinding bind(@NonNull View view) {

    // R.id.recyclerView
    final ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
    if (recyclerView == null) {
          final String resourceName = view.getResources().getResourceName(R.id.recyclerView);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    // The cast assumes the layout's top element is a LinearLayout; any other type fails here with
    // ClassCastException, even after the child check has passed.
    return new CommonActivityDictionaryListBinding((LinearLayout) view, recyclerView);
  }
}
