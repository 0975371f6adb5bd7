/*
 * Binds the main_dialog_auth_expired layout to typed fields: inflate builds the view tree and
 * hands its root to bind. bind looks up the close button and the RecyclerView by ID and stores
 * them with the RelativeLayout root. A binding is returned only when both views are found;
 * otherwise bind throws instead of returning a partial object.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.main.R;

public final class DialogAuthExpiredBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView authList;

  private DialogAuthExpiredBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView authList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.authList = authList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; parent only supplies layout parameters and the addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_dialog_auth_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.btnClose;
      ImageView closeButton = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rvAuthExpired;
      RecyclerView authList = (RecyclerView) views.ViewFinder.findChildViewById(rootView, id);
      if (authList == null) {
        break missingId;
      }

      return new DialogAuthExpiredBinding((RelativeLayout) rootView, closeButton, authList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
