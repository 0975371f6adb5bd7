/*
 * Binds the registration screen layout to a holder with eight typed child views, including an
 * editable ID-number field and two images. inflate creates the tree, may attach it to a parent,
 * and always delegates to bind with the layout's own root. bind checks each child in turn and
 * stops at the first one that is missing, turning its id into a readable name in the exception. A
 * returned holder therefore always has every field set.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBClearEditText;
import views.ViewFinder;

public final class EidRegisterBinding {
  /**
   * Same object that bind received, exposed by getRoot.
   */
  private final LinearLayout rootView;

  public final ZTBClearEditText etIdNumber;

  public final ImageView ivArrow;

  public final ImageView ivLicense;

  public final TextView tvCheckDetail;

  public final TextView tvOrgCode;

  public final TextView tvOrgLegalName;

  public final TextView tvOrgName;

  public final TextView tvRegister;

  /**
   * Only bind calls this constructor, after checking every argument for null.
   */
  private EidRegisterBinding(LinearLayout rootView, ZTBClearEditText etIdNumber,
      ImageView ivArrow, ImageView ivLicense, TextView tvCheckDetail,
      TextView tvOrgCode, TextView tvOrgLegalName, TextView tvOrgName,
      TextView tvRegister) {
    this.rootView = rootView;
    this.etIdNumber = etIdNumber;
    this.ivArrow = ivArrow;
    this.ivLicense = ivLicense;
    this.tvCheckDetail = tvCheckDetail;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgLegalName = tvOrgLegalName;
    this.tvOrgName = tvOrgName;
    this.tvRegister = tvRegister;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EidRegisterBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static EidRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root, so bind receives the tree it
    // expects.
    View root = inflater.inflate(R.layout.org_activity_eid_register, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  public static EidRegisterBinding bind(View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, a layout lacking ivArrow
    // stops at the second step, with id equal to R.id.ivArrow, and skips the remaining six
    // lookups.
    missingId: {
      id = R.id.etIdNumber;
      ZTBClearEditText etIdNumber = ViewFinder.find(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewFinder.find(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLicense;
      ImageView ivLicense = ViewFinder.find(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.tvCheckDetail;
      TextView tvCheckDetail = ViewFinder.find(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvOrgCode = ViewFinder.find(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tvOrgLegalName;
      TextView tvOrgLegalName = ViewFinder.find(rootView, id);
      if (tvOrgLegalName == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewFinder.find(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewFinder.find(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new EidRegisterBinding((LinearLayout) rootView, etIdNumber, ivArrow, ivLicense,
          tvCheckDetail, tvOrgCode, tvOrgLegalName, tvOrgName, tvRegister);
    }
    // Only reached through a break, so id names exactly one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
