/*
 * Binds the thirteen required children of org_activity_apply_detail, a layout rooted in a
 * RelativeLayout, to final fields. Its inflate overloads and bind follow one path: inflate
 * detached, optionally add to the parent, then resolve each id in order. bind then either
 * constructs the instance or throws NullPointerException for the first missing id. A root of any
 * other type makes the final cast throw ClassCastException.
 */
package app.org.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvatro.appsign.org.R;
import com.norvatro.appsign.widget.ZTBMediumBoldTextView;
import views.ViewFinder;

public final class OrgApplyDetailBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind. getRoot returns this exact view, which is
   * also the view that inflate adds to a parent.
   */
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout container, not as a button class, even though it is looked up
   * through R.id.btn_seal.
   */
  public final RelativeLayout btnSeal;

  public final ImageView ivAuditStatus;

  public final LinearLayout llApplySeal;

  public final LinearLayout llAuditUser;

  public final TextView tvAuditUser;

  public final TextView tvBiz;

  public final TextView tvDate;

  public final TextView tvEnd;

  public final TextView tvReason;

  public final TextView tvSeal;

  public final TextView tvStart;

  public final TextView tvTakeBack;

  public final ZTBMediumBoldTextView tvTaskName;

  private OrgApplyDetailBinding(RelativeLayout rootView,
      RelativeLayout btnSeal, ImageView ivAuditStatus,
      LinearLayout llApplySeal, LinearLayout llAuditUser,
      TextView tvAuditUser, TextView tvBiz, TextView tvDate,
      TextView tvEnd, TextView tvReason, TextView tvSeal,
      TextView tvStart, TextView tvTakeBack,
      ZTBMediumBoldTextView tvTaskName) {
    this.rootView = rootView;
    this.btnSeal = btnSeal;
    this.ivAuditStatus = ivAuditStatus;
    this.llApplySeal = llApplySeal;
    this.llAuditUser = llAuditUser;
    this.tvAuditUser = tvAuditUser;
    this.tvBiz = tvBiz;
    this.tvDate = tvDate;
    this.tvEnd = tvEnd;
    this.tvReason = tvReason;
    this.tvSeal = tvSeal;
    this.tvStart = tvStart;
    this.tvTakeBack = tvTakeBack;
    this.tvTaskName = tvTaskName;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the XML layout_ attributes of the root
   * are ignored, and a later addView supplies default params instead.
   */
  public static OrgApplyDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgApplyDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.org_activity_apply_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static OrgApplyDetailBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    // Ids here mix snake_case and camelCase, for example tv_end beside tvDate, while the fields
    // are all camelCase. Renaming an id in the layout means changing the matching R.id
    // reference in this block.
    missingId: {
      id = R.id.btn_seal;
      RelativeLayout btnSeal = ViewFinder.findChildView(rootView, id);
      if (btnSeal == null) {
        break missingId;
      }

      id = R.id.iv_audit_status;
      ImageView ivAuditStatus = ViewFinder.findChildView(rootView, id);
      if (ivAuditStatus == null) {
        break missingId;
      }

      id = R.id.ll_apply_seal;
      LinearLayout llApplySeal = ViewFinder.findChildView(rootView, id);
      if (llApplySeal == null) {
        break missingId;
      }

      id = R.id.ll_audit_user;
      LinearLayout llAuditUser = ViewFinder.findChildView(rootView, id);
      if (llAuditUser == null) {
        break missingId;
      }

      id = R.id.tv_audit_user;
      TextView tvAuditUser = ViewFinder.findChildView(rootView, id);
      if (tvAuditUser == null) {
        break missingId;
      }

      id = R.id.tv_biz;
      TextView tvBiz = ViewFinder.findChildView(rootView, id);
      if (tvBiz == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewFinder.findChildView(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewFinder.findChildView(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewFinder.findChildView(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_seal;
      TextView tvSeal = ViewFinder.findChildView(rootView, id);
      if (tvSeal == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewFinder.findChildView(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Lookups follow field order, so when several views are missing, the one earliest in this
      // block is reported; for example, tv_reason wins over tvTakeBack.
      id = R.id.tvTakeBack;
      TextView tvTakeBack = ViewFinder.findChildView(rootView, id);
      if (tvTakeBack == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      ZTBMediumBoldTextView tvTaskName = ViewFinder.findChildView(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast comes after them,
      // so a missing child is reported before a wrong root type.
      return new OrgApplyDetailBinding((RelativeLayout) rootView, btnSeal, ivAuditStatus,
          llApplySeal, llAuditUser, tvAuditUser, tvBiz, tvDate, tvEnd, tvReason, tvSeal, tvStart,
          tvTakeBack, tvTaskName);
    }
    // getResourceName turns the int id back into a package:id/name string, so the message names
    // the layout id, such as id/tv_end, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
