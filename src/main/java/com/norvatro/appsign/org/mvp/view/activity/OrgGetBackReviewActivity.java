/*
 * Shows the review state of a retrieval application and drives the follow-up actions. refresh asks
 * the presenter for the status, by orgId alone for ApplyType.MAIN_MANAGER or by orgId and group
 * otherwise. showApplyStatusDetail renders the result and keeps it in applyStatus. The main button
 * then acts on that stored status: 01 closes the flow, 02 reopens the retrieval form with the same
 * extras, and 00 reloads. While the status is pending, a link in the second tip opens a withdraw
 * dialog, and its confirm handler calls the presenter with the same fromType split as refresh.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.WeChatShare;
import app.org.api2.ApplyStatusDetailView;
import app.org.binding.OrgRegisterReviewBinding;
import app.util.ClickThrottle;

import constant.ApplyType;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.mvp.model.OrgGetBackReviewModel;
import com.norvatro.appsign.org.mvp.presenter.OrgGetBackReviewPresenter;

import router.Router;

@Route(path = "/org/OrgGetBackReviewActivity")
public class OrgGetBackReviewActivity extends ZTBBaseReviewActivity<OrgGetBackReviewPresenter>
        implements ApplyStatusDetailView {

    @Autowired
    String orgId;
    @Autowired
    String group;
    @Autowired
    String isDualIdentify;
    @Autowired
    String fromType;
    /**
     * Set by the refresh action and never cleared, so every later status load also shows the
     * refresh message.
     */
    private boolean refreshRequested = false;
    private OrgRegisterReviewBinding binding;

    /**
     * Last status received from the presenter. onActionClick reads it, so it is null until the
     * first load arrives.
     */
    private ApplyStatusBean applyStatus;

    @Override
    protected String getTitleText() {
        if (ApplyType.ORG_GROUP.equals(fromType)) {
            return getString(com.norvatro.appsign.org.R.string.org_retrieve_org_group);
        } else {
            return getString(com.norvatro.appsign.org.R.string.org_retrieve);
        }
    }

    @Override
    protected void refresh() {
        // A group retrieval, for example, calls checkApplyStatus with both orgId and group.
        if (ApplyType.MAIN_MANAGER.equals(fromType)) {
            mPresenter.loadApplyStatus(orgId);
        } else {
            mPresenter.checkApplyStatus(orgId, group);
        }
    }

    @Override
    public void showApplyStatusDetail(ApplyStatusBean applyStatus, String approveName) {
        showContent();
        this.applyStatus = applyStatus;
        if (refreshRequested) {
            showMessage(getString(R.string.refresh_success));
        }
        // Status codes are compared as strings. Anything other than 01 or 02 falls through to the
        // pending layout.
        if ("01".equals(applyStatus.getAuditStatus())) { //审核成功
            binding.ivReview.setImageResource(R.mipmap.icon_review_success);
            binding.tvReview.setText(getString(R.string.approve_success));
            binding.tvReviewTips.setText(applyStatus.getAuditOpinion());
            binding.tvMainBtn.setText(getString(R.string.finish));
            binding.tvReviewTips2.setVisibility(View.GONE);
        } else if ("02".equals(applyStatus.getAuditStatus())) { //审核失败
            binding.ivReview.setImageResource(R.mipmap.icon_review_refuse);
            binding.tvReview.setText(getString(R.string.approve_refuse));
            // Group retrievals show only the audit opinion. Other retrievals append a clickable
            // contact-service link after it.
            if (ApplyType.ORG_GROUP.equals(fromType)) {
                binding.tvReviewTips.setText(applyStatus.getAuditOpinion());
            } else {
                // The click span opens customer service, and the transparent background applies to
                // that same linked segment.
                SpanUtils.with(binding.tvReviewTips)
                        .append(applyStatus.getAuditOpinion())
                        .append(getString(R.string.org_has_problem))
                        .append(getString(R.string.org_contact_service))
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> onContactService(view))
                        .setBackgroundColor(ContextCompat.getColor(mContext, R.color.trans))
                        .append(getString(R.string.period))
                        .create();
            }
            binding.tvMainBtn.setText(getString(R.string.resubmit));
            binding.tvReviewTips2.setVisibility(View.GONE);
        } else { //待审核
            binding.ivReview.setImageResource(R.mipmap.icon_review);
            binding.tvReview.setText(getString(R.string.approving));
            if (ApplyType.ORG_GROUP.equals(fromType)) {
                // approveName fills the placeholder in the group wait text. The org variant shows
                // fixed text and does not use it.
                binding.tvReviewTips.setText(String.format(getString(com.norvatro.appsign.org.R.string.org_wait_main_manager_audit), approveName));
            } else {
                binding.tvReviewTips.setText(R.string.org_review_tips);
            }
            // The withdraw link is built only in the pending state. The success and failure
            // branches hide this tip instead.
            SpanUtils.with(binding.tvReviewTips2)
                    .append(getString(com.norvatro.appsign.org.R.string.org_also_tap_gently))
                    .append(getString(com.norvatro.appsign.org.R.string.org_withdraw_space))
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> onWithdrawClick(view))
                    .append(getString(com.norvatro.appsign.org.R.string.org_withdraw_btn))
                    .create();
            binding.tvMainBtn.setText(getString(R.string.refresh_approve_status));
        }
    }

    @Override
    protected View getContentView() {
        binding = OrgRegisterReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgGetBackReviewPresenter(new OrgGetBackReviewModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(binding.tvMainBtn, v -> onActionClick(v));
    }

    private void onContactService(View v) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    private void onWithdrawClick(View v) {
        showWithdrawDialog();
    }

    private void onActionClick(View v) {
        // Success finishes this screen and every open join-review, join, detail and search screen
        // of the org flow.
        if ("01".equals(applyStatus.getAuditStatus())) {
            finish();
            ActivityUtils.finishActivity(OrgJoinReviewActivity.class);
            ActivityUtils.finishActivity(OrgJoinActivity.class);
            ActivityUtils.finishActivity(OrgDetailActivity.class);
            ActivityUtils.finishActivity(OrgSearchActivity.class);
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            // Failure reopens the retrieval form with the same four extras and closes this screen.
            Router.getInstance().build("/org/OrgGetBackActivity")
                    .withString("orgId", orgId)
                    .withString("group", group)
                    .withString("isDualIdentify", isDualIdentify)
                    .withString("fromType", fromType)
                    .navigation();
            finish();
        } else if ("00".equals(applyStatus.getAuditStatus())) {
            // Pending reloads after 250 ms on the current thread's looper. A status code other
            // than 00, 01 or 02 leaves the button with no action.
            refreshRequested = true;
            showLoading();
            new Handler().postDelayed(() -> refresh(), 250);
        }
    }

    private void showWithdrawDialog() {
        // Returns without opening a dialog when ClickThrottle.isRapidClick reports true.
        if (ClickThrottle.isRapidClick()) return;
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(R.string.prompt))
                .setMessage(getString(com.norvatro.appsign.org.R.string.org_sure_withdraw))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> onWithdrawConfirm(dialog, which))
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }
    /**
     * Confirm handler of the withdraw dialog: shows loading, then picks the withdraw call by the
     * same MAIN_MANAGER test as refresh.
     */
    private void onWithdrawConfirm(DialogInterface dialog, int which) {
        showLoading();
        if (ApplyType.MAIN_MANAGER.equals(fromType)) {
            mPresenter.commitWithdrawRecall(orgId);
        } else {
            mPresenter.commitWithdraw(orgId, group);
        }
    }
}
