/*
 * Binds the eight child views of the user_activity_upload_retrieve_file layout to public final
 * fields. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * each id in a fixed order, casts it to the field type, and builds the binding only if all eight
 * exist; the first missing id ends the search with a NullPointerException that names it.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.user.R;

import views.ViewFinder;

public final class UploadRetrieveFileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUploadBack;

  @NonNull
  public final ImageView ivUploadFace;

  @NonNull
  public final ImageView ivUploadHold;

  @NonNull
  public final LinearLayout llIdentityType;

  /**
   * Declared as LinearLayout, so the layout element with id rlUploadBack must be a LinearLayout or
   * its cast in bind fails.
   */
  @NonNull
  public final LinearLayout rlUploadBack;

  @NonNull
  public final TextView tvIdentityType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind builds instances, and only after all eight lookups succeed.
   */
  private UploadRetrieveFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUploadBack, @NonNull ImageView ivUploadFace,
      @NonNull ImageView ivUploadHold, @NonNull LinearLayout llIdentityType,
      @NonNull LinearLayout rlUploadBack, @NonNull TextView tvIdentityType,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUploadBack = ivUploadBack;
    this.ivUploadFace = ivUploadFace;
    this.ivUploadHold = ivUploadHold;
    this.llIdentityType = llIdentityType;
    this.rlUploadBack = rlUploadBack;
    this.tvIdentityType = tvIdentityType;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadRetrieveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadRetrieveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, which needs
    // a non-null parent when attaching.
    View root = inflater.inflate(R.layout.user_activity_upload_retrieve_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the root was attached and bind then throws, the root remains in parent.
    return bind(root);
  }

  @NonNull
  public static UploadRetrieveFileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips to the throw after this block, where id names the view that was not found.
    missingId: {
      id = R.id.ivUploadBack;
      ImageView ivUploadBack = (ImageView) ViewFinder.findView(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      id = R.id.ivUploadFace;
      ImageView ivUploadFace = (ImageView) ViewFinder.findView(rootView, id);
      if (ivUploadFace == null) {
        break missingId;
      }

      id = R.id.ivUploadHold;
      ImageView ivUploadHold = (ImageView) ViewFinder.findView(rootView, id);
      if (ivUploadHold == null) {
        break missingId;
      }

      id = R.id.llIdentityType;
      LinearLayout llIdentityType = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llIdentityType == null) {
        break missingId;
      }

      id = R.id.rlUploadBack;
      // Cast to LinearLayout to match the field; a view of another type under this id throws
      // ClassCastException.
      LinearLayout rlUploadBack = (LinearLayout) ViewFinder.findView(rootView, id);
      if (rlUploadBack == null) {
        break missingId;
      }

      id = R.id.tvIdentityType;
      TextView tvIdentityType = (TextView) ViewFinder.findView(rootView, id);
      if (tvIdentityType == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewFinder.findView(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views are present; the root is cast to LinearLayout last.
      return new UploadRetrieveFileBinding((LinearLayout) rootView, ivUploadBack, ivUploadFace,
          ivUploadHold, llIdentityType, rlUploadBack, tvIdentityType, tvSubmit, tvTitle);
    }
    // getResourceName gives the full package:id/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
