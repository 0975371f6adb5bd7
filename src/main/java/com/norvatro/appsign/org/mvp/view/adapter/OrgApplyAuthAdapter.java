/*
 * Binds one authorization-application record per row and fills its text fields. The audit status
 * codes "00", "01" and "04", together with a review-mode flag, decide which detail rows, action
 * buttons and status icon appear. Cancel and take-back taps go to the adapter's child-click
 * listener. The phone and seal buttons are wired per row to the dialer and to the seal-list route.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import router.Router;

import app.util.DensityUtil;

public class OrgApplyAuthAdapter extends BaseQuickAdapter<OrgApplyAuthRecordBean, BaseViewHolder> {

    /**
     * Shows or hides the audit status icon on every row.
     */
    private boolean showStatusIcon;
    /**
     * List filter code, used only to choose the task-name right padding.
     */
    private String filterStatus;

    /**
     * True when rows are shown to a reviewer rather than the applicant; it swaps which rows and
     * actions are visible.
     */
    private boolean isReviewMode;

    public OrgApplyAuthAdapter(boolean showStatusIcon, String filterStatus, boolean isReviewMode) {
        super(R.layout.org_item_apply_auth_record);
        this.showStatusIcon = showStatusIcon;
        this.filterStatus = filterStatus;
        this.isReviewMode = isReviewMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgApplyAuthRecordBean item) {
        // With this library's setGone, true shows a view and false hides it. Applicant name and
        // phone appear only in review mode, revoke details only for status "04" outside review
        // mode, Cancel only for "00" outside review mode, and Take back only for "01" in review
        // mode. For example, an applicant viewing a "00" record sees Cancel but not Take back.
        helper.setText(R.id.tv_seal, item.getSealTypeName())
                .setText(R.id.tv_biz, item.getBizTypeName())
                .setText(R.id.tv_start, item.getStartTime())
                .setText(R.id.tv_end, item.getEndTime())
                .setText(R.id.tv_audit_user, item.getAuditUser())
                .setText(R.id.tv_reason, item.getApplyReason())
                .setText(R.id.tvTaskName, item.getPlatformName())
                .setText(R.id.tvDate, item.getCreateTime())
                .setText(R.id.tv_apply_user, item.getApplyUser())
                .setText(R.id.tv_user_phone, item.getApplyUserPhone())
                .setText(R.id.tv_back_user, item.getRevokeUserName())
                .setText(R.id.tv_back_time, item.getRevokeTime())
                .setGone(R.id.ll_apply_user, isReviewMode)
                .setGone(R.id.ll_user_phone, isReviewMode)
                .setGone(R.id.ll_audit_user, !TextUtils.isEmpty(item.getAuditUser()))
                .setGone(R.id.ll_back_user, "04".equals(item.getAuditStatus()) && !isReviewMode)
                .setGone(R.id.ll_back_time, "04".equals(item.getAuditStatus()) && !isReviewMode)
                .setGone(R.id.ll_apply_seal, !TextUtils.isEmpty(item.getSealTypeName()))
                .setGone(R.id.tvCancel, !isReviewMode && "00".equals(item.getAuditStatus()))
                .setGone(R.id.tvTakeBack, isReviewMode && "01".equals(item.getAuditStatus()))
                .addOnClickListener(R.id.tvTakeBack)
                .addOnClickListener(R.id.tvCancel);
        //非00时右侧预留间距
        helper.getView(R.id.tvTaskName).setPadding(0, 0, "00".equals(filterStatus) ? 0 : DensityUtil.dp2px(mContext, 100), 0);

        ImageView imageView = helper.getView(R.id.iv_audit_status);
        imageView.setVisibility(showStatusIcon ? View.VISIBLE : View.GONE);
        // Statuses other than "00", "01" and "04" clear the image, so a recycled row shows none.
        switch (item.getAuditStatus()) {
            case "00":
                imageView.setImageResource(R.mipmap.org_approve_wait);
                break;
            case "01":
                imageView.setImageResource(R.mipmap.org_approve_success);
                break;
            case "04":
                imageView.setImageResource(R.mipmap.org_approve_take_back);
                break;
            default:
                imageView.setImageDrawable(null);
                break;
        }
        // Listeners are set on each bind, so a recycled row dials or opens the record it currently
        // shows, not an earlier one.
        helper.getView(R.id.tv_user_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getApplyUserPhone()));
                //为Intent设置Flag
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //调用startActivity方法发送意图给系统
                mContext.startActivity(intent);
            }
        });
        // Passes the record id as "authId" to the seal list page.
        helper.getView(R.id.btn_seal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().build("/org/OrgApplyAuthSealListActivity")
                        .withSerializable("authId", item.getId())
                        .navigation();
            }
        });
    }
}
