/*
 * Binds the org_activity_search layout: a clearable search field, an empty-state group (an image,
 * a LinearLayout and a text view), a RecyclerView, a list container and a register text view. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves all seven children
 * in a fixed order and throws, naming the first missing ID, if any lookup returns null.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBClearEditText;

import views.ViewFinder;

public final class SearchBinding {
  private final LinearLayout rootView;

  /**
   * Cast to ZTBClearEditText in bind, so the etSearch view must be of that type.
   */
  public final ZTBClearEditText search;

  public final ImageView emptyPreview;

  public final LinearLayout emptyLayout;

  /**
   * androidx RecyclerView found under R.id.recycler.
   */
  public final RecyclerView recycler;

  /**
   * Held as a LinearLayout; bind casts the rlOrgList view to that type.
   */
  public final LinearLayout orgListLayout;

  public final TextView emptyText;

  public final TextView registerText;

  private SearchBinding(LinearLayout rootView, ZTBClearEditText search, ImageView emptyPreview,
      LinearLayout emptyLayout, RecyclerView recycler, LinearLayout orgListLayout,
      TextView emptyText, TextView registerText) {
    this.rootView = rootView;
    this.search = search;
    this.emptyPreview = emptyPreview;
    this.emptyLayout = emptyLayout;
    this.recycler = recycler;
    this.orgListLayout = orgListLayout;
    this.emptyText = emptyText;
    this.registerText = registerText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchBinding inflate(LayoutInflater inflater) {
    // A null parent drops the root's XML layout params.
    return inflate(inflater, null, false);
  }

  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the optional attach happens below.
    View root = inflater.inflate(R.layout.org_activity_search, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs such as etSearch, llEmpty and tvRegister also appear in other layouts. bind searches from
   * the rootView it is given, so the caller must pass this layout's root.
   */
  public static SearchBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The lookup order decides which ID is reported. For example, with etSearch and tvEmpty both
    // missing, only etSearch is named.
    missingId: {
      id = R.id.etSearch;
      ZTBClearEditText search = (ZTBClearEditText) ViewFinder.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.iv_empty_preview;
      ImageView emptyPreview = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (emptyPreview == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlOrgList;
      LinearLayout orgListLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (orgListLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // Every one of the seven lookups succeeded.
      return new SearchBinding((LinearLayout) rootView, search, emptyPreview, emptyLayout, recycler,
          orgListLayout, emptyText, registerText);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
