/*
 * Binds org_activity_update_auth to four child views under a LinearLayout root: three TextViews
 * and an OrgUploadFileView. inflate builds that layout and hands its root to bind. bind finds each
 * ID in turn and either returns the holder or throws a NullPointerException naming the first ID it
 * could not find.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.org.R;

import views.ViewFinder;

public final class UpdateAuthBinding {
  private final LinearLayout rootView;

  public final TextView tvExpiredTime;

  public final TextView tvFileName;

  public final TextView tvSubmit;

  public final OrgUploadFileView uploadFileView;

  private UpdateAuthBinding(LinearLayout rootView, TextView tvExpiredTime, TextView tvFileName,
      TextView tvSubmit, OrgUploadFileView uploadFileView) {
    this.rootView = rootView;
    this.tvExpiredTime = tvExpiredTime;
    this.tvFileName = tvFileName;
    this.tvSubmit = tvSubmit;
    this.uploadFileView = uploadFileView;
  }

  @NonNull
  public static UpdateAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root comes back on its own, without
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_update_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAuthBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. If only uploadFileView is missing, three succeed and id
    // is R.id.uploadFileView when the block is left.
    missingId: {
      id = R.id.tvExpiredTime;
      TextView tvExpiredTime = ViewFinder.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewFinder.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewFinder.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.uploadFileView;
      OrgUploadFileView uploadFileView = ViewFinder.findChildViewById(rootView, id);
      if (uploadFileView == null) {
        break missingId;
      }

      // Reachable only when all four views were found. The cast needs the layout's top element to
      // be a LinearLayout.
      return new UpdateAuthBinding((LinearLayout) rootView, tvExpiredTime, tvFileName, tvSubmit,
          uploadFileView);
    }
    // getResourceName turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
