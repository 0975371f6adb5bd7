/*
 * Shows the review state of an organization authorization request and offers the next action. The
 * route injects orgInfo and fromType. fromType picks the title (main manager, legal seal, or the
 * manager default) and changes the tip wording. refresh asks the presenter for the status using
 * the org ID, group ID and fromType, and showApplyDetail renders it: "01" approved, "02" refused,
 * anything else pending. The main button then acts on the stored applyStatus: it finishes,
 * resubmits through the update route, or reloads after a short delay.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.org.binding.OrgRegisterReviewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgUpdateAuthReviewModel;
import com.norvatro.appsign.org.mvp.presenter.OrgUpdateAuthReviewPresenter;

import app.org.api2.ApplyView;

import app.WeChatShare;

import constant.ApplyType;

import router.Router;

@Route(path = "/org/OrgUpdateAuthReviewActivity")
public class OrgUpdateAuthReviewActivity extends ZTBBaseReviewActivity<OrgUpdateAuthReviewPresenter> implements ApplyView {

    private OrgRegisterReviewBinding binding;

    /**
     * 组织机构信息
     */
    @Autowired
    OrgInfoBean orgInfo;

    /**
     * 入口类型，用于判断是经办人、主负责人还是法定代表人授权信息
     */
    @Autowired
    String fromType;

    /**
     * 审核状态
     */
    private ApplyStatusBean applyStatus;
    /**
     * Set only by the refresh button. While true, each status shown also pops the refresh-success
     * message.
     */
    private boolean refreshing = false;

    @Override
    protected String getTitleText() {
        // Any fromType other than MAIN_MANAGER or LEGAL_SEAL, including null, falls through to the
        // manager title.
        if (ApplyType.MAIN_MANAGER.equals(fromType)) {
            return getString(R.string.org_main_manager_auth_review);
        } else if (ApplyType.LEGAL_SEAL.equals(fromType)) {
            return getString(R.string.org_legal_seal_auth_review);
        } else {
            return getString(R.string.org_manager_auth_review);
        }
    }

    @Override
    public void initData() {
        // no op.
    }

    @Override
    protected void refresh() {
        // Needs orgInfo to have been injected; the same fromType sent here is forwarded again on
        // resubmit.
        mPresenter.loadApplyStatus(orgInfo.getOrgId(), orgInfo.getGroupId(), fromType);
    }

    @Override
    public void showApplyDetail(ApplyStatusBean applyStatus) {
        showContent();
        // Kept so the main button handler can branch on the same status that is on screen.
        this.applyStatus = applyStatus;
        if (refreshing) {
            showMessage(getString(com.norvatro.appsign.common.R.string.refresh_success));
        }
        // The status string drives the icon, headline, tip and button label together. Each branch
        // sets all four, so a reload fully replaces the previous state.
        if ("01".equals(applyStatus.getAuditStatus())) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_success);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_success));
            binding.tvReviewTips.setText(applyStatus.getAuditOpinion());
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.finish));
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_refuse);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_refuse));
            // 经办人认证申请审核失败时只显示审核意见
            if (ApplyType.MANAGER.equals(fromType)) {
                binding.tvReviewTips.setText(applyStatus.getAuditOpinion());
            } else {
                // 审核意见后附联系客服的可点击文字
                SpanUtils.with(binding.tvReviewTips)
                        .append(applyStatus.getAuditOpinion())
                        .append(getString(com.norvatro.appsign.common.R.string.org_has_problem))
                        .append(getString(com.norvatro.appsign.common.R.string.org_contact_service))
                        .setClickSpan(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common), false, this::onContactClick)
                        .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans))
                        .append(getString(com.norvatro.appsign.common.R.string.period))
                        .create();
            }
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.resubmit));
        } else {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approving));
            // 如果是经办人认证申请且待审核，则提示需由主负责人进行审核
            if (ApplyType.MANAGER.equals(fromType)) {
                // The format string is filled with the org manager's name from orgInfo, naming who
                // must approve the manager request.
                binding.tvReviewTips.setText(String.format(getString(R.string.org_wait_main_manager_audit), orgInfo.getOrgManagerName()));
            } else {
                binding.tvReviewTips.setText(com.norvatro.appsign.common.R.string.org_review_tips);
            }
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.refresh_approve_status));
        }
    }

    @Override
    protected View getContentView() {
        binding = OrgRegisterReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUpdateAuthReviewPresenter(new OrgUpdateAuthReviewModel(), this);
    }

    @Override
    public void initListener() {
        // Debounced so that fast repeated taps cannot start several navigations or reloads.
        ClickUtils.applySingleDebouncing(binding.tvMainBtn, this::onActionClick);
    }

    private void onContactClick(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    private void onActionClick(View view) {
        // Unlike showApplyDetail, only the exact codes "01", "02" and "00" trigger an action; any
        // other status makes the button do nothing.
        if ("01".equals(applyStatus.getAuditStatus())) {
            finish();
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            // 重新提交审核
            Router.getInstance().build("/org/OrgUpdateAuthActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", fromType).navigation();
            finish();
        } else if ("00".equals(applyStatus.getAuditStatus())) {
            // 再刷新
            refreshing = true;
            showLoading();
            new Handler().postDelayed(this::refresh, 250L);
        }
    }
}
