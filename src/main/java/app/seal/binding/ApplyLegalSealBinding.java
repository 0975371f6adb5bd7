/*
 * Binds the five views of seal_activity_apply_legal to typed fields. inflate builds the layout and
 * passes its root to bind. bind finds each view through ViewFinder.find and casts it to its field
 * type. It stops at the first view missing and throws with that id's resource name. The root is
 * cast to LinearLayout.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.seal.R;

import views.ViewFinder;

/**
 * Holds typed references to the views of seal_activity_apply_legal.
 */
public final class ApplyLegalSealBinding {
  private final LinearLayout rootView;

  public final TextView tvOrgName;

  public final TextView tvLegalName;

  /**
   * Bound to the view with id tvLegalId.
   */
  public final TextView tvLegalIdNumber;

  public final OrgUploadFileView uploadFileView;

  /**
   * Bound to the view with id tvSubmit.
   */
  public final TextView btnSubmit;

  private ApplyLegalSealBinding(LinearLayout rootView, TextView tvOrgName, TextView tvLegalName, TextView tvLegalIdNumber, OrgUploadFileView uploadFileView, TextView btnSubmit) {
    this.rootView = rootView;
    this.tvOrgName = tvOrgName;
    this.tvLegalName = tvLegalName;
    this.tvLegalIdNumber = tvLegalIdNumber;
    this.uploadFileView = uploadFileView;
    this.btnSubmit = btnSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApplyLegalSealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApplyLegalSealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Added to the parent after inflating, so the parent's layout params apply. The parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.seal_activity_apply_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyLegalSealBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvOrgName;
      // Each result is cast to its field type. A view of another type under this id throws
      // ClassCastException here, not later on the screen.
      TextView tvOrgName = (TextView) ViewFinder.find(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvLegalName;
      TextView tvLegalName = (TextView) ViewFinder.find(rootView, id);
      if (tvLegalName == null) {
        break missingId;
      }

      id = R.id.tvLegalId;
      TextView tvLegalIdNumber = (TextView) ViewFinder.find(rootView, id);
      if (tvLegalIdNumber == null) {
        break missingId;
      }

      id = R.id.uploadFileView;
      OrgUploadFileView uploadFileView = (OrgUploadFileView) ViewFinder.find(rootView, id);
      if (uploadFileView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView btnSubmit = (TextView) ViewFinder.find(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Built only once all five views exist; the root must be a LinearLayout.
      return new ApplyLegalSealBinding((LinearLayout) rootView, tvOrgName, tvLegalName, tvLegalIdNumber, uploadFileView, btnSubmit);
    }
    // Reached only after a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
