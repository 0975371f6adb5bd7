/*
 * Shows the review status of a legal certificate authentication, reusing the parent review
 * screen's layout, data loading and fields. showRegisterReview maps the legal auth status to the
 * icon, title, tips and main button label: "01" approved, "02" refused, anything else pending.
 * onActionClick branches on the same status held in reviewBean: approval finishes, opening the
 * register-success screen unless formBankCert is set; refusal reopens the upload screen with orgId
 * and formBankCert; pending reloads the status after a short delay.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;

import app.WeChatShare;

import router.Router;

@Route(path = "/org/OrgUploadLicenseReviewActivity")
public class OrgUploadLicenseReviewActivity extends  OrgRegisterReviewActivity {
    /**
     * Read from the formBankCert extra by the companion injector; decides whether approval opens
     * the success screen.
     */
    @Autowired
    boolean formBankCert;
    @Override
    protected String getTitleText() {
        return getString(R.string.org_legal_cert_review);
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean data) {
        // The parent runs first, so the values set below are the ones left on the shared views.
        super.showRegisterReview(data);
        if ("01".equals(data.getLegalAuthStatus())) {

            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_success);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_success));

            binding.tvReviewTips.setText(data.getAuditOpinion());
            binding.tvMainBtn.setText(com.norvatro.appsign.common.R.string.next_step);
        }else if ("02".equals(data.getLegalAuthStatus())) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_refuse);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_refuse));

            // Refusal tips: the audit opinion, a prompt, a blue clickable contact-service span on
            // a transparent background, then a period.
            SpanUtils.with(binding.tvReviewTips)
                .append(data.getAuditOpinion())
                .append(getString(com.norvatro.appsign.common.R.string.org_has_problem))
                .append(getString(com.norvatro.appsign.common.R.string.org_contact_service))
                .setClickSpan(ContextCompat.getColor(mContext,com.norvatro.appsign.common.R.color.blue_common),false,this::onContactServiceClick)
                .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans))
                .append(getString(com.norvatro.appsign.common.R.string.period))
                .create();
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.resubmit));
        } else {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approving));

            binding.tvReviewTips.setText(com.norvatro.appsign.common.R.string.org_review_tips);
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.refresh_approve_status));
        }
    }
    private void onContactServiceClick(View v){
        WeChatShare.getInstance().openCustomerService(mContext);
    }
    @Override
    protected void onActionClick() {
        // Uses the same status codes as showRegisterReview, read from the bean kept by the parent.
        if ("01".equals(reviewBean.getLegalAuthStatus())){
            if (!formBankCert) {
                Router.getInstance().build("/org/OrgRegisterSuccessActivity")
                    .withString("orgId", orgId)
                    .navigation();
            }
            finish();
        }else if ("02".equals(reviewBean.getLegalAuthStatus())){
            // Opens a fresh upload screen for resubmission and closes this one.
            Router.getInstance().build("/org/OrgUploadLicenseActivity")
                .withString("orgId", orgId)
                .withBoolean("formBankCert", formBankCert)
                .navigation();
            finish();
        } else{
            // refreshing and the loading view are set before reloading; the Handler posts initData
            // 250 ms later on the calling thread's looper.
            refreshing = true;
            showLoading();
            new Handler().postDelayed(()->{
                initData();
            },250L);
        }
    }
}
