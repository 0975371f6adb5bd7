/*
 * Shows the outcome of the document certification by reusing the register review screen. After the
 * parent fills the common parts, the certification status picks the icon, text and main-button
 * label. The main button then opens the success screen when approved ("01"), restarts registration
 * when rejected ("02"), and otherwise reloads the status.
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

/**
 * 机构认证通过/驳回/审批中/联系客服 页面
 */
@Route(path = "/org/OrgAccountAuthReviewActivity")
public class OrgAccountAuthReviewActivity extends OrgRegisterReviewActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.org_file_auth);
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean bean) {
        super.showRegisterReview(bean);
        // 01审核通过 02审核驳回 其他为审核中
        if ("01".equals(bean.getCertificationStatus())) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_success);
            binding.tvReview.setText(com.norvatro.appsign.common.R.string.approve_success);
            binding.tvReviewTips.setText(bean.getAuditOpinion());
            binding.tvMainBtn.setText(com.norvatro.appsign.common.R.string.finish);
        } else if ("02".equals(bean.getCertificationStatus())) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_refuse);
            binding.tvReview.setText(com.norvatro.appsign.common.R.string.approve_refuse);
            // The rejection tip is built as audit opinion, problem text, contact-service link and
            // period. Only the link is clickable, and it is drawn in blue on a transparent
            // background.
            SpanUtils.with(binding.tvReviewTips).append(bean.getAuditOpinion()).append(getString(com.norvatro.appsign.common.R.string.org_has_problem))
                    .append(getString(com.norvatro.appsign.common.R.string.org_contact_service)).setClickSpan(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common), false, view -> openCustomerService(view))
                    .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans)).append(getString(com.norvatro.appsign.common.R.string.period)).create();
            binding.tvMainBtn.setText(R.string.org_auth_again);
        } else {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review);
            binding.tvReview.setText(com.norvatro.appsign.common.R.string.approving);
            binding.tvReviewTips.setText(com.norvatro.appsign.common.R.string.org_review_tips);
            binding.tvMainBtn.setText(com.norvatro.appsign.common.R.string.refresh_approve_status);
        }
    }

    @Override
    protected void onActionClick() {
        // The status is read again from reviewBean, so the button action matches the state last
        // shown.
        if ("01".equals(reviewBean.getCertificationStatus())) { // 后台审批成功 完成按钮
            Router.getInstance().build("/org/OrgRegisterSuccessActivity").withString("orgId", orgId).navigation();
            finish();
        } else if ("02".equals(reviewBean.getCertificationStatus())) { // 审批驳回 重新认证按钮
            Router.getInstance().build("/org/OrgRegisterTypeSelect").withString("orgId", orgId).navigation();
            finish();
        } else { // 刷新
            // Sets the refreshing flag and shows loading, then calls refresh 250 ms later through
            // a Handler on the current thread's looper.
            refreshing = true;
            showLoading();
            new Handler().postDelayed(this::refresh, 250);
        }
    }

    private void openCustomerService(View view) {
        // The clickable span in the rejection tip opens the customer service chat.
        WeChatShare.getInstance().openCustomerService(mContext);
    }


}
