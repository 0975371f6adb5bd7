/*
 * Gives typed access to the certificate-upload layout's views. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up the four info texts, the three upload
 * images, the authorisation row with its image and template link, and the submit button. The first
 * absent view aborts with a NullPointerException naming it. Otherwise all eleven are stored with
 * the LinearLayout root in final fields, none of them null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;

import views.ViewFinder;

/**
 * Binds org_activity_upload_certificate: the org and its legal representative, the four documents (licence, both ID sides, authorisation letter with its template link) and the submit button.
 */
public final class OrgUploadCertificateBinding {
  /**
   * The inflated root, returned by getRoot. It is set only from bind's cast, so it is always a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView tvOrgName;

  public final TextView tvOrgCode;

  public final TextView tvLegalName;

  public final TextView tvLegalIdNumber;

  public final ImageView ivUploadBusiness;

  public final ImageView ivUploadFace;

  public final ImageView ivUploadBack;

  public final LinearLayout layoutAuthorization;

  public final ImageView ivUploadCertificate;

  public final TextView tvDownloadAuth;

  public final TextView btnSubmit;

  private OrgUploadCertificateBinding(LinearLayout rootView, TextView tvOrgName, TextView tvOrgCode, TextView tvLegalName, TextView tvLegalIdNumber, ImageView ivUploadBusiness, ImageView ivUploadFace, ImageView ivUploadBack, LinearLayout layoutAuthorization, ImageView ivUploadCertificate, TextView tvDownloadAuth, TextView btnSubmit) {
    this.rootView = rootView;
    this.tvOrgName = tvOrgName;
    this.tvOrgCode = tvOrgCode;
    this.tvLegalName = tvLegalName;
    this.tvLegalIdNumber = tvLegalIdNumber;
    this.ivUploadBusiness = ivUploadBusiness;
    this.ivUploadFace = ivUploadFace;
    this.ivUploadBack = ivUploadBack;
    this.layoutAuthorization = layoutAuthorization;
    this.ivUploadCertificate = ivUploadCertificate;
    this.tvDownloadAuth = tvDownloadAuth;
    this.btnSubmit = btnSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgUploadCertificateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgUploadCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The addView below needs parent non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_upload_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgUploadCertificateBinding bind(View rootView) {
    int id;
    // Each check breaks out with id still holding the id just searched, so the message names the
    // first absent view in lookup order. Example: if ivUploadFace and btnSubmit are both missing,
    // id equals R.id.ivUploadFace at the break and that view is reported.
    missingId: {
      id = R.id.tvOrgName;
      TextView tvOrgName = ViewFinder.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvOrgCode = ViewFinder.findChildViewById(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tvLegalName;
      TextView tvLegalName = ViewFinder.findChildViewById(rootView, id);
      if (tvLegalName == null) {
        break missingId;
      }

      id = R.id.tvLegalIdNumber;
      TextView tvLegalIdNumber = ViewFinder.findChildViewById(rootView, id);
      if (tvLegalIdNumber == null) {
        break missingId;
      }

      id = R.id.ivUploadBusiness;
      ImageView ivUploadBusiness = ViewFinder.findChildViewById(rootView, id);
      if (ivUploadBusiness == null) {
        break missingId;
      }

      id = R.id.ivUploadFace;
      ImageView ivUploadFace = ViewFinder.findChildViewById(rootView, id);
      if (ivUploadFace == null) {
        break missingId;
      }

      id = R.id.ivUploadBack;
      ImageView ivUploadBack = ViewFinder.findChildViewById(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      // The authorisation row is required like every other view here. A layout without it fails
      // bind entirely rather than leaving this field null.
      id = R.id.layoutAuthorization;
      LinearLayout layoutAuthorization = ViewFinder.findChildViewById(rootView, id);
      if (layoutAuthorization == null) {
        break missingId;
      }

      id = R.id.ivUploadCertificate;
      ImageView ivUploadCertificate = ViewFinder.findChildViewById(rootView, id);
      if (ivUploadCertificate == null) {
        break missingId;
      }

      id = R.id.tvDownloadAuth;
      TextView tvDownloadAuth = ViewFinder.findChildViewById(rootView, id);
      if (tvDownloadAuth == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewFinder.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new OrgUploadCertificateBinding((LinearLayout) rootView, tvOrgName, tvOrgCode, tvLegalName, tvLegalIdNumber, ivUploadBusiness, ivUploadFace, ivUploadBack, layoutAuthorization, ivUploadCertificate, tvDownloadAuth, btnSubmit);
    }
    // getResourceName returns package:type/entry, so a missing tvDownloadAuth gives a message
    // ending in package:id/tvDownloadAuth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
