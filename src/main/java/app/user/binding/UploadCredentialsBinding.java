/*
 * Binds the four child views of the user_activity_upload_credentials layout to public final
 * fields, creating the binding only when bind finds every id. inflate produces the layout root and
 * hands it to bind, which checks the ids in field order and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class UploadCredentialsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUploadBack;

  @NonNull
  public final ImageView ivUploadFace;

  @NonNull
  public final TextView tvPleaseUploadIdentity;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; bind calls it only once all four lookups are non-null.
   */
  private UploadCredentialsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUploadBack, @NonNull ImageView ivUploadFace,
      @NonNull TextView tvPleaseUploadIdentity, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivUploadBack = ivUploadBack;
    this.ivUploadFace = ivUploadFace;
    this.tvPleaseUploadIdentity = tvPleaseUploadIdentity;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the root is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.user_activity_upload_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadCredentialsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the missing
    // view.
    missingId: {
      // If both image views were missing, only ivUploadBack would be reported, since the search
      // stops at the first null.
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

      id = R.id.tvPleaseUploadIdentity;
      TextView tvPleaseUploadIdentity = (TextView) ViewFinder.findView(rootView, id);
      if (tvPleaseUploadIdentity == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewFinder.findView(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new UploadCredentialsBinding((LinearLayout) rootView, ivUploadBack, ivUploadFace,
          tvPleaseUploadIdentity, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
