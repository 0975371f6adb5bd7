/*
 * Holds the three required children of org_activity_apply_manager, a LinearLayout-rooted screen:
 * two text views and an upload-file widget. Either inflate overload creates the layout detached,
 * optionally attaches it, and hands it to bind, which succeeds only when all three ids resolve.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.org.R;
import views.ViewFinder;

public final class OrgApplyManagerBinding {
  private final LinearLayout rootView;

  public final TextView tvSubmit;

  public final TextView tvTips;

  public final OrgUploadFileView uploadFileView;

  private OrgApplyManagerBinding(LinearLayout rootView, TextView tvSubmit,
      TextView tvTips, OrgUploadFileView uploadFileView) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.uploadFileView = uploadFileView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgApplyManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgApplyManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards makes the returned binding wrap the new
    // layout root even when attachToParent is true. A null parent with attachToParent true throws
    // at addView.
    View view = inflater.inflate(R.layout.org_activity_apply_manager, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static OrgApplyManagerBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewFinder.findChildView(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewFinder.findChildView(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.uploadFileView;
      OrgUploadFileView uploadFileView = ViewFinder.findChildView(rootView, id);
      if (uploadFileView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new OrgApplyManagerBinding((LinearLayout) rootView, tvSubmit, tvTips, uploadFileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
