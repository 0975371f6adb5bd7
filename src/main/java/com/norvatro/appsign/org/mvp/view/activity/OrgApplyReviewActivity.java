/*
 * Shows the outcome of an application to become the organization's main manager and lets the user
 * act on it. refresh asks the presenter for the status of orgId, and showApplyStatusResult renders
 * it and stores the audit status. That stored status decides what the main button does: "01" is
 * approved, "02" rejected, and any other value is pending. While pending, the user can refresh
 * again or withdraw after a confirmation dialog. When rejected, the user can resubmit or contact
 * customer service.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.org.binding.ApplyManagerReviewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.mvp.model.OrgApplyReviewModel;
import com.norvatro.appsign.org.mvp.presenter.OrgApplyReviewPresenter;

import app.org.api2.ApplyStatusResultView;

import app.WeChatShare;

import router.Router;

/**
 * @ClassName OrgApplyReviewActivity
 * @Description 主管申请结果
 *
 */
@Route(path = "/org/OrgApplyReviewActivity")
public class OrgApplyReviewActivity extends ZTBBaseReviewActivity<OrgApplyReviewPresenter>
        implements ApplyStatusResultView {

    private ApplyManagerReviewBinding binding;
    @Autowired
    String orgId;
    /**
     * Last status rendered by showApplyStatusResult. It is null before the first result, and
     * onSubmitClick treats null like pending and refreshes.
     */
    private String auditStatus;
    /**
     * Set by the main button's refresh action and never cleared, so every result after the first
     * button refresh shows the refresh-success message.
     */
    private boolean refreshRequested = false;

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.org.R.string.org_apply_main_manager);
    }

    @Override
    protected void refresh() {
        // Also run by onSubmitClick's delayed refresh; the answer comes back through
        // showApplyStatusResult.
        mPresenter.loadApplyStatus(orgId);
    }

    @Override
    protected View getContentView() {
        binding = ApplyManagerReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyReviewPresenter(new OrgApplyReviewModel(), this);
    }

    @Override
    public void initListener() {
        binding.mainButton.setOnClickListener(view -> {
            onSubmitClick(view);
        });
    }

    /**
     * 主按钮点击
     * @param view
     */
    private void onSubmitClick(View view) {
        if ("01".equals(auditStatus)) {  // 审批成功, 完成按钮
            // Finishes every open OrgApplyManagerGuideActivity together with this screen.
            com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgApplyManagerGuideActivity.class);
            finish();
        } else if ("02".equals(auditStatus)) {  // 审核驳回, 重新提交审批
            // Reopens the application form for the same orgId and closes this result screen.
            Router.getInstance().build("/org/OrgApplyManagerActivity")
                    .withString("orgId", orgId)
                    .navigation();
            finish();
        } else {  // 审核中, 刷新审批状态
            refreshRequested = true;
            showLoading();
            // Reloads after 250 ms on the looper of the creating thread, which is the main thread
            // inside a click handler.
            new Handler().postDelayed(this::refresh, 250L);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showApplyStatusResult(ApplyStatusBean applyStatusBean) {
        if (refreshRequested) {
            showMessage(getString(R.string.refresh_success));
        }

        showContent();
        // Stored before rendering, so the button acts on the status now on screen.
        auditStatus = applyStatusBean.getAuditStatus();  // 审核状态
        if ("01".equals(applyStatusBean.getAuditStatus())) {  // 审批成功
            binding.reviewImage.setImageResource(R.mipmap.icon_review_success);
            binding.reviewTitle.setText(R.string.approve_success);
            binding.reviewTips.setVisibility(View.VISIBLE);
            binding.reviewTips.setText(com.norvatro.appsign.org.R.string.org_apply_manager_success);
            binding.reviewTips2.setVisibility(View.GONE);
            binding.mainButton.setText(R.string.finish);

        } else if ("02".equals(applyStatusBean.getAuditStatus())) {  // 审批驳回
            binding.reviewImage.setImageResource(R.mipmap.icon_review_refuse);
            binding.reviewTitle.setText(R.string.approve_refuse);

            binding.reviewTips.setText(applyStatusBean.getAuditOpinion());
            // Builds the rejection tip from the audit opinion, a blue, non-underlined
            // contact-service link and a closing period. create() puts this text on reviewTips,
            // replacing the plain opinion set just above.
            SpanUtils.with(binding.reviewTips)
                    .append(applyStatusBean.getAuditOpinion())
                    .append(getString(R.string.org_has_problem))
                    .append(getString(R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onContactServiceClick)
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.trans))
                    .append(getString(R.string.period))
                    .create();

            binding.mainButton.setText(R.string.resubmit);
            binding.reviewTips2.setVisibility(View.GONE);

        } else {  // 待审批

            binding.reviewImage.setImageResource(R.mipmap.icon_review);
            binding.reviewTitle.setText(R.string.approving);
            binding.reviewTips.setVisibility(View.VISIBLE);
            binding.reviewTips.setText(R.string.org_review_tips);
            binding.reviewTips2.setVisibility(View.VISIBLE);
            // The withdraw part of the second tip is a blue link that opens the confirmation
            // dialog.
            SpanUtils.with(binding.reviewTips2)
                    .append(getString(com.norvatro.appsign.org.R.string.org_also_tap_gently))
                    .append(getString(com.norvatro.appsign.org.R.string.org_withdraw_space))
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onWithdrawClick)
                    .append(getString(com.norvatro.appsign.org.R.string.org_withdraw_btn))
                    .create();
            binding.mainButton.setText(R.string.refresh_approve_status);

        }
    }

    /**
     * 添加撤回按钮点击事件，需提示确认，弹出对话框实现
     * @param view
     */
    private void onWithdrawClick(View view) {
        showWithdrawDialog();
    }

    private void showWithdrawDialog() {
        // Withdrawal starts only from the positive button; the negative button is given no
        // listener.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(R.string.prompt))
                .setMessage(getString(com.norvatro.appsign.org.R.string.org_sure_withdraw))
                .setPositiveButton(getString(R.string.confirm), this::onWithdrawConfirmed)
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * 撤回确认按钮与调用接口
     * @param dialog
     * @param which
     */
    private void onWithdrawConfirmed(DialogInterface dialog, int which) {
        // Shows loading, then asks the presenter to revoke the application for orgId.
        showLoading();
        mPresenter.revokeApply(orgId);
    }

    /**
     * 联系客服点击
     * @param view
     */
    private void onContactServiceClick(View view) {
        // Hands the current context to WeChatShare to open customer service.
        WeChatShare.getInstance().openCustomerService(mContext);
    }
}
