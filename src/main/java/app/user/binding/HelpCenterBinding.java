/*
 * Maps the six required views of the user_activity_help_center layout onto typed fields under a
 * RelativeLayout root. inflate produces the tree, adds it to a parent only on request, and passes
 * the root to bind. bind resolves ids from beginnerView through tvEmpty and builds the holder only
 * after each one returns a view. A null lookup ends binding at once with a NullPointerException
 * that names that id.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class HelpCenterBinding {
  /**
   * The root given to bind; it is private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beginnerImage;

  @NonNull
  public final ImageView emptyPreviewImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView helpCenterList;

  @NonNull
  public final TextView emptyText;

  private HelpCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView beginnerImage,
      @NonNull ImageView emptyPreviewImage, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView helpCenterList,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.beginnerImage = beginnerImage;
    this.emptyPreviewImage = emptyPreviewImage;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.helpCenterList = helpCenterList;
    this.emptyText = emptyText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added to parent below, so bind works on
    // the inflated root in both cases.
    View root = inflater.inflate(R.layout.user_activity_help_center, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run beginnerView, iv_empty_preview, llEmpty, recyclerView, rvHelpCenter,
      // tvEmpty. If only rvHelpCenter and tvEmpty are missing, the message names rvHelpCenter.
      id = R.id.beginnerView;
      ImageView beginnerImage = ViewFinder.findView(rootView, id);
      if (beginnerImage == null) {
        break missingId;
      }

      id = R.id.iv_empty_preview;
      ImageView emptyPreviewImage = ViewFinder.findView(rootView, id);
      if (emptyPreviewImage == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout emptyLayout = ViewFinder.findView(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A second list alongside recyclerView; both are required.
      id = R.id.rvHelpCenter;
      RecyclerView helpCenterList = ViewFinder.findView(rootView, id);
      if (helpCenterList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = ViewFinder.findView(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Every reference is non-null here. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new HelpCenterBinding((RelativeLayout) rootView, beginnerImage, emptyPreviewImage,
          emptyLayout, recyclerView, helpCenterList, emptyText);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
