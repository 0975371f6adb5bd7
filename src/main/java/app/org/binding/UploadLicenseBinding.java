/*
 * Binds the license upload screen layout to a holder with five looked-up children and a second
 * reference to the root. inflate creates the tree, optionally attaches it, and passes its root to
 * bind. bind resolves the five children in order and throws on the first one missing, naming its
 * id. A holder is built only when all five are found.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.org.R;
import views.ViewFinder;

public final class UploadLicenseBinding {
  private final LinearLayout rootView;

  public final OrgUploadFileView legalCertificateFileView;

  public final OrgUploadFileView legalSealFileView;

  /**
   * Set by bind to the root itself, so it is the same object that getRoot returns.
   */
  public final LinearLayout rootLayout;

  public final Switch switchLegal;

  public final TextView tvFileName;

  public final TextView tvSubmit;

  /**
   * rootLayout comes last in the parameter list, unlike its field position; callers passing values
   * by position must follow this order.
   */
  private UploadLicenseBinding(LinearLayout rootView,
      OrgUploadFileView legalCertificateFileView,
      OrgUploadFileView legalSealFileView, Switch switchLegal,
      TextView tvFileName, TextView tvSubmit,
      LinearLayout rootLayout) {
    this.rootView = rootView;
    this.legalCertificateFileView = legalCertificateFileView;
    this.legalSealFileView = legalSealFileView;
    this.switchLegal = switchLegal;
    this.tvFileName = tvFileName;
    this.tvSubmit = tvSubmit;
    this.rootLayout = rootLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UploadLicenseBinding inflate(LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static UploadLicenseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of the parent, which is what bind needs to
    // cast.
    View root = inflater.inflate(R.layout.org_activity_upload_license, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UploadLicenseBinding bind(View rootView) {
    int id;
    // If, say, switchLegal is missing, the break leaves id at R.id.switchLegal, and tvFileName and
    // tvSubmit are not looked up.
    missingId: {
      id = R.id.legalCertificateFileView;
      OrgUploadFileView legalCertificateFileView = ViewFinder.find(rootView, id);
      if (legalCertificateFileView == null) {
        break missingId;
      }

      id = R.id.legalSealFileView;
      OrgUploadFileView legalSealFileView = ViewFinder.find(rootView, id);
      if (legalSealFileView == null) {
        break missingId;
      }

      id = R.id.switchLegal;
      Switch switchLegal = ViewFinder.find(rootView, id);
      if (switchLegal == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewFinder.find(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewFinder.find(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is not looked up by id and so can never trigger the missing-view path, but this
      // cast throws ClassCastException unless the root is a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new UploadLicenseBinding((LinearLayout) rootView, legalCertificateFileView,
          legalSealFileView, switchLegal, tvFileName, tvSubmit, rootLayout);
    }
    // Reached only through a break, so id is the first of the five lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
