/*
 * Shows the review state of the user's identity verification, reloading it through the presenter's
 * refreshUserInfo into showUserInfo. Status "01" jumps to the success page and closes this one.
 * Status "02" shows the reviewer's opinion with a clickable customer-service link and a resubmit
 * button. Any other status shows the pending state with a refresh button. What the single button
 * does depends on the last status received, held in auditStatus.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.VerifyReviewModel;
import com.norvatro.appsign.user.mvp.presenter.VerifyReviewPresenter;

import app.WeChatShare;

import app.ui.contract.UserInfoView;
import app.user.binding.VerifyReviewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 认证审核页面
 *
 */
@Route(path = "/user/VerifyReviewActivity")
public class VerifyReviewActivity extends ZTBBaseReviewActivity<VerifyReviewPresenter> implements UserInfoView {
    private VerifyReviewBinding binding;
    /**
     * Set only by a button-triggered refresh, so the first load shows no success message. Once set
     * it stays true, and every later load shows the message.
     */
    private boolean refreshRequested = false;
    /**
     * Holds the last status from showUserInfo. It is null before the first load, and the submit
     * handler treats null as not refused.
     */
    private String auditStatus;

    @Override
    protected String getTitleText() {
        return getString(R.string.user_person_verify);
    }

    @Override
    protected void refresh() {
        mPresenter.refreshUserInfo();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        showContent();
        if (refreshRequested) {
            showMessage(getString(com.norvatro.appsign.common.R.string.refresh_success));
        }

        auditStatus = userInfo.getAuditStatus();

        // When approved, the icon and text are set, but the page opens AuthSuccessActivity and
        // finishes right away.
        if ("01".equals(auditStatus)) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_success);
            binding.tvReview.setText(com.norvatro.appsign.common.R.string.approve_success);

            ARouter.getInstance().build("/user/AuthSuccessActivity").navigation();
            finish();
        } else if ("02".equals(auditStatus)) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_refuse);
            binding.tvReview.setText(com.norvatro.appsign.common.R.string.approve_refuse);

            // SpanUtils applies setClickSpan to the segment appended just before it. Only the
            // contact-service text becomes the blue clickable link, and the period after it stays
            // plain.
            SpanUtils.with(binding.tvReviewTips)
                    .append(userInfo.getAuditOpinion())
                    .append(getString(com.norvatro.appsign.common.R.string.org_has_problem))
                    .append(getString(com.norvatro.appsign.common.R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common), false, this::contactService)
                    .append(getString(com.norvatro.appsign.common.R.string.period))
                    .create();

            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.tvSubmit.setText(com.norvatro.appsign.common.R.string.resubmit);
        } else {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review);
            binding.tvReview.setText(com.norvatro.appsign.common.R.string.approving);

            binding.tvReviewTips.setText(com.norvatro.appsign.common.R.string.org_review_tips);

            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.tvSubmit.setText(com.norvatro.appsign.common.R.string.refresh_approve_status);
        }
    }

    private void contactService(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    @Override
    protected View getContentView() {
        binding = VerifyReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new VerifyReviewPresenter(new VerifyReviewModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(new View[]{binding.tvSubmit}, this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        if (view.getId() == R.id.tvSubmit) {
            // A refused review leads to resubmitting basic info and closing this page; any other
            // status triggers a refresh.
            if ("02".equals(auditStatus)) {
                ARouter.getInstance().build("/user/BasicInfoCommitActivity").navigation();
                finish();
            } else {
                showLoading();
                // The refresh starts 250 ms after loading is shown. A Handler built with no
                // arguments uses the calling thread's looper, which is the main thread for a
                // click.
                new Handler().postDelayed(this::retryRefresh, 250);
            }
        }
    }

    private void retryRefresh() {
        // Set before refresh so the next showUserInfo shows the refresh-success message.
        refreshRequested = true;
        refresh();
    }
}
