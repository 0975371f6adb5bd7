/*
 * Shows an organization's seals in a refreshable list and lets the user make, delete or open
 * seals, view make records and apply for a legal seal. Each refresh calls loadData. With fromType
 * 0 it first asks the presenter for the stored org's info, and showOrgInfo then continues into
 * loadOrgData; with any other fromType it goes straight to loadOrgData using the orgInfo from the
 * extras. loadOrgData asks the presenter for the seal list, the seal message and the auth check.
 * showSealList may then request the legal seal status, whose answers arrive through
 * showApplyLegalTips or onLegalSealStatus. orgInfo is the state these callbacks share.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.AppHelper;
import app.seal.binding.OrgSealListBinding;
import app.util.ClickThrottle;
import app.storage.PrefsUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.model.OrgSealModel;
import com.norvatro.appsign.seal.mvp.presenter.OrgSealPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.OrgSealAdapter;
import com.norvatro.appsign.seal.mvp.view.widget.GuideViewComponent;
import com.norvatro.appsign.seal.mvp.view.widget.OrgSealMakeTypeDialog;

import contract.OrgSealView;

import router.Router;

import java.util.List;

import guide.OrgGuideComponent;

@Route(path = "/seal/OrgSealListActivity")
public class OrgSealListActivity extends ZTBBaseListActivity<OrgSealPresenter, SealInfoBean> implements OrgSealView {
    /**
     * Inflated in getContentView; every view method here reads its children through it.
     */
    OrgSealListBinding binding;

    /**
     * 0 selects the mode where orgId comes from AppHelper and the org info is fetched, and where
     * the org switcher, the person-seal panel and the first-run guide are shown. Any other value
     * uses the orgInfo passed in.
     */
    @Autowired
    int fromType;
    @Autowired
    OrgInfoBean orgInfo;

    /**
     * Starts true to match the panel's initial on-screen position; only toggleSidePanel flips it.
     */
    private boolean expanded = true;
    /**
     * Only assigned when fromType is 0. An empty value means no org is selected, and the make and
     * record actions show a prompt instead of navigating.
     */
    private String orgId;

    private OrgSealAdapter sealAdapter;

    private void loadOrgData() {
        // The make-seal button is shown when either role flag is "01". INVISIBLE rather than GONE
        // keeps its layout space.
        binding.registerText.setVisibility("01".equals(orgInfo.getIsOrgManager()) || "01".equals(orgInfo.getIsOrgLegal()) ?
                View.VISIBLE : View.INVISIBLE);
        binding.registerText.setText(R.string.seal_make_seal_org);
        mPresenter.loadSealList(orgInfo.getOrgId());
        mPresenter.loadSealMessage(orgInfo.getOrgId());
        mPresenter.checkAuthExpired(orgInfo);
    }

    @Override
    public void hideSealMessage() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_org_seal);
    }

    @Override
    protected void onPageResumed() {
        // Re-reading the stored org id on every resume picks up an org chosen while away, for
        // example from the org list opened by orgLayout, before the first page reloads.
        if (fromType == 0) {
            orgId = AppHelper.getOrgId(mContext);
        }
        refreshFirstPage();
    }

    @Override
    public void reloadSealList() {
        refreshFirstPage();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // The whole seal list arrives in one response, so paging is switched off.
        return true;
    }

    @Override
    protected BaseQuickAdapter<SealInfoBean, BaseViewHolder> createAdapter() {
        // Kept as the concrete type so showApplyLegalTips can edit item flags and notify this
        // adapter directly.
        sealAdapter = new OrgSealAdapter();
        return sealAdapter;
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindListeners() {
        binding.orgLayout.setOnClickListener(OrgSealListActivity::openOrgList);
        binding.personSealLayout.setOnClickListener(OrgSealListActivity::openUserSealList);
        binding.expandIcon.setOnClickListener(this::toggleSidePanel);

        // Debounced so a quick double tap does not open two make-type dialogs.
        ClickUtils.applySingleDebouncing(binding.registerText, this::showMakeTypeDialog);

        getTitleBar().getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as showMakeTypeDialog: in fromType-0 mode with no org selected, a
                // prompt is shown instead of opening the records screen.
                if (fromType == 0 && TextUtils.isEmpty(orgId)) {
                    showMessage(getString(com.norvatro.appsign.common.R.string.please_select_org));
                    return;
                }
                Router.getInstance().build("/seal/OrgSealRecordActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .navigation();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_delete) {
                    // Drops repeated taps so only one confirmation dialog opens.
                    if (ClickThrottle.isRapidClick()) {
                        return;
                    }
                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle(getString(R.string.seal_sure_delete_seal))
                            .setMessage(getString(R.string.seal_delete_seal_tips))
                            .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The item is looked up by the captured position through the
                                    // activity's adapter field when the user confirms, not when
                                    // the tap happens.
                                    mPresenter.deleteSeal(orgInfo.getOrgId(), ((SealInfoBean) OrgSealListActivity.this.adapter.getItem(position)).getSealId(), orgInfo.getGroupId());
                                }
                            })
                            .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                            .show();
                } else if (view.getId() == R.id.tv_tips) {
                    // The tips text on a row opens the page listing supported platforms for legal
                    // seals.
                    Router.getInstance().build("/seal/LegalSealSupportPlatformActivity").navigation();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Router.getInstance().build("/seal/SealDetailActivity")
                        .withString("sealId", ((SealInfoBean) OrgSealListActivity.this.adapter.getItem(position)).getSealId())
                        .navigation();
            }
        });
    }

    @Override
    protected void bindViews() {
        // The title bar's right icon is the history button wired in bindListeners to open
        // OrgSealRecordActivity.
        getTitleBar().getRightImageView().setImageResource(com.norvatro.appsign.common.R.mipmap.icon_history);

        if (fromType == 0) {
            orgId = AppHelper.getOrgId(mContext);
            binding.orgLayout.setVisibility(View.VISIBLE);
            binding.personSealLayout.setVisibility(View.VISIBLE);

            // The 300 ms delay gives orgLayout time to be laid out before the guide highlights its
            // bounds. The guide only runs in fromType-0 mode, where that layout is visible.
            binding.orgLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showBeginnerGuide();
                }
            }, 300);
        }
    }

    private static void openOrgList(View view) {
        Router.getInstance().build("/org/OrgListActivity").navigation();
    }

    private static void openUserSealList(View view) {
        Router.getInstance().build("/seal/UserSealListActivity").navigation();
    }

    private void toggleSidePanel(View view) {
        // When expanded, the panel slides right so only a 45 dp strip stays visible; otherwise it
        // slides back. The icon is then set from the new state.
        if (expanded) {
            slideView(binding.personSealLayout, true);
        } else {
            slideView(binding.personSealLayout, false);
        }
        expanded = !expanded;
        if (expanded) {
            binding.expandIcon.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_expand_right);
        } else {
            binding.expandIcon.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_expand_left);
        }
    }

    private void showMakeTypeDialog(View view) {
        if (fromType == 0 && TextUtils.isEmpty(orgId)) {
            showMessage(getString(com.norvatro.appsign.common.R.string.please_select_org));
            return;
        }
        new OrgSealMakeTypeDialog(mContext, orgInfo).show();
    }

    /**
     * When isExpand is true, the view moves right by its width minus 45 dp. For example, a 300 px
     * wide view at density 3 gives 300 − 135 = 165 px, leaving 135 px on screen. When false, it
     * returns to translationX 0. Callers pass true to hide the panel.
     */
    public void slideView(View view, boolean isExpand) {
        float width = 0;
        if (isExpand) {
            width = view.getWidth() - com.blankj.utilcode.util.ConvertUtils.dp2px(45.0F);
        }
        view.animate()
                .translationX(width)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    private void showBeginnerGuide() {
        // The flag is written before the guide is shown, so it appears at most once even if the
        // screen is closed mid-guide.
        if (PrefsUtil.getBoolean2(mContext, "sp_seal_beginner", false))
            return;
        PrefsUtil.putBoolean(mContext, "sp_seal_beginner", true);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.orgLayout)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        // Chains the second guide, for the person-seal panel, once the org guide
                        // is dismissed.
                        showSealGuide();
                    }
                })
                .addComponent(new OrgGuideComponent())
                .createGuide()
                .show(getActivity());
    }

    private void showSealGuide() {
        GuideBuilder builder2 = new GuideBuilder();
        builder2.setTargetView(binding.personSealLayout)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .addComponent(new GuideViewComponent())
                .createGuide()
                .show(getActivity());
    }

    @Override
    public void onUpdateAuthStatus(ApplyStatusBean status, String fromType) {
        // Audit status "-1" or "01" opens the update-auth form; any other status opens the review
        // screen. The String parameter fromType shadows the int field and is forwarded as given.
        if ("-1".equals(status.getAuditStatus()) || "01".equals(status.getAuditStatus())) {
            Router.getInstance().build("/org/OrgUpdateAuthActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", fromType)
                    .navigation();
        } else {
            Router.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", fromType)
                    .navigation();
        }
    }

    @Override
    protected void loadData(int page) {
        // In fromType-0 mode with no org selected, null is bound instead of calling the presenter.
        if (fromType == 0) {
            if (!TextUtils.isEmpty(orgId)) {
                mPresenter.loadOrgInfo(orgId);
            } else {
                bindListData(null);
            }
        } else {
            loadOrgData();
        }
    }

    @Override
    public void showSealList(List<SealInfoBean> data) {
        // Only when the org flag isOrgLegal is "01" is every seal marked deletable; otherwise each
        // seal keeps the flag it arrived with.
        for (SealInfoBean seal : data) {
            if ("01".equals(orgInfo.getIsOrgLegal())) {
                seal.setShowDelete(true);
            }
        }
        bindListData(data);
        // The legal-seal status is queried, with false, only when isOrgLegal is "00" and
        // isOrgManager is "01". In every other case the apply area is hidden.
        if ("00".equals(orgInfo.getIsOrgLegal()) && "01".equals(orgInfo.getIsOrgManager())) {
            mPresenter.loadLegalSealStatus(orgInfo.getOrgId(), false);
        } else {
            binding.applyLegalLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected View getContentView() {
        binding = OrgSealListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSealPresenter(new OrgSealModel(), this);
    }

    @Override
    public void showOrgInfo(OrgInfoBean org) {
        // Stores the fetched org, so later callbacks and actions use it, shows its name, then
        // loads its seals.
        this.orgInfo = org;
        binding.orgNameText.setText(org.getOrgName());
        loadOrgData();
    }

    @Override
    public void onLegalSealStatus(LegalSealStatus status) {
        // Audit status "00" or "01" opens the apply form; any other status opens the review
        // screen.
        if ("00".equals(status.getAuditStatus()) || "01".equals(status.getAuditStatus())) {
            Router.getInstance().build("/seal/ApplyLegalSealActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        } else {
            Router.getInstance().build("/seal/ApplyLegalSealReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        }
    }

    @Override
    public void showApplyLegalTips(int visibility) {
        binding.applyLegalLayout.setVisibility(visibility);
        // Builds the tip text with a clickable "apply now" span. Tapping it shows loading and
        // re-queries the legal-seal status with true.
        SpanUtils.with(binding.noSealMsgText)
                .append(getString(R.string.seal_org_not_legal_auth)).append(getString(com.norvatro.appsign.common.R.string.apply_now))
                .setClickSpan(getColor(com.norvatro.appsign.common.R.color.blue_common), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        mPresenter.loadLegalSealStatus(orgInfo.getOrgId(), true);
                    }
                })
                .create();
        List<SealInfoBean> data = sealAdapter.getData();
        // This pass overrides the flags set in showSealList. Seals of type "06" lose the delete
        // button while the tip is visible and get it back when it is not; every other seal always
        // shows delete. For example, with visibility VISIBLE, a type "06" seal gets false and a
        // type "03" seal gets true.
        for (SealInfoBean res : data) {
            if ("06".equals(res.getSealType())) {
                if (visibility == View.VISIBLE) {
                    res.setShowDelete(false);
                } else {
                    res.setShowDelete(true);
                }
            } else {
                res.setShowDelete(true);
            }
        }
        sealAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSealMessage(String msg) {
        binding.msgText.setText(msg);
        // Reveals the header that hideSealMessage collapses with GONE.
        binding.headerLayout.setVisibility(View.VISIBLE);
    }
}
