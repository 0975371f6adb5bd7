/*
 * Binds the common_org_view_upload_file layout: a LinearLayout root with eight required children.
 * These are three validity option text views, an upload image, two triangle images, a download
 * text view and a validity tips text view. inflate creates the tree and passes it to bind. bind
 * resolves every child by ID in field order and constructs the binding only if none is missing;
 * otherwise it throws with the missing ID's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.R;

import views.ViewFinder;

/**
 * Use the {@link #inflate} and {@link #bind} methods to simplify the binding code.
 */
public final class UploadFileBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView btnValidityDefault;

  public final TextView btnValidityMore;

  public final TextView btnValidityOne;

  public final ImageView ivUpload;

  public final ImageView triangleViewDefault;

  public final ImageView triangleViewOne;

  public final TextView tvDownloadAuth;

  public final TextView tvValidityTips;

  private UploadFileBinding(LinearLayout rootView, TextView btnValidityDefault,
      TextView btnValidityMore, TextView btnValidityOne, ImageView ivUpload,
      ImageView triangleViewDefault, ImageView triangleViewOne, TextView tvDownloadAuth,
      TextView tvValidityTips) {
    this.rootView = rootView;
    this.btnValidityDefault = btnValidityDefault;
    this.btnValidityMore = btnValidityMore;
    this.btnValidityOne = btnValidityOne;
    this.ivUpload = ivUpload;
    this.triangleViewDefault = triangleViewDefault;
    this.triangleViewOne = triangleViewOne;
    this.tvDownloadAuth = tvDownloadAuth;
    this.tvValidityTips = tvValidityTips;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadFileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null from any lookup breaks out with that ID still in id.
    // Example: if btnValidityOne is missing, the two earlier buttons resolve, the block exits
    // there, and the five later lookups never run.
    missingId: {
      id = R.id.btnValidityDefault;
      TextView btnValidityDefault = ViewFinder.findView(rootView, id);
      if (btnValidityDefault == null) {
        break missingId;
      }

      id = R.id.btnValidityMore;
      TextView btnValidityMore = ViewFinder.findView(rootView, id);
      if (btnValidityMore == null) {
        break missingId;
      }

      id = R.id.btnValidityOne;
      TextView btnValidityOne = ViewFinder.findView(rootView, id);
      if (btnValidityOne == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewFinder.findView(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.triangleViewDefault;
      ImageView triangleViewDefault = ViewFinder.findView(rootView, id);
      if (triangleViewDefault == null) {
        break missingId;
      }

      id = R.id.triangleViewOne;
      ImageView triangleViewOne = ViewFinder.findView(rootView, id);
      if (triangleViewOne == null) {
        break missingId;
      }

      id = R.id.tvDownloadAuth;
      TextView tvDownloadAuth = ViewFinder.findView(rootView, id);
      if (tvDownloadAuth == null) {
        break missingId;
      }

      id = R.id.tvValidityTips;
      TextView tvValidityTips = ViewFinder.findView(rootView, id);
      if (tvValidityTips == null) {
        break missingId;
      }

      return new UploadFileBinding((LinearLayout) rootView, btnValidityDefault, btnValidityMore,
          btnValidityOne, ivUpload, triangleViewDefault, triangleViewOne, tvDownloadAuth,
          tvValidityTips);
    }
    // Runs only after a break; the failing numeric ID is turned into its resource name through the
    // root's Resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is attached afterwards when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.common_org_view_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
