/*
 * Runs the organization-management page for the org id passed in by the router, and asks the
 * presenter to reload that org's info each time the page resumes. The presenter answers through
 * the OrgView callbacks. showOrgInfo picks which option rows to show, and showApplyStatus,
 * showApplyResult and showOrgGroups decide where each tap leads. The orgInfo field is set only by
 * showOrgInfo, and every click handler and dialog callback reads it, so the options work only
 * after the first info load. showNoData clears the stored org id, shows the exit-success message
 * and closes the page.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.org.binding.OrgManagerBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.common.widget.dialog.ZTBScanConfirmDialog;
import com.norvatro.appsign.org.bean.OrgGroupListBean;
import com.norvatro.appsign.org.mvp.model.OrgManagerModel;
import com.norvatro.appsign.org.mvp.presenter.OrgManagerPresenter;

import app.org.api2.OrgView;

import app.AppHelper;
import app.util.DateUtils;

import java.text.ParseException;
import java.util.List;

@Route(path = "/org/OrgManagerActivity")
public class OrgManagerActivity extends ZTBBaseLoadingPageActivity<OrgManagerPresenter> implements OrgView {


    /**
     * Marked for ARouter injection from the navigation extras. It is the only input to
     * loadOrgInfo.
     */
    @Autowired
    String orgId;

    private OrgManagerBinding binding;
    /**
     * Null until showOrgInfo first runs. showAuthTime writes into it, and every click path and
     * confirm callback reads it.
     */
    private OrgInfoBean orgInfo;

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.org.R.string.org_management);
    }

    @Override
    protected void onPageResumed() {
        super.onPageResumed();
        // Reloading on every resume means role or status changes made in pages opened from here
        // show up on return.
        initData();
    }

    /**
     * Reached only when an org manager taps quit. If the list passes the ObjectUtils check and holds
     * exactly one group with exactly one member, a cancellation dialog with a 5-second countdown
     * opens. Otherwise the normal quit dialog opens. Both confirm buttons call removeOrgGroup with
     * the same org id.
     */
    @Override
    public void showOrgGroups(List<OrgGroupListBean> list) {
        if (ObjectUtils.isNotEmpty(list)
                && list.size() == 1
                && list.get(0).getMemberList().size() == 1) {
            new ZTBScanConfirmDialog
                    .Builder(mContext)
                    .setTitleRes(com.norvatro.appsign.org.R.string.org_sure_cancellation_ask)
                    .setTipsRes(com.norvatro.appsign.org.R.string.org_cancellation_tips)
                    .setHintsRes(com.norvatro.appsign.org.R.string.org_cancellation_hints)
                    .setCancelable(false)
                    .setCountdownSeconds(5)
                    .setPositiveButton(com.norvatro.appsign.org.R.string.org_sure_cancellation, (dialog, which) -> {
                        showLoading();
                        mPresenter.removeOrgGroup(orgInfo.getOrgId());
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show();

        } else {
            showQuitOrgDialog();
        }
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        showContent();
        this.orgInfo = orgInfo;
        // The rows are chosen from the "01" flags in order of precedence. A legal representative
        // or org manager sees only the update-info row. A group manager sees only the
        // apply-org-manager row. Anyone else sees both apply rows.
        if ("01".equals(this.orgInfo.getIsOrgLegal())
                || "01".equals(this.orgInfo.getIsOrgManager())) {
            binding.orgUpdateInfoLayout.setVisibility(View.VISIBLE);
            binding.applyOrgManagerLayout.setVisibility(View.GONE);
            binding.applyGroupManagerLayout.setVisibility(View.GONE);
        } else {
            if ("01".equals(this.orgInfo.getIsGroupManager())) {
                binding.applyOrgManagerLayout.setVisibility(View.VISIBLE);
                binding.orgUpdateInfoLayout.setVisibility(View.GONE);
                binding.applyGroupManagerLayout.setVisibility(View.GONE);
            } else {
                binding.applyOrgManagerLayout.setVisibility(View.VISIBLE);
                binding.applyGroupManagerLayout.setVisibility(View.VISIBLE);
                binding.orgUpdateInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAuthTime(OrgAuthTimeDetail authTime) {
        // This attaches the expiry details to the current orgInfo, so it relies on showOrgInfo
        // having stored one. The update-info tap later reads the main manager expiry time from
        // here.
        orgInfo.setAuthTimeDetail(authTime);
    }

    @Override
    protected View getContentView() {
        // The binding is created only here, and showOrgInfo and initListener both use it, so this
        // must run before them.
        binding = OrgManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgManagerPresenter(new OrgManagerModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        // All five option views go through one debounced handler, so a quick double tap does not
        // start two loads or two navigations.
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.changeGroupLayout,
                        binding.applyOrgManagerLayout,
                        binding.applyGroupManagerLayout,
                        binding.orgUpdateInfoLayout,
                        binding.quitOrgText},
                view -> onOrgOptionClick(view));
    }

    private void onOrgOptionClick(View view) {

        // This is a plain if rather than part of the chain below, but the ids are distinct, so a
        // change-group tap matches nothing further down.
        if (view.getId() == com.norvatro.appsign.org.R.id.llChangeGroup) {
            showLoading();
            mPresenter.loadApplyDetail(orgInfo.getOrgId());
        }

        if (view.getId() == com.norvatro.appsign.org.R.id.llApplyOrgManager) {
            // Both apply rows open the same guide page with the current orgInfo. Only fromType
            // differs: 2 for org manager and 1 for group manager.
            ARouter.getInstance()
                    .build("/org/OrgApplyManagerGuideActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withInt("fromType", 2)
                    .navigation();
        } else if (view.getId() == com.norvatro.appsign.org.R.id.llApplyGroupManager) {
            ARouter.getInstance()
                    .build("/org/OrgApplyManagerGuideActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withInt("fromType", 1)
                    .navigation();
        } else if (view.getId() == com.norvatro.appsign.org.R.id.llOrgUpdateInfo) {
            // The expiry check runs only when the user is not the legal representative, expiry
            // details are present and the expiry string is non-empty. In every other case the tap
            // goes straight to loadApplyStatus.
            if (!("01".equals(orgInfo.getIsOrgLegal())
                    || null == orgInfo.getAuthTimeDetail()
                    || TextUtils.isEmpty(orgInfo.getAuthTimeDetail().getMainManagerExpireTime()))) {
                // The expiry string is parsed as yyyy-MM-dd to that day's start. If it parses to
                // T, the dialog appears from T + 86,400,000 ms onward. A ParseException is only
                // printed, and the tap continues to loadApplyStatus as if not expired.
                try {
                    // The main manager is treated as expired once the day after the expiry date has begun
                    if (DateUtils.parseTimeMillis("yyyy-MM-dd", orgInfo.getAuthTimeDetail().getMainManagerExpireTime()) + 24 * 3600 * 1000 <= System.currentTimeMillis()) {
                        new ZTBAlertDialog.AlertBuilder(mContext)
                                .setTitle(getString(R.string.prompt))
                                .setMessage(com.norvatro.appsign.org.R.string.org_main_manager_expired)
                                .setNegativeButton(getString(R.string.cancel), null)
                                .setPositiveButton(getString(R.string.update_now), new ExpiredUpdateClickListener(this))
                                .show();
                        // Returning here skips the loading indicator and the apply-status request,
                        // so only the dialog's update button moves things forward.
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            showLoading();
            mPresenter.loadApplyStatus(orgInfo.getOrgId());
        } else if (view.getId() == com.norvatro.appsign.org.R.id.tvQuitOrg) {
            // Only org managers trigger a group-list load, with an empty second argument. Its
            // result arrives in showOrgGroups, which chooses between the cancellation and quit
            // dialogs. Other users get the quit dialog directly.
            if ("01".equals(orgInfo.getIsOrgManager())) {
                mPresenter.loadOrgGroups(orgInfo.getOrgId(), "");
            } else {
                showQuitOrgDialog();
            }
        }
    }

    /**
     * Like the cancellation dialog, it cannot be dismissed by tapping outside. Here the confirm
     * countdown is 3 seconds instead of 5, and confirming shows loading before removeOrgGroup
     * runs.
     */
    private void showQuitOrgDialog() {
        new ZTBScanConfirmDialog
                .Builder(mContext)
                .setTitleRes(com.norvatro.appsign.org.R.string.org_exit_sure_ask)
                .setTipsRes(com.norvatro.appsign.org.R.string.org_exit_tips)
                .setHintsRes(com.norvatro.appsign.org.R.string.org_exit_hints)
                .setCancelable(false)
                .setCountdownSeconds(3)
                .setPositiveButton(com.norvatro.appsign.org.R.string.org_exit_sure, (dialog, which) -> {
                    showLoading();
                    mPresenter.removeOrgGroup(orgInfo.getOrgId());
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    public void initView() {

    }

    @Override
    public void showNoData() {
        // Clearing the stored org id first means later screens no longer see this org as current
        // once the page finishes.
        AppHelper.setOrgId(mContext, "");
        showMessage(getString(com.norvatro.appsign.org.R.string.org_exit_success));
        finish();
    }

    @Override
    public void showApplyStatus(ApplyStatusBean result) {
        // An audit status of "-1" or "01" opens the change-notice page with the agreement URL and
        // title. Any other status, including null, opens the update-review page. Both get the
        // current orgInfo.
        if ("-1".equals(result.getAuditStatus())
                || "01".equals(result.getAuditStatus())) {
            ARouter.getInstance()
                    .build("/org/OrgUpdateNoticeActivity")
                    .withString("url", AppHelper.getAgreementUrl("/org-change-notice.html"))
                    .withString("title", getString(com.norvatro.appsign.org.R.string.org_change_notice))
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/org/OrgUpdateReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        }
    }

    @Override
    public void showApplyResult(ApplyStatusBean result) {
        // The change-group result is split by the same two status values. "-1" or "01" opens the
        // change-group page, and anything else opens the change-group review page.
        if ("-1".equals(result.getAuditStatus())
                || "01".equals(result.getAuditStatus())) {
            ARouter.getInstance()
                    .build("/org/OrgChangeGroupActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/org/OrgChangeGroupReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        }
    }

    /**
     * A static nested class with an explicit activity reference. onClick reads the presenter and
     * orgInfo at click time, so it passes whatever orgInfo the latest showOrgInfo stored.
     */
    private static class ExpiredUpdateClickListener implements DialogInterface.OnClickListener {

        private final OrgManagerActivity activity;

        ExpiredUpdateClickListener(OrgManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.mPresenter.checkOrgUpdateAuth(activity.orgInfo);
        }
    }
}
