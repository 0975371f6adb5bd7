/*
 * Shows how far a request to join an organization has got and lets the user act on it. refresh
 * asks the presenter for the state, and showJoinState, from the view interface, receives it. That
 * method stores the status and rebuilds the icon, title, tips and main button for one of six
 * cases, chosen by join type and status. Tappable spans in the tips lead to urging, withdrawing or
 * retrieving a lost manager, each handed to the presenter, and showJoinStep handles the answer to
 * a withdraw or an urge. What the main button does depends on the last stored status: it finishes,
 * reopens the organization detail page, or refreshes.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.org.binding.OrgJoinReviewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgJoinStateBean;
import com.norvatro.appsign.org.mvp.model.OrgJoinReviewModel;
import com.norvatro.appsign.org.mvp.presenter.OrgJoinReviewPresenter;

import app.org.api2.OrgJoinView;

import event.EventBusHelper;
import event.EventMessage;

import app.WeChatShare;
import app.util.ClickThrottle;

import constant.ApplyType;

import router.Router;

/**
 * 申请加入单位详情
 */
@Route(path = "/org/OrgJoinReviewActivity")
public class OrgJoinReviewActivity extends ZTBBaseReviewActivity<OrgJoinReviewPresenter> implements OrgJoinView {

    private OrgJoinReviewBinding binding;
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Last status received in showJoinState; it stays null until the first result, and in that
     * case the main button falls through to refreshing.
     */
    private String status;
    /**
     * Set only by a refresh started from the button, so showJoinState shows the refresh-success
     * message once for that result and then clears the flag; other loads show no message.
     */
    private boolean refreshing = false;

    @Override
    public void initContract() {
        mPresenter = new OrgJoinReviewPresenter(new OrgJoinReviewModel(), this);
    }

    @Override
    public void initListener() {
        binding.tvMainBtn.setOnClickListener(this::onActionClick);
    }

    private void refreshManually() {
        refreshing = true;
        refresh();
    }

    private void onActionClick(View view) {
        // Status "02", the one showJoinState draws with the approval-success icon and a finish
        // label, just closes the page.
        if ("02".equals(status)) {
            finish();
            return;
        }
        // Status "03", drawn as refused with a resubmit label, opens the organization detail page
        // with the same orgInfo and closes this one.
        if ("03".equals(status)) {
            Router.getInstance().build("/org/OrgDetailActivity").withSerializable("orgInfo", orgInfo).navigation();
            finish();
            return;
        }
        // Any other status, or none yet, shows loading and runs refreshManually after 250 ms, so
        // the result is announced as a refresh; the no-argument Handler posts to the looper of the
        // clicking thread.
        showLoading();
//        稍稍延迟后刷新
        new Handler().postDelayed(this::refreshManually, 250);
    }

    /**
     * 查看审批状态
     *
     * @param stateInfo 请求成功后的信息
     */
    @Override
    public void showJoinState(OrgJoinStateBean stateInfo) {
        // Runs again for each reload, so the branches below set texts and visibilities again over
        // those left by an earlier result.
        showContent();
        if (refreshing) {
            showMessage(getString(R.string.refresh_success));
            refreshing = false;
        }
        // Stored before the views are rebuilt, so onActionClick reacts to the status now on
        // screen.
        status = stateInfo.getStatus();
//        按加入类型区分显示
        if ("00".equals(stateInfo.getJoinType())) {
            if ("02".equals(stateInfo.getStatus())) {
//                审批成功，加入该单位
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review_success);
                binding.tvReviewStatus.setText(getString(R.string.approve_success));
                binding.tvMainBtn.setText(getString(R.string.finish));
                binding.tvReviewTips1.setVisibility(View.GONE);
                binding.tvReviewTips2.setVisibility(View.GONE);
                binding.tvReviewTips3.setVisibility(View.GONE);
                binding.tvGetBack.setVisibility(View.GONE);

            } else if ("03".equals(stateInfo.getStatus())) {
//                审批被拒绝
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review_refuse);
                binding.tvReviewStatus.setText(getString(R.string.approve_refuse));
                // The server message goes into the first tip, and the button reads resubmit, which
                // onActionClick turns into opening the detail page.
                binding.tvMainBtn.setText(getString(R.string.resubmit));
                binding.tvReviewTips1.setText(stateInfo.getMsg());
                binding.tvReviewTips2.setVisibility(View.GONE);
                binding.tvReviewTips3.setVisibility(View.GONE);
                binding.tvGetBack.setVisibility(View.GONE);

            } else {
//                等待审核
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review);
                binding.tvReviewStatus.setText(getString(R.string.approving));
                // Pending case: the lambda captures this stateInfo, so a tap on the urge span
                // judges the status as it was when drawn, not a later one.
                SpanUtils.with(binding.tvReviewTips2)
                        .append(getString(com.norvatro.appsign.org.R.string.org_tap_gently))
                        .append(getString(com.norvatro.appsign.org.R.string.org_urge_review))
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, v -> onUrgeClick(stateInfo, v))
                        .append(getString(com.norvatro.appsign.org.R.string.org_resend_apply_manager))
                        .create();

                binding.tvReviewTips2.setVisibility(View.VISIBLE);

                SpanUtils.with(binding.tvReviewTips1)
                        .append(getString(com.norvatro.appsign.org.R.string.org_have_to_your))
                        .append(stateInfo.getOrgGroupName() + getString(com.norvatro.appsign.org.R.string.org_manager_name) +
                                stateInfo.getManagerName())
                        .append(getString(com.norvatro.appsign.org.R.string.org_wait_review))
                        .create();

                SpanUtils.with(binding.tvReviewTips3)
                        .append(getString(com.norvatro.appsign.org.R.string.org_also_tap_gently))
                        .append(getString(com.norvatro.appsign.org.R.string.org_withdraw_space))
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onWithdrawSpanClick)
                        .append(getString(com.norvatro.appsign.org.R.string.org_withdraw_btn))
                        .create();

                binding.tvGetBack.setVisibility(View.VISIBLE);
                SpanUtils.with(binding.tvGetBack)
                        .append(getString(com.norvatro.appsign.org.R.string.org_manager_lose))
                        .append(" " + getString(com.norvatro.appsign.org.R.string.org_retrieve_group) + " ")
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, v -> onRetrieveGroupClick(stateInfo, v))
                        .create();
                // A transparent highlight hides the tint a TextView draws behind a tapped
                // clickable span.
                binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
            }
        } else {
            if ("02".equals(stateInfo.getStatus())) {
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review_success);
                binding.tvReviewStatus.setText(getString(R.string.approve_success));
                binding.tvMainBtn.setText(getString(R.string.finish));
                // This branch hides the whole llReview block, where the "00" branch hides each tip
                // on its own.
                binding.llReview.setVisibility(View.GONE);
                binding.tvGetBack.setVisibility(View.GONE);

            } else if ("03".equals(stateInfo.getStatus())) {

                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review_refuse);
                binding.tvReviewStatus.setText(getString(R.string.approve_refuse));

                // When the refusal message contains the customer-service phrase, that phrase
                // becomes a tappable span, and the text before and after it stays plain.
                if (stateInfo.getMsg().contains(getString(R.string.org_contact_service))) {
                    // Limit -1 keeps a trailing empty piece, so strings[1] exists whenever the
                    // phrase occurs: "A" followed by the phrase gives ["A", ""], while the default
                    // limit would drop the empty piece and leave one element.
                    String[] strings = stateInfo.getMsg().split(getString(R.string.org_contact_service), -1);
                    SpanUtils.with(binding.tvReviewTips1)
                            .append(strings[0])
                            .append(getString(R.string.org_contact_service))
                            .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onContactServiceClick)
                            .setBackgroundColor(ContextCompat.getColor(mContext, R.color.trans))
                            .append(strings[1])
                            .create();
                } else {
                    binding.tvReviewTips1.setText(stateInfo.getMsg());
                }

                binding.tvReviewTips2.setVisibility(View.GONE);
                binding.tvReviewTips3.setVisibility(View.GONE);
                binding.tvMainBtn.setText(getString(R.string.resubmit));
                binding.tvGetBack.setVisibility(View.GONE);
            } else {
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review);
                binding.tvReviewStatus.setText(getString(R.string.approving));

                // Same pending layout as the "00" branch, but the urge span calls onResendClick
                // and the retrieval span reports the main manager as lost for the whole
                // organization.
                binding.tvReviewTips2.setVisibility(View.VISIBLE);
                SpanUtils.with(binding.tvReviewTips2)
                        .append(getString(com.norvatro.appsign.org.R.string.org_tap_gently))
                        .append(getString(com.norvatro.appsign.org.R.string.org_urge_review))
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, v -> onResendClick(stateInfo, v))
                        .append(getString(com.norvatro.appsign.org.R.string.org_resend_apply))
                        .create();

                SpanUtils.with(binding.tvReviewTips1)
                        .append(getString(com.norvatro.appsign.org.R.string.org_have_to_your))
                        .append(getString(com.norvatro.appsign.org.R.string.org_main_manager_name) + stateInfo.getManagerName())
                        .append(getString(com.norvatro.appsign.org.R.string.org_wait_review))
                        .create();

                SpanUtils.with(binding.tvReviewTips3)
                        .append(getString(com.norvatro.appsign.org.R.string.org_also_tap_gently))
                        .append(getString(com.norvatro.appsign.org.R.string.org_withdraw_space))
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onWithdrawApprovingClick)
                        .append(getString(com.norvatro.appsign.org.R.string.org_withdraw_btn))
                        .create();

                binding.tvGetBack.setVisibility(View.VISIBLE);
                SpanUtils.with(binding.tvGetBack)
                        .append(getString(com.norvatro.appsign.org.R.string.org_main_manager_lose))
                        .append(" " + getString(com.norvatro.appsign.org.R.string.org_retrieve) + " ")
                        .setClickSpan(ContextCompat.getColor(mContext,
                                R.color.blue_common), false, v -> onManagerLoseClick(stateInfo, v))
                        .create();
                binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
            }
        }

    }

    /**
     * Urging resends only when the drawn status is "01"; any other pending status shows a prompt
     * dialog with the urge-timing message.
     */
    private void onUrgeClick(final OrgJoinStateBean stateBean, View view) {
        if ("01".equals(stateBean.getStatus())) {
            resendApply();
        } else {
            new ZTBAlertDialog.AlertBuilder(mContext).setTitle(getString(R.string.prompt)).setMessage(com.norvatro.appsign.org.R.string.org_urge_review_time)
                    .setPositiveButton(getString(R.string.confirm), null).show();
        }
    }

    private void onWithdrawSpanClick(View v) {
        showWithdrawDialog();
    }

    /**
     * Asks the presenter to check membership and proceed as a lost group manager, passing this
     * state's organization and group ids.
     */
    private void onRetrieveGroupClick(OrgJoinStateBean stateBean, View v) {
        mPresenter.checkJoinedAndProceed(stateBean.getOrgId(), stateBean.getOrgGroupId(), ApplyType.GROUP_MANAGER_LOST);
    }

    private void onContactServiceClick(View v) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    /**
     * Same as onUrgeClick, except that the dialog message is passed as a resolved string instead
     * of a resource id.
     */
    private void onResendClick(final OrgJoinStateBean stateBean, View view) {
        if ("01".equals(stateBean.getStatus())) {
            resendApply();
        } else {
            new ZTBAlertDialog.AlertBuilder(mContext).setTitle(getString(R.string.prompt)).setMessage(getString(com.norvatro.appsign.org.R.string.org_urge_review_time))
                    .setPositiveButton(getString(R.string.confirm), null).show();
        }
    }

    private void onWithdrawApprovingClick(View v) {
        showWithdrawDialog();
    }

    /**
     * Clears the highlight again, then reports a lost main manager, passing null as the group id,
     * unlike the group branch.
     */
    private void onManagerLoseClick(OrgJoinStateBean stateBean, View v) {
        binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
        mPresenter.checkJoinedAndProceed(stateBean.getOrgId(), null, ApplyType.MAIN_MANAGER_LOST);
    }

    @Override
    public void showJoinStep(int step) {
        if (step == 1) {//步骤为1代表撤销申请发送成功
            showMessage(getString(com.norvatro.appsign.org.R.string.org_withdraw_commit_success));
            // The "refresh" event is posted before finishing, so its subscribers can reload once
            // the withdrawal is sent.
            EventBusHelper.getInstance().post(new EventMessage("refresh", null));
            finish();
        } else {
            // Any step other than 1 is treated as a successful urge: the urge-success message is
            // shown and initData is called.
            showMessage(getString(com.norvatro.appsign.org.R.string.org_urge_success));
            initData();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.org.R.string.org_join);
    }

    @Override
    protected void refresh() {
        // Loads the state for orgInfo's organization; orgInfo must have come in as the "orgInfo"
        // extra, since nothing else in this class sets it.
        mPresenter.loadJoinState(orgInfo.getOrgId());
    }

    @Override
    protected View getContentView() {
        // Assigns binding, which initListener and showJoinState read, so this must run before
        // them.
        binding = OrgJoinReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void showWithdrawDialog() {
        // The throttle drops rapid repeat taps, so one confirm dialog opens; confirming calls
        // onWithdrawConfirmed, and cancelling does nothing.
        if (!ClickThrottle.isRapidClick()) {
            new ZTBAlertDialog.AlertBuilder(mContext).setTitle(getString(R.string.prompt)).setMessage(getString(com.norvatro.appsign.org.R.string.org_sure_withdraw))
                    .setPositiveButton(getString(R.string.confirm), this::onWithdrawConfirmed).setNegativeButton(getString(R.string.cancel), null).show();
        }
    }

    /**
     * Shows loading, then asks the presenter to withdraw; showJoinStep treats step 1 as the
     * withdrawal having been sent.
     */
    private void onWithdrawConfirmed(DialogInterface dialogInterface, int i) {
        showLoading();
        mPresenter.withdrawJoinApplication(orgInfo.getOrgId());
    }

    private void resendApply() {
        // Throttled like the withdraw dialog; shows loading, then asks the presenter to urge the
        // application for this organization.
        if (!ClickThrottle.isRapidClick()) {
            showLoading();
            mPresenter.urgeJoinApplication(orgInfo.getOrgId());
        }
    }
}
