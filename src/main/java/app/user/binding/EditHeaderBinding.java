/*
 * Holds the four required views of the user_activity_edit_header layout under a RelativeLayout
 * root, including a PhotoView from the picture library. Either inflate overload produces the tree
 * and passes its root to bind. bind resolves ivBack, ivHeader, ivMore and llHeader in that order
 * and creates the holder only if all four are found. Otherwise it throws, naming the first id that
 * was missing.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.photoview.PhotoView;
import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class EditHeaderBinding {
  /**
   * The RelativeLayout passed to bind, available only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final PhotoView headerImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RelativeLayout headerLayout;

  private EditHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull PhotoView headerImage, @NonNull ImageView moreImage,
      @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.headerImage = headerImage;
    this.moreImage = moreImage;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a parent and is not added to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; the root is added manually below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.user_activity_edit_header, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If ivBack and ivHeader are found but ivMore is not, id is R.id.ivMore at the break and
      // llHeader is never looked up.
      id = R.id.ivBack;
      ImageView backImage = ViewFinder.findView(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The view with this id must be a PhotoView for the binding to be usable as typed.
      id = R.id.ivHeader;
      PhotoView headerImage = ViewFinder.findView(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView moreImage = ViewFinder.findView(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout headerLayout = ViewFinder.findView(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new EditHeaderBinding((RelativeLayout) rootView, backImage, headerImage, moreImage,
          headerLayout);
    }
    // The exception message uses the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
