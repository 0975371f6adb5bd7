/*
 * Shows the status of an organisation's basic-information review, on top of
 * OrgRegisterReviewActivity, whose binding, reviewBean, orgId, presenter and refresh it uses.
 * showRegisterReview lets the parent render first, then sets the icon, headline, tips and main
 * button by infoStatus: "01" approved, "02" refused, and anything else still under review.
 * onActionClick branches on the same values: approved continues to type selection, refused
 * withdraws the registration, and pending reloads after a short delay.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;

import app.WeChatShare;

@Route(path = "/org/OrgRegisterBasicInfoReviewActivity")
public class OrgRegisterBasicInfoReviewActivity extends OrgRegisterReviewActivity {


    @Override
    protected String getTitleText() {
        return getString(R.string.org_basic_info_review);
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean orgRegisterReviewBean) {
        // The parent renders first, so the view settings below are the last ones written.
        super.showRegisterReview(orgRegisterReviewBean);

        if ("01".equals(orgRegisterReviewBean.getInfoStatus())) {
            // 信息已通过审核
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_success);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_success));
            binding.tvReviewTips.setText(orgRegisterReviewBean.getAuditOpinion());
            binding.tvMainBtn.setText(com.norvatro.appsign.common.R.string.next_step);
        } else if ("02".equals(orgRegisterReviewBean.getInfoStatus())) {
            // 基本信息未通过审核
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_refuse);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_refuse));

            // The refusal tips form one spannable: the audit opinion, a problem note, a clickable
            // blue contact link that opens customer service, and a closing period. The colour,
            // click and background setters apply to the contact segment, the one appended just
            // before them.
            SpanUtils.with(binding.tvReviewTips)
                    .append(orgRegisterReviewBean.getAuditOpinion())
                    .append(getString(com.norvatro.appsign.common.R.string.org_has_problem))
                    .append(getString(com.norvatro.appsign.common.R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common), false, view -> {
                        WeChatShare.getInstance().openCustomerService(mContext);
                    })
                    .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans))
                    .append(getString(com.norvatro.appsign.common.R.string.period))
                    .create();

            binding.tvMainBtn.setText(R.string.org_delete_and_register);
        } else {
            // 信息审核中
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approving));
            binding.tvReviewTips.setText(com.norvatro.appsign.common.R.string.org_review_tips);
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.refresh_approve_status));
        }
    }

    @Override
    protected void onActionClick() {
        // The branches match showRegisterReview's infoStatus cases.
        if ("01".equals(reviewBean.getInfoStatus())) {
            // 审核已通过
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterTypeSelect").withSerializable("orgId", orgId).navigation();
            finish();
        } else if ("02".equals(reviewBean.getInfoStatus())) {
            // 基本信息未通过审核 删除已提交的信息 重新提交
            showLoading();
            mPresenter.withdrawRegister(orgId);
        } else {
            // 审核中 刷新当前页面
            refreshing = true;
            showLoading();
            new Handler().postDelayed(this::refresh, 250);
        }
    }
}
