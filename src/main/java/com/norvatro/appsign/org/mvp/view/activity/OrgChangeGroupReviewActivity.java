/*
 * Shows the status of a group-transfer request with one main button whose action follows the audit
 * status. "01" closes the page, "02" reopens the transfer form and closes this page, and any other
 * value queries the status again. refresh asks the presenter for the status by the org id.
 * showApplyStatus stores the result and redraws the icon, status text, tips and button label to
 * match.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import app.org.binding.OrgRegisterReviewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgChangeGroupReviewModel;
import com.norvatro.appsign.org.mvp.presenter.OrgChangeGroupReviewPresenter;

import app.org.api2.ApplyStatusView;

/**
 * 类描述    机构转部编辑审核 页面
 */
@Route(path = "/org/OrgChangeGroupReviewActivity")
public class OrgChangeGroupReviewActivity extends ZTBBaseReviewActivity<OrgChangeGroupReviewPresenter> implements ApplyStatusView {
    @Autowired
    OrgInfoBean orgInfo;
    private OrgRegisterReviewBinding binding;
    /**
     * Null until the first showApplyStatus. onActionClick reads it, so the button acts correctly
     * only after a status has arrived.
     */
    private ApplyStatusBean applyStatus;
    /**
     * Set on the first manual refresh. From then on every status result shows a refresh-success
     * message, while results before it show none.
     */
    private boolean submitted = false;

    private void onActionClick(View view) {
        if ("01".equals(applyStatus.getAuditStatus())) {
            //   审核通过
            finish();
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            //   审核拒绝
            ARouter.getInstance()
                    .build("/org/OrgChangeGroupActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
            finish();
        } else {
            //   审批中
            submitted = true;
            showLoading();
            // Shows loading first, then re-queries the status 250 ms later on the current thread's
            // looper.
            new Handler().postDelayed(this::refresh, 250);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_apply_transfer_group);
    }

    @Override
    protected void refresh() {
        mPresenter.loadGroupReviewStatus(orgInfo.getOrgId());
    }

    @Override
    protected View getContentView() {
        binding = OrgRegisterReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgChangeGroupReviewPresenter(new OrgChangeGroupReviewModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(binding.tvMainBtn, v -> onActionClick(v));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showApplyStatus(ApplyStatusBean bean) {
        showContent();
        applyStatus = bean;
        if (submitted) {
            showMessage(getString(com.norvatro.appsign.common.R.string.refresh_success));
        }
        // Uses the same codes as onActionClick, so the button label matches what a tap does. For
        // example, "02" shows the audit opinion and resubmit, and a tap reopens the form.
        if ("01".equals(applyStatus.getAuditStatus())) {
            //   审核通过
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_success);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_success));
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.finish));
            // Only the approved branch hides the tips. The other branches set its text without
            // changing visibility.
            binding.tvReviewTips.setVisibility(View.GONE);
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            //   审核拒绝
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_refuse);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_refuse));
            binding.tvReviewTips.setText(applyStatus.getAuditOpinion());
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.resubmit));
        } else {
            //   审批中
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approving));
            binding.tvReviewTips.setText(getString(R.string.org_wait_manager_audit));
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.refresh_approve_status));
        }
    }
}
