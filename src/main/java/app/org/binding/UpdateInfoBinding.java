/*
 * Provides typed access to the update-information form built from its layout resource. inflate
 * inflates that layout, optionally adds it to a parent, and passes the root to bind. bind resolves
 * seventeen child views: three editable fields, three images, a container, a switch and nine text
 * views. It does this in a fixed order and aborts at the first id that yields null. The resulting
 * exception names that id, and a holder is returned only when every view exists, so all of its
 * public fields are non-null. getRoot exposes the root, which must be a LinearLayout.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBClearEditText;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import views.ViewFinder;

public final class UpdateInfoBinding {
  /**
   * Root handed to bind, returned unchanged by getRoot.
   */
  private final LinearLayout rootView;

  public final ZTBClearEditText etIdNumber;

  public final ZTBClearEditText etName;

  public final ZTBClearEditText etOrgName;

  public final ImageView ivLegalBack;

  public final ImageView ivLegalFace;

  public final ImageView ivLicense;

  public final LinearLayout llLegalFile;

  public final Switch switchLegal;

  public final TextView tvApply;

  public final ZTBMediumBoldTextView tvChangeLegal;

  public final TextView tvLegalIdNumber;

  public final TextView tvLegalName;

  public final TextView tvOrgCode;

  public final TextView tvOrgCodeName;

  public final TextView tvUploadLegalBack;

  public final TextView tvUploadLegalFace;

  public final TextView tvUploadLicense;

  /**
   * Private so that a holder can only come from bind, which has already rejected every null view.
   */
  private UpdateInfoBinding(LinearLayout rootView, ZTBClearEditText etIdNumber,
      ZTBClearEditText etName, ZTBClearEditText etOrgName,
      ImageView ivLegalBack, ImageView ivLegalFace, ImageView ivLicense,
      LinearLayout llLegalFile, Switch switchLegal, TextView tvApply,
      ZTBMediumBoldTextView tvChangeLegal, TextView tvLegalIdNumber,
      TextView tvLegalName, TextView tvOrgCode, TextView tvOrgCodeName,
      TextView tvUploadLegalBack, TextView tvUploadLegalFace,
      TextView tvUploadLicense) {
    this.rootView = rootView;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.etOrgName = etOrgName;
    this.ivLegalBack = ivLegalBack;
    this.ivLegalFace = ivLegalFace;
    this.ivLicense = ivLicense;
    this.llLegalFile = llLegalFile;
    this.switchLegal = switchLegal;
    this.tvApply = tvApply;
    this.tvChangeLegal = tvChangeLegal;
    this.tvLegalIdNumber = tvLegalIdNumber;
    this.tvLegalName = tvLegalName;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgCodeName = tvOrgCodeName;
    this.tvUploadLegalBack = tvUploadLegalBack;
    this.tvUploadLegalFace = tvUploadLegalFace;
    this.tvUploadLicense = tvUploadLicense;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UpdateInfoBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating without a parent; nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  public static UpdateInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent;
    // a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.org_activity_update_info, parent, false);
    if (attachToParent) {
      // Attaching is the caller's request; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateInfoBinding bind(View rootView) {
    int id;
    // The labelled block acts as an early exit. Every lookup stores its id first, so a break
    // carries the id of the first missing view to the throw below.
    missingId: {
      id = R.id.etIdNumber;
      // Each lookup is given rootView, so it resolves this layout's own children even when other
      // layouts reuse an id name such as tvOrgCode.
      ZTBClearEditText etIdNumber = ViewFinder.find(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      ZTBClearEditText etName = ViewFinder.find(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOrgName;
      ZTBClearEditText etOrgName = ViewFinder.find(rootView, id);
      if (etOrgName == null) {
        break missingId;
      }

      id = R.id.ivLegalBack;
      ImageView ivLegalBack = ViewFinder.find(rootView, id);
      if (ivLegalBack == null) {
        break missingId;
      }

      id = R.id.ivLegalFace;
      ImageView ivLegalFace = ViewFinder.find(rootView, id);
      if (ivLegalFace == null) {
        break missingId;
      }

      id = R.id.ivLicense;
      ImageView ivLicense = ViewFinder.find(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.llLegalFile;
      LinearLayout llLegalFile = ViewFinder.find(rootView, id);
      if (llLegalFile == null) {
        break missingId;
      }

      id = R.id.switchLegal;
      Switch switchLegal = ViewFinder.find(rootView, id);
      if (switchLegal == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewFinder.find(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // If every view up to tvApply resolves but tvChangeLegal does not, id is R.id.tvChangeLegal
      // at the break and the seven lookups after it never run.
      id = R.id.tvChangeLegal;
      ZTBMediumBoldTextView tvChangeLegal = ViewFinder.find(rootView, id);
      if (tvChangeLegal == null) {
        break missingId;
      }

      id = R.id.tvLegalIdNumber;
      TextView tvLegalIdNumber = ViewFinder.find(rootView, id);
      if (tvLegalIdNumber == null) {
        break missingId;
      }

      id = R.id.tvLegalName;
      TextView tvLegalName = ViewFinder.find(rootView, id);
      if (tvLegalName == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvOrgCode = ViewFinder.find(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tvOrgCodeName;
      TextView tvOrgCodeName = ViewFinder.find(rootView, id);
      if (tvOrgCodeName == null) {
        break missingId;
      }

      id = R.id.tvUploadLegalBack;
      TextView tvUploadLegalBack = ViewFinder.find(rootView, id);
      if (tvUploadLegalBack == null) {
        break missingId;
      }

      id = R.id.tvUploadLegalFace;
      TextView tvUploadLegalFace = ViewFinder.find(rootView, id);
      if (tvUploadLegalFace == null) {
        break missingId;
      }

      id = R.id.tvUploadLicense;
      TextView tvUploadLicense = ViewFinder.find(rootView, id);
      if (tvUploadLicense == null) {
        break missingId;
      }

      // Reached only when all seventeen views resolved; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new UpdateInfoBinding((LinearLayout) rootView, etIdNumber, etName, etOrgName,
          ivLegalBack, ivLegalFace, ivLicense, llLegalFile, switchLegal, tvApply, tvChangeLegal,
          tvLegalIdNumber, tvLegalName, tvOrgCode, tvOrgCodeName, tvUploadLegalBack,
          tvUploadLegalFace, tvUploadLicense);
    }
    // The full resource name of the failing id is used so the message points to a specific view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
