/*
 * Shows the review result of a submitted foreign organisation certification on top of the base
 * register review screen, choosing the icon, text and main button by certification status. Status
 * "01" shows success and forwards at once to the registration success screen. Status "02" shows
 * the refusal with the audit opinion and a clickable contact link, and any other status counts as
 * still under review. onActionClick reads the same status from reviewBean to continue, resubmit or
 * refresh.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;

import app.WeChatShare;
import router.Router;

@Route(path = "/org/OrgUploadForeignCertificationReviewActivity")
public class OrgUploadForeignCertificationReviewActivity extends OrgRegisterReviewActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.org_file_auth);
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean reviewBean) {
        // The base class runs first, then this screen overrides its icon, text and button.
        super.showRegisterReview(reviewBean);
        // Success sets the views but still forwards at once and finishes, so this layout is
        // replaced immediately.
        if ("01".equals(reviewBean.getCertificationStatus())) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_success);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_success));
            binding.tvMainBtn.setText(com.norvatro.appsign.common.R.string.next_step);

            /*如果企业实名资料审核成功，直接跳转到成功页*/
            Router.getInstance()
                    .build("/org/OrgRegisterSuccessActivity")
                    .withString("orgId", orgId)
                    .navigation();
            finish();
        } else if ("02".equals(reviewBean.getCertificationStatus())) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_refuse);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_refuse));
            // Tips read as the audit opinion, a problem prompt, then the contact text as a blue
            // click span with a transparent background, and a closing period. Tapping the span
            // calls onContactServiceClick.
            SpanUtils.with(binding.tvReviewTips)
                    .append(reviewBean.getAuditOpinion())
                    .append(getString(com.norvatro.appsign.common.R.string.org_has_problem))
                    .append(getString(com.norvatro.appsign.common.R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common), false, (v ->onContactServiceClick(v)))
                    .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans))
                    .append(getString(com.norvatro.appsign.common.R.string.period)).create();
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.resubmit));
        } else {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approving));
            binding.tvReviewTips.setText(com.norvatro.appsign.common.R.string.org_review_tips);
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.refresh_approve_status));
        }
    }

    private void onContactServiceClick(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    @Override
    protected void onActionClick() {
        if ("01".equals(reviewBean.getCertificationStatus())) {//审核通过，跳转到下一步
            Router.getInstance()
                    .build("/org/OrgRegisterSuccessActivity")
                    .withString("orgId", orgId)
                    .navigation();
        } else if ("02".equals(reviewBean.getCertificationStatus())) {//审核不通过，跳转回资料上传页，重新上传、审核
            // A refusal goes back to the upload screen with the same orgId and closes this one, so
            // resubmission starts from a fresh upload screen.
            Router.getInstance()
                    .build("/org/OrgUploadCertificateActivity")
                    .withString("orgId", orgId)
                    .navigation();
            finish();
        } else {//刷新
            // Marks the reload as a refresh and reruns initData after 250 ms. The Handler is
            // created on the clicking thread, so initData runs on that thread's looper.
            refreshing = true;
            showLoading();
            new Handler().postDelayed(OrgUploadForeignCertificationReviewActivity.this::initData, 250);
        }
    }
}
