/*
 * Exposes the eleven required child views of org_activity_account_auth, whose ids come from the
 * org module's R class, as final fields of one immutable object. The views are two image previews,
 * two upload-file widgets, two LinearLayout sections, a Switch and four text views. Callers get an
 * instance either from inflate, which creates the layout detached and may add it to a parent, or
 * from bind on an existing hierarchy. bind requires every child to exist and the root to be a
 * LinearLayout, and it never returns a partial binding.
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

public final class OrgAccountAuthBinding {
  private final LinearLayout rootView;

  public final ImageView ivLicense;

  public final ImageView ivProve;

  /**
   * legalCertificateFileView and legalSealFileView have the same upload-view type, so the compiler
   * cannot catch them being bound to each other's id; only the R.id names in bind keep them apart.
   */
  public final OrgUploadFileView legalCertificateFileView;

  public final OrgUploadFileView legalSealFileView;

  public final LinearLayout llCertificate;

  public final LinearLayout llLegalSeal;

  public final Switch switchLegal;

  public final TextView tvApply;

  public final TextView tvCheckExample;

  /**
   * tvCheckExample and tvCheckExampleLicense are distinct ids. tvCheckExample is also an id in
   * org_activity_register_manual and resolves to the same org R.id value there, but each binding
   * looks it up only under its own root.
   */
  public final TextView tvCheckExampleLicense;

  public final TextView tvFileName;

  private OrgAccountAuthBinding(LinearLayout rootView, ImageView ivLicense,
      ImageView ivProve, OrgUploadFileView legalCertificateFileView,
      OrgUploadFileView legalSealFileView, LinearLayout llCertificate,
      LinearLayout llLegalSeal, Switch switchLegal, TextView tvApply,
      TextView tvCheckExample, TextView tvCheckExampleLicense,
      TextView tvFileName) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.ivProve = ivProve;
    this.legalCertificateFileView = legalCertificateFileView;
    this.legalSealFileView = legalSealFileView;
    this.llCertificate = llCertificate;
    this.llLegalSeal = llLegalSeal;
    this.switchLegal = switchLegal;
    this.tvApply = tvApply;
    this.tvCheckExample = tvCheckExample;
    this.tvCheckExampleLicense = tvCheckExampleLicense;
    this.tvFileName = tvFileName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgAccountAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgAccountAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root. Attachment is
    // left to addView below so that bind receives the inflated root rather than the parent.
    View view = inflater.inflate(R.layout.org_activity_account_auth, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static OrgAccountAuthBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivLicense;
      ImageView ivLicense = ViewFinder.findChildView(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.ivProve;
      ImageView ivProve = ViewFinder.findChildView(rootView, id);
      if (ivProve == null) {
        break missingId;
      }

      id = R.id.legalCertificateFileView;
      OrgUploadFileView legalCertificateFileView = ViewFinder.findChildView(rootView, id);
      if (legalCertificateFileView == null) {
        break missingId;
      }

      id = R.id.legalSealFileView;
      OrgUploadFileView legalSealFileView = ViewFinder.findChildView(rootView, id);
      if (legalSealFileView == null) {
        break missingId;
      }

      id = R.id.llCertificate;
      LinearLayout llCertificate = ViewFinder.findChildView(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.llLegalSeal;
      LinearLayout llLegalSeal = ViewFinder.findChildView(rootView, id);
      if (llLegalSeal == null) {
        break missingId;
      }

      id = R.id.switchLegal;
      Switch switchLegal = ViewFinder.findChildView(rootView, id);
      if (switchLegal == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewFinder.findChildView(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCheckExample;
      TextView tvCheckExample = ViewFinder.findChildView(rootView, id);
      if (tvCheckExample == null) {
        break missingId;
      }

      id = R.id.tvCheckExampleLicense;
      TextView tvCheckExampleLicense = ViewFinder.findChildView(rootView, id);
      if (tvCheckExampleLicense == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewFinder.findChildView(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new OrgAccountAuthBinding((LinearLayout) rootView, ivLicense, ivProve,
          legalCertificateFileView, legalSealFileView, llCertificate, llLegalSeal, switchLegal,
          tvApply, tvCheckExample, tvCheckExampleLicense, tvFileName);
    }
    // Example: if tvApply and tvFileName are both missing, the lookups stop at tvApply, the eighth
    // one, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
