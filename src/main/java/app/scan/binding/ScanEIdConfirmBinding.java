/*
 * Binds the eleven views of scan_activity_eid_confirm to typed fields once. inflate builds the
 * layout and passes its root to bind. bind looks up each view in a fixed order and throws with the
 * resource name of the first one it cannot find. The root must be a LinearLayout. The fields cover
 * both the licence panel and the no-organisation panel, so the screen can reach either one.
 */
package app.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.scan.R;

import views.ViewFinder;

/**
 * Typed view references for scan_activity_eid_confirm: the organisation's electronic licence (name,
 * code, legal representative, picture) or, without one, the organisation name with the way to
 * authorise it, and the confirm and back-home buttons.
 */
public final class ScanEIdConfirmBinding {
  private final LinearLayout root;

  public final TextView tvVerifyTip;

  public final LinearLayout layoutOrgInfo;

  /**
   * Bound to the view with id tvOrgName, while tvOrgName below is bound to tv_org_name. The two
   * ids differ only in spelling style, so check which one a change targets.
   */
  public final TextView tvCompanyName;

  /**
   * Bound to the view with id tvOrgCode.
   */
  public final TextView tvUnisid;

  /**
   * Bound to the view with id tvOrgLegalName.
   */
  public final TextView tvName;

  public final ImageView ivLicense;

  /**
   * A TextView bound to the view with id tvCheckDetail.
   */
  public final TextView layoutOrgDetail;

  public final LinearLayout layoutNoOrg;

  public final TextView tvOrgName;

  public final TextView btnConfirm;

  /**
   * Bound to the view with id btnCancel.
   */
  public final TextView btnBackHome;

  private ScanEIdConfirmBinding(LinearLayout root, TextView tvVerifyTip, LinearLayout layoutOrgInfo,
      TextView tvCompanyName, TextView tvUnisid, TextView tvName, ImageView ivLicense,
      TextView layoutOrgDetail, LinearLayout layoutNoOrg, TextView tvOrgName, TextView btnConfirm,
      TextView btnBackHome) {
    this.root = root;
    this.tvVerifyTip = tvVerifyTip;
    this.layoutOrgInfo = layoutOrgInfo;
    this.tvCompanyName = tvCompanyName;
    this.tvUnisid = tvUnisid;
    this.tvName = tvName;
    this.ivLicense = ivLicense;
    this.layoutOrgDetail = layoutOrgDetail;
    this.layoutNoOrg = layoutNoOrg;
    this.tvOrgName = tvOrgName;
    this.btnConfirm = btnConfirm;
    this.btnBackHome = btnBackHome;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ScanEIdConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanEIdConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the parent's layout params apply.
    // The parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.scan_activity_eid_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanEIdConfirmBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so no
    // later views are looked up.
    missingId: {
      id = R.id.tv_content;
      TextView tvVerifyTip = ViewFinder.findView(rootView, id);
      if (tvVerifyTip == null) {
        break missingId;
      }

      id = R.id.ll_eid_info;
      LinearLayout layoutOrgInfo = ViewFinder.findView(rootView, id);
      if (layoutOrgInfo == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvCompanyName = ViewFinder.findView(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvUnisid = ViewFinder.findView(rootView, id);
      if (tvUnisid == null) {
        break missingId;
      }

      id = R.id.tvOrgLegalName;
      TextView tvName = ViewFinder.findView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivLicense;
      ImageView ivLicense = ViewFinder.findView(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.tvCheckDetail;
      TextView layoutOrgDetail = ViewFinder.findView(rootView, id);
      if (layoutOrgDetail == null) {
        break missingId;
      }

      id = R.id.ll_org;
      LinearLayout layoutNoOrg = ViewFinder.findView(rootView, id);
      if (layoutNoOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewFinder.findView(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewFinder.findView(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnBackHome = ViewFinder.findView(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new ScanEIdConfirmBinding((LinearLayout) rootView, tvVerifyTip, layoutOrgInfo,
          tvCompanyName, tvUnisid, tvName, ivLicense, layoutOrgDetail, layoutNoOrg, tvOrgName,
          btnConfirm, btnBackHome);
    }
    // Reached only through a break. The id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
