/*
 * Shows the home page of the currently stored organization. The presenter loads that organization
 * and answers through showOrgInfo, showCommonResult, showAuthTime and showApplyWithMessage.
 * showOrgInfo keeps the returned bean in orgInfo, which later menu clicks, expiry-row clicks and
 * guide steps all read, so those handlers rely on a load having succeeded first. After a load
 * while the page is visible, a one-time chain of guide overlays runs. Authorization expiry times
 * are loaded only when that chain ends, or at once if it was already shown. The page reloads on
 * first data init, when it is shown again after being hidden, and when it becomes visible again.
 */
package com.norvatro.appsign.org.mvp.view.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.org.binding.OrgFragmentBinding;

import constant.ApplyType;

import app.org.api2.OrgApplyView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.fragment.ZTBBaseLoadingPageFragment;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgModel;
import com.norvatro.appsign.org.mvp.presenter.OrgPresenter;
import com.norvatro.appsign.org.mvp.view.activity.OrgListActivity;

import event.EventBusHelper;
import event.EventMessage;

import guide.LegalGuide;
import guide.OrgGuide;
import guide.OrgManagerGuide;
import guide.RefreshGuide;

import app.AppHelper;

import app.util.DateUtils;
import app.storage.PrefsUtil;

@Route(path = "/org/OrgFragment")
public class OrgFragment extends ZTBBaseLoadingPageFragment<OrgPresenter> implements OrgApplyView {

    /**
     * The last organization successfully loaded. It stays null until showOrgInfo receives a bean
     * with a non-empty orgId, and every click handler and guide step that reads it assumes it is
     * already set.
     */
    private OrgInfoBean orgInfo;
    private OrgFragmentBinding binding;

    @Override
    public void initData() {
        refreshOrgInfo();
    }

    @Override
    public void initContract() {
        presenter = new OrgPresenter(new OrgModel(), this);
    }

    @Override
    public void initView() {
        getTitleBar().hideLeftView();
        getTitleBar().getRightImageView().setImageResource(com.norvatro.appsign.common.R.mipmap.icon_org_list);
        // The right title icon opens the organization list with a bottom slide-in. The handler is
        // static because it needs no fragment state.
        getTitleBar().getRightImageView().setOnClickListener(OrgFragment::openOrgList);
    }

    @Override
    public void initListener() {
        // Debouncing means a quick double tap opens only one screen. All nine rows share
        // onMenuClick, which dispatches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.llOrgInfo, binding.llOrgManager, binding.llSeal, binding.llCert, binding.llOrgHelpCentre, binding.llApply, binding.llApplyManager, binding.llOperationRecord, binding.llWaitTask}, this::onMenuClick);
        // Each expiry row asks for the apply status of one authorization type. The answer arrives
        // in showApplyWithMessage together with that same type, and there it decides which screen
        // opens next.
        binding.expiredTimeViewMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadApplyStatus(orgInfo.getOrgId(), orgInfo.getGroupId(), ApplyType.MAIN_MANAGER);
            }
        });
        binding.expiredTimeViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadApplyStatus(orgInfo.getOrgId(), orgInfo.getGroupId(), ApplyType.MANAGER);
            }
        });
        binding.expiredTimeViewLegal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadApplyStatus(orgInfo.getOrgId(), orgInfo.getGroupId(), ApplyType.LEGAL_SEAL);
            }
        });
    }

    /**
     * Routes each menu row to its screen, passing either the current orgInfo or its id. A view id
     * that matches no branch does nothing.
     */
    private void onMenuClick(View v) {
        if (v.getId() == R.id.llOrgInfo) { //机构基本信息
            ARouter.getInstance().build("/org/OrgBaseInfoActivity").withString("orgId", orgInfo.getOrgId()).navigation();
        } else if (v.getId() == R.id.llOrgManager) { //机构管理员
            ARouter.getInstance().build("/org/OrgManagerActivity").withString("orgId", orgInfo.getOrgId()).navigation();
        } else if (v.getId() == R.id.llApply) { //机构授权查询
            ARouter.getInstance().build("/org/OrgAuthorizationListActivity").withSerializable("orgInfo", orgInfo).withBoolean("isApply", true).navigation();
        } else if (v.getId() == R.id.llApplyManager) {        //机构权证查询
            ARouter.getInstance().build("/org/OrgAuthorizationListActivity").withSerializable("orgInfo", orgInfo).withBoolean("isApply", false).navigation();
        } else if (v.getId() == R.id.ll_seal) {
            //机构印鉴
            ARouter.getInstance().build("/seal/OrgSealListActivity").withInt("fromType", 1).withSerializable("orgInfo", orgInfo).navigation();
        } else if (v.getId() == R.id.llCert) {
            //机构证书
            ARouter.getInstance().build("/cert/CertListActivity").withSerializable("orgInfo", orgInfo).withInt("fromType", 1).navigation();
        } else if (v.getId() == R.id.llOrgHelpCentre) {
            //机构帮助中心
            ARouter.getInstance().build("/my/HotProblemActivity").withInt("fromType", 2).navigation();
        } else if (v.getId() == R.id.llOperationRecord){
            ARouter.getInstance().build("/scan/ScanOperationRecordActivity").withSerializable("orgInfo", orgInfo).navigation();
        } else if (v.getId() == R.id.llWaitTask) {
            // The wait-task screen receives both the org id and the full bean, plus a fixed type
            // string.
            ARouter.getInstance().build("/org/OrgWaitTaskActivity").withString("orgId", orgInfo.getOrgId()).withSerializable("orgInfo", orgInfo).withString("type", "00").navigation();
        }
    }

    private static void openOrgList(View v) {
        ActivityUtils.startActivity(OrgListActivity.class, com.norvatro.appsign.common.R.anim.anim_bottom_in, com.norvatro.appsign.common.R.anim.anim_bottom_out);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The page also reloads from the stored org id each time it is shown again, so an
        // organization selected while it was hidden is displayed.
        if (!hidden) {
            refreshOrgInfo();
        }
    }

    @Override
    protected void onRevisible() {
        refreshOrgInfo();
    }

    /**
     * Does nothing when no org id is stored, so the page keeps what it last showed. Otherwise the
     * presenter loads that id and answers through showOrgInfo.
     */
    private void refreshOrgInfo() {
        if (TextUtils.isEmpty(AppHelper.getOrgId(context))) {
            return;
        }
        presenter.loadOrgInfo(AppHelper.getOrgId(context));
    }

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.common.R.string.org);
    }

    @Override
    public void showCommonResult(CommonBean commonBean) {
        // The badge is capped at two digits: a count of 150 shows "99", a count of 7 shows "7",
        // and zero or less hides the badge.
        if (commonBean.getWaitTaskCount() > 0) {
            if (commonBean.getWaitTaskCount() > 99) {
                binding.tvTaskCount.setText("99");
            } else {
                binding.tvTaskCount.setText(String.valueOf(commonBean.getWaitTaskCount()));
            }
            binding.tvTaskCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvTaskCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        // showContent runs first, so the loading page is replaced even when the response carries
        // no org id.
        showContent();
        // An empty orgId means no organization can be shown. The message from the bean goes into a
        // dialog, and its confirm button posts the exit event.
        if (TextUtils.isEmpty(orgInfo.getOrgId())) {
            // No dialog appears while this page or its parent is hidden. The stored id is also
            // left untouched in that case, so the next visible load repeats this check.
            if (isHidden() || (getParentFragment() != null && getParentFragment().isHidden())) {
                return;
            }
            // Once the stored id is cleared, refreshOrgInfo returns early until another
            // organization is chosen.
            AppHelper.setOrgId(context, "");
            new ZTBAlertDialog.AlertBuilder(context)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(orgInfo.getMsg())
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), OrgFragment::exitOrgHome)
                    .show();
        } else {
            // Scrolls to the top only when switching to a different organization; reloading the
            // same one keeps the scroll position. On the first load orgInfo is still null, so
            // nothing scrolls.
            if (this.orgInfo != null && !this.orgInfo.getOrgId().equals(orgInfo.getOrgId())) {
                binding.scrollView.scrollTo(0, 0);
            }
            this.orgInfo = orgInfo;
            binding.tvOrgName.setText(this.orgInfo.getOrgName());
            binding.tvOrgCode.setText(this.orgInfo.getOrgCode());

            // The new bean's role flags decide which menu rows show. The wait-task count requested
            // next arrives in showCommonResult.
            updateMenuVisibility();
            presenter.loadCommonBean(orgInfo.getOrgId());

            if (this.orgInfo != null && !isHidden() && (getParentFragment() == null || !getParentFragment().isHidden())) {
                // Posting to a view runs the guide after the current layout pass, so the views it
                // highlights already have their positions.
                binding.llApply.post(new Runnable() {
                    @Override
                    public void run() {
                        showOrgGuideStep();
                    }
                });
            }
        }
    }

    @Override
    protected View getContentView() {
        binding = OrgFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Fills tv from the day count that DateUtils.daysBetween returns for expiredTime. Below 0
     * shows the expired text and 0 shows the expires-today text. From 1 to 15 it shows the remain
     * text, the number in blue and the day text; for example, 7 gives remain, "7", day. Above 15,
     * or when parsing throws, it shows the raw string.
     */
    public void setExpireText(TextView tv, String expiredTime) {
        SpanUtils spanUtils = SpanUtils.with(tv);
        try {
            int days = DateUtils.daysBetween(expiredTime, "yyyy-MM-dd");
            if (days < 0) {
                //过期
                spanUtils.append(getString(com.norvatro.appsign.common.R.string.expired_up)).setForegroundColor(ContextCompat.getColor(context, com.norvatro.appsign.common.R.color.blue_common));
            } else if (days == 0) {
                //今天过期
                spanUtils.append(getString(com.norvatro.appsign.common.R.string.main_today_expired)).setForegroundColor(ContextCompat.getColor(context, com.norvatro.appsign.common.R.color.blue_common));
            } else if (days <= 15) {
                //即将过期
                spanUtils.append(getString(R.string.org_remain)).append(String.valueOf(days)).setForegroundColor(ContextCompat.getColor(context, com.norvatro.appsign.common.R.color.blue_common)).append(getString(R.string.org_day));
            } else {
                //其他
                spanUtils.append(expiredTime);
            }
        } catch (Exception e) {
            //其他
            spanUtils.append(expiredTime);
        }
        // create() writes the built spans into the TextView given to SpanUtils.with; without it
        // the label is not updated.
        spanUtils.create();
    }

    @Override
    public void showApplyWithMessage(ApplyStatusBean applyStatusBean, String applyType) {
        // Audit statuses "-1" and "01" open a new application; any other value, null included,
        // opens the review screen. The type from the clicked row is passed on as fromType.
        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
            //重新发起申请
            ARouter.getInstance().build("/org/OrgUpdateAuthActivity").withSerializable("orgInfo", orgInfo).withString("fromType", applyType).navigation();
        } else {
            //去复审
            ARouter.getInstance().build("/org/OrgUpdateAuthReviewActivity").withSerializable("orgInfo", orgInfo).withString("fromType", applyType).navigation();
        }
    }

    @Override
    public void showAuthTime(OrgAuthTimeDetail orgAuthTime) {
        // Counts the expiry rows made visible. Each row needs its role flag and a non-empty time.
        // The main and legal-seal rows follow the org-manager flag, while the group row needs the
        // group-manager flag without the org-manager flag.
        int expiredCount = 0;
        if ("01".equals(orgInfo.getIsOrgManager()) && !TextUtils.isEmpty(orgAuthTime.getMainManagerExpireTime())) {
            binding.expiredTimeViewMain.setVisibility(View.VISIBLE);
            setExpireText(binding.tvExpiredTimeMain, orgAuthTime.getMainManagerExpireTime());
            expiredCount++;
        } else {
            binding.expiredTimeViewMain.setVisibility(View.GONE);
        }
        if ("01".equals(orgInfo.getIsOrgManager()) && !TextUtils.isEmpty(orgAuthTime.getLegalSealExpireTime())) {
            binding.expiredTimeViewLegal.setVisibility(View.VISIBLE);
            setExpireText(binding.tvExpiredTimeLegal, orgAuthTime.getLegalSealExpireTime());
            expiredCount++;
        } else {
            binding.expiredTimeViewLegal.setVisibility(View.GONE);
        }
        if ("01".equals(orgInfo.getIsGroupManager()) && !"01".equals(orgInfo.getIsOrgManager()) && !TextUtils.isEmpty(orgAuthTime.getManagerExpireTime())) {
            binding.expiredTimeViewGroup.setVisibility(View.VISIBLE);
            setExpireText(binding.tvExpiredTimeGroup, orgAuthTime.getManagerExpireTime());
            expiredCount++;
        } else {
            binding.expiredTimeViewGroup.setVisibility(View.GONE);
        }
        // The container shows only if at least one row is visible and isOrgLegal is not "01". For
        // example, an org manager with only a legal-seal time gets a count of 1 and sees the
        // block.
        binding.expiredTimeView.setVisibility(expiredCount != 0 && !"01".equals(orgInfo.getIsOrgLegal()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The branches are checked in order, so the isOrgLegal flag takes precedence over the manager
     * flags. Legal users lose llApply but get wait tasks and llApplyManager. Managers see all
     * three rows, and everyone else sees only llApply.
     */
    private void updateMenuVisibility() {

        if ("01".equals(orgInfo.getIsOrgLegal())) {
            //法人
            binding.llWaitTask.setVisibility(View.VISIBLE);
            binding.llApplyManager.setVisibility(View.VISIBLE);
            binding.llApply.setVisibility(View.GONE);
        } else if ("01".equals(orgInfo.getIsGroupManager()) || "01".equals(orgInfo.getIsOrgManager())) {
            //管理员、集团管理员
            binding.llWaitTask.setVisibility(View.VISIBLE);
            binding.llApply.setVisibility(View.VISIBLE);
            binding.llApplyManager.setVisibility(View.VISIBLE);
        } else {
            //其他
            binding.llWaitTask.setVisibility(View.GONE);
            binding.llApplyManager.setVisibility(View.GONE);
            binding.llApply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tour's path depends on role. A legal user sees the icon, llApplyManager, then
     * llOrgManager. A manager sees the icon, llApplyManager, llApply, then llOrgManager. Anyone
     * else sees the icon, llApply, then llOrgManager. When the preference is already true, the
     * tour is skipped and auth times load at once.
     */
    private void showOrgGuideStep() {
        if (PrefsUtil.getBoolean(context, "sp_guide_org", false)) {
            presenter.loadAuthTimeDetail(AppHelper.getOrgId(context));
            return;
        }
        // The flag is written before the first overlay appears, so a tour left halfway is not
        // shown again.
        PrefsUtil.putBoolean(context, "sp_guide_org", true);
        GuideBuilder builder = new GuideBuilder();

        GuideBuilder.OnVisibilityChangedListener mStepListener = new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                // After the org-list icon, a user with any of the three role flags goes to the
                // llApplyManager step; everyone else skips to the llApply step.
                if ("01".equals(orgInfo.getIsOrgManager()) || "01".equals(orgInfo.getIsGroupManager()) || "01".equals(orgInfo.getIsOrgLegal())) {
                    showLegalGuide();
                } else {
                    showLegalSealGuide();
                }

            }

            @Override
            public void onShown() {

            }
        };

        // The first step highlights the title bar's org-list icon.
        builder.setTargetView(getTitleBar().getRightImageView())
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPaddingTop(5)
                .setHighTargetPaddingBottom(15)
                .setHighTargetPaddingLeft(5)
                .setHighTargetPaddingRight(5)
                .setOnVisibilityChangedListener(mStepListener)
                .addComponent(new OrgGuide())
                .createGuide()
                .show(getActivity());
    }

    private void showLegalGuide() {
        GuideBuilder builder = new GuideBuilder();

        GuideBuilder.OnVisibilityChangedListener mStepListener = new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                // Legal users skip the llApply step, because updateMenuVisibility hides llApply
                // for them.
                if ("01".equals(orgInfo.getIsOrgLegal())) {
                    showRefreshGuideStep();
                } else {
                    showLegalSealGuide();
                }
            }

            @Override
            public void onShown() {

            }
        };

        builder.setTargetView(binding.llApplyManager)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPaddingTop(5)
                .setHighTargetPaddingBottom(15)
                .setHighTargetPaddingLeft(5)
                .setHighTargetPaddingRight(5)
                .setOnVisibilityChangedListener(mStepListener)
                .addComponent(new LegalGuide())
                .createGuide()
                .show(getActivity());

    }

    private void showLegalSealGuide() {
        GuideBuilder builder = new GuideBuilder();

        GuideBuilder.OnVisibilityChangedListener mStepListener = new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                showRefreshGuideStep();
            }

            @Override
            public void onShown() {

            }
        };

        // OrgManagerGuide receives whether the user is an org or group manager, the same flags
        // that decide the manager menu branch.
        builder.setTargetView(binding.llApply)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPaddingTop(5)
                .setHighTargetPaddingBottom(15)
                .setHighTargetPaddingLeft(5)
                .setHighTargetPaddingRight(5)
                .setOnVisibilityChangedListener(mStepListener)
                .addComponent(new OrgManagerGuide("01".equals(orgInfo.getIsOrgManager()) || "01".equals(orgInfo.getIsGroupManager())))
                .createGuide()
                .show(getActivity());
    }

    /**
     * Every path of the tour ends here. Its dismissal is where the tour loads auth times, so
     * showAuthTime is reached only after the guide is closed.
     */
    private void showRefreshGuideStep() {
        GuideBuilder builder = new GuideBuilder();

        GuideBuilder.OnVisibilityChangedListener mStepListener = new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                presenter.loadAuthTimeDetail(AppHelper.getOrgId(context));
            }

            @Override
            public void onShown() {

            }
        };

        builder.setTargetView(binding.llOrgManager)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPaddingTop(5)
                .setHighTargetPaddingBottom(15)
                .setHighTargetPaddingLeft(5)
                .setHighTargetPaddingRight(5)
                .setOnVisibilityChangedListener(mStepListener)
                .addComponent(new RefreshGuide(orgInfo))
                .createGuide()
                .show(getActivity());
    }

    /**
     * Only posts the exit_org_home event; closing the page is left to whichever subscriber handles
     * that event.
     */
    private static void exitOrgHome(DialogInterface dialog, int which) {
        //关闭当前机构账户首页
        EventBusHelper.getInstance().post(new EventMessage("exit_org_home", null));
    }
}
