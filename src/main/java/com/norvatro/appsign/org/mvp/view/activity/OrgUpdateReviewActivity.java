/*
 * Shows the review result of an organisation info change and lets the main button act on it.
 * refresh asks the presenter to load the status for orgInfo's id. showApplyStatus, the
 * ApplyStatusDisplayView callback, stores the response in applyStatus and sets the icon, texts and
 * button label for approved ("01"), refused ("02") or any other code. onStatusClick reads the same
 * applyStatus: approved closes the screen, refused routes back to the change notice page with
 * orgInfo, and "00" reloads the status after a short delay. An EventBus message of type "webView"
 * also closes the screen.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.AppHelper;
import app.WeChatShare;
import app.org.api2.ApplyStatusDisplayView;
import app.org.binding.OrgRegisterReviewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgUpdateReviewModel;
import com.norvatro.appsign.org.mvp.presenter.OrgUpdateReviewPresenter;

import router.Router;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

@Route(path = "/org/OrgUpdateReviewActivity")
public class OrgUpdateReviewActivity extends ZTBBaseReviewActivity<OrgUpdateReviewPresenter> implements ApplyStatusDisplayView {

    /**
     * Created in getContentView; every other method assumes it is already set.
     */
    private OrgRegisterReviewBinding binding;
    @Autowired
    OrgInfoBean orgInfo;

    /**
     * Holds the last status passed to showApplyStatus; it stays null until the first response, and
     * onStatusClick reads it.
     */
    private ApplyStatusBean applyStatus;

    /**
     * Set on a manual re-check and never cleared here, so every later status update also shows the
     * refresh-success message.
     */
    private boolean resubmitting = false;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_info_modify);
    }

    @Override
    protected void refresh() {
        // Only requests the status; the UI changes when showApplyStatus is called.
        mPresenter.loadReviewStatus(orgInfo.getOrgId());
    }

    @Override
    protected View getContentView() {
        binding = OrgRegisterReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUpdateReviewPresenter(new OrgUpdateReviewModel(), this);
    }

    @Override
    public void initListener() {
        // Single debouncing drops repeat taps inside the library's window, so one tap cannot route
        // or refresh twice.
        ClickUtils.applySingleDebouncing(binding.tvMainBtn, this::onStatusClick);
    }

    @Override
    public void initData() { }

    private void onStatusClick(View view) {
        // Each code is compared with the constant first, so a null code matches no branch and the
        // tap does nothing.
        if ("01".equals(applyStatus.getAuditStatus())) {
            finish();
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            // Refused: the change flow restarts at the notice page with the change-notice URL and
            // the same orgInfo, then this screen closes so it is not left on the back stack.
            Router.getInstance().build("/org/OrgUpdateNoticeActivity")
                .withString("url", AppHelper.getAgreementUrl("/org-change-notice.html"))
                .withString("title", getString(R.string.org_change_notice))
                .withSerializable("orgInfo", orgInfo)
                .navigation();
            finish();
        } else if ("00".equals(applyStatus.getAuditStatus())) {
            // Marks the next showApplyStatus as the answer to this tap, so it shows the
            // refresh-success message.
            resubmitting = true;
            showLoading();
            // Delays the reload by 250 ms after showing loading; the no-argument Handler uses this
            // thread's Looper, which is the main one for a click.
            new Handler().postDelayed(this::refresh, 250L);
        }
    }

    private void onContactClick(View v) {
        // Used as the click span on the contact text of a refused result.
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    @Override
    public boolean useEventBus() {
        // Turns on EventBus for this screen, which onEventBus below relies on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        String key = event.getType();

        // 根据tag处理自己的逻辑
        if ("webView".equals(key)) {
            // Closes this screen when a webView event arrives; all other types are ignored.
            finish();
        }
    }

    @Override
    public void showApplyStatus(ApplyStatusBean response) {
        // Switches from the loading state back to content before the branches update the views.
        showContent();

        applyStatus = response;
        if (resubmitting) {
            showMessage(getString(com.norvatro.appsign.common.R.string.refresh_success));
        }

        // Approved: success icon and text, the button becomes finish, and the tips line is hidden.
        if ("01".equals(applyStatus.getAuditStatus())) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_success);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_success));
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.finish));
            binding.tvReviewTips.setVisibility(View.GONE);
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_refuse);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approve_refuse));

            // SpanUtils styles apply to the last appended text, so only the contact-service part
            // is clickable, blue, not underlined and on a transparent highlight; create() writes
            // the result into tvReviewTips.
            SpanUtils.with(binding.tvReviewTips)
                .append(response.getAuditOpinion())
                .append(getString(com.norvatro.appsign.common.R.string.org_has_problem))
                .append(getString(com.norvatro.appsign.common.R.string.org_contact_service))
                .setClickSpan(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common), false, this::onContactClick)
                .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans))
                .append(getString(com.norvatro.appsign.common.R.string.period))
                .create();

            // The button becomes resubmit, which onStatusClick handles by going to the notice
            // page.
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.resubmit));
        } else {
            binding.ivReview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review);
            binding.tvReview.setText(getString(com.norvatro.appsign.common.R.string.approving));
            binding.tvReviewTips.setText(com.norvatro.appsign.common.R.string.org_review_tips);
            binding.tvMainBtn.setText(getString(com.norvatro.appsign.common.R.string.refresh_approve_status));
        }
    }
}
