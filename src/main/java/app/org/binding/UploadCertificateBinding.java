/*
 * Holds typed references to the certificate upload screen built from its layout. inflate creates
 * the tree without letting the inflater attach it, adds it to a parent only on request, and hands
 * the root to bind. bind looks up eleven required children, including two OrgUploadFileView
 * instances, a switch and two containers. It returns a holder only when all of them are present
 * and otherwise throws, naming the first missing id. The private constructor means every public
 * field of a holder is non-null.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.org.R;
import views.ViewFinder;

public final class UploadCertificateBinding {
  /**
   * The bound root, available only through getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView ivUploadBack;

  public final ImageView ivUploadBusiness;

  public final ImageView ivUploadFace;

  public final OrgUploadFileView legalCertificateFileView;

  public final OrgUploadFileView legalSealFileView;

  public final LinearLayout llCertificate;

  public final LinearLayout llLegalSeal;

  public final Switch switchLegal;

  public final TextView tvCheckExampleLicense;

  public final TextView tvFileName;

  public final TextView tvSubmit;

  /**
   * Only bind creates instances, after each argument has passed its null check.
   */
  private UploadCertificateBinding(LinearLayout rootView, ImageView ivUploadBack,
      ImageView ivUploadBusiness, ImageView ivUploadFace,
      OrgUploadFileView legalCertificateFileView,
      OrgUploadFileView legalSealFileView, LinearLayout llCertificate,
      LinearLayout llLegalSeal, Switch switchLegal,
      TextView tvCheckExampleLicense, TextView tvFileName,
      TextView tvSubmit) {
    this.rootView = rootView;
    this.ivUploadBack = ivUploadBack;
    this.ivUploadBusiness = ivUploadBusiness;
    this.ivUploadFace = ivUploadFace;
    this.legalCertificateFileView = legalCertificateFileView;
    this.legalSealFileView = legalSealFileView;
    this.llCertificate = llCertificate;
    this.llLegalSeal = llLegalSeal;
    this.switchLegal = switchLegal;
    this.tvCheckExampleLicense = tvCheckExampleLicense;
    this.tvFileName = tvFileName;
    this.tvSubmit = tvSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UploadCertificateBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static UploadCertificateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which bind then binds. If the
    // inflater attached the view itself, it would return the parent instead.
    View root = inflater.inflate(R.layout.org_activity_upload_certificate, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UploadCertificateBinding bind(View rootView) {
    int id;
    // Each check stores its id before the lookup, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.ivUploadBack;
      ImageView ivUploadBack = ViewFinder.find(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      id = R.id.ivUploadBusiness;
      ImageView ivUploadBusiness = ViewFinder.find(rootView, id);
      if (ivUploadBusiness == null) {
        break missingId;
      }

      id = R.id.ivUploadFace;
      ImageView ivUploadFace = ViewFinder.find(rootView, id);
      if (ivUploadFace == null) {
        break missingId;
      }

      // For example, if the three images resolve but legalCertificateFileView does not, the break
      // fires with id equal to R.id.legalCertificateFileView and legalSealFileView is never looked
      // up.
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

      id = R.id.llCertificate;
      LinearLayout llCertificate = ViewFinder.find(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.llLegalSeal;
      LinearLayout llLegalSeal = ViewFinder.find(rootView, id);
      if (llLegalSeal == null) {
        break missingId;
      }

      id = R.id.switchLegal;
      Switch switchLegal = ViewFinder.find(rootView, id);
      if (switchLegal == null) {
        break missingId;
      }

      id = R.id.tvCheckExampleLicense;
      TextView tvCheckExampleLicense = ViewFinder.find(rootView, id);
      if (tvCheckExampleLicense == null) {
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

      // Reached only when all eleven lookups succeed. The root must be a LinearLayout for this
      // cast to succeed.
      return new UploadCertificateBinding((LinearLayout) rootView, ivUploadBack, ivUploadBusiness,
          ivUploadFace, legalCertificateFileView, legalSealFileView, llCertificate, llLegalSeal,
          switchLegal, tvCheckExampleLicense, tvFileName, tvSubmit);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
