/*
 * Certificate platform list with two modes chosen by fromType: 0 lists the signed-in user's
 * certificates, and any other value lists an organisation's. On each resume the stored org id is
 * read again and the first page is refreshed, which leads to loadData. In personal mode loadData
 * builds an OrgInfoBean for the user and asks the presenter for certificates; in org mode it asks
 * for the org first, and showOrgInfo then requests that org's certificates. showOrgPlatforms binds
 * whatever list comes back. orgInfo and currentOrgId are shared state that the click handlers read
 * when they route to the detail and pay screens.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.cert.mvp.model.CertManageModel;
import com.norvatro.appsign.cert.mvp.presenter.CertManagePresenter;
import com.norvatro.appsign.cert.mvp.view.adapter.CertPlatformAdapter;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import java.util.List;

import app.AppHelper;

import app.storage.PrefsUtil;

import app.cert.api2.OrgInfoView;

import app.cert.binding.ManageBinding;

import router.Router;

import guide.BeginnerGuideComponent;

import component.ExpandGuideComponent;

@Route(path = "/cert/CertManagerActivity")
public class CertManagerActivity extends ZTBBaseListActivity<CertManagePresenter, CertPlatformBean> implements OrgInfoView {
    /**
     * Org whose certificates are shown and passed on to the detail and pay screens. loadData
     * replaces it in personal mode and showOrgInfo replaces it in org mode.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * 0 selects personal mode; any other value takes the org branches in getTitleText, bindViews
     * and loadData.
     */
    @Autowired
    int fromType;

    private ManageBinding binding;

    /**
     * Set from AppHelper.getOrgId in bindViews and on every resume. Null or empty makes loadData
     * show the empty state and, when fromType is 1, blocks the pay screen.
     */
    private String currentOrgId;
    /**
     * Starts true and is flipped after each animation in onExpandToggleClick.
     */
    private boolean expanded = true;

    @Override
    protected String getTitleText() {
        return getString(fromType == 0 ? com.norvatro.appsign.cert.R.string.cert_user
                : com.norvatro.appsign.cert.R.string.cert_org);
    }

    @Override
    protected void onPageResumed() {
        // Reading the id again on each resume means the next load uses any org id stored while
        // this screen was hidden.
        currentOrgId = AppHelper.getOrgId(mContext);
        refreshFirstPage();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new CertPlatformAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void showOrgPlatforms(List<CertPlatformBean> platformList) {
        bindListData(platformList);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void bindListeners() {
        // The two static handlers use nothing from the instance; the other three read binding,
        // adapter or fields.
        binding.llOrg.setOnClickListener(CertManagerActivity::openOrgList);
        binding.flPersonCert.setOnClickListener(CertManagerActivity::openCertManager);
        binding.ivExpand.setOnClickListener(this::onExpandToggleClick);
        adapter.setOnItemClickListener(this::onPlatformItemClick);
        binding.tvApply.setOnClickListener(this::onBuyCertClick);
    }

    @Override
    protected void bindViews() {
        // tvApply's text is only set in personal mode, so in org mode it keeps the text the layout
        // gives it.
        if (fromType == 0) {
            binding.llOrg.setVisibility(View.GONE);
            binding.flPersonCert.setVisibility(View.GONE);

            binding.tvTips.setText(com.norvatro.appsign.cert.R.string.cert_person_tips);
            binding.tvApply.setText(com.norvatro.appsign.cert.R.string.cert_buy_user_cert);

        } else {
            binding.llOrg.setVisibility(View.VISIBLE);
            binding.flPersonCert.setVisibility(View.VISIBLE);

            binding.tvTips.setText(com.norvatro.appsign.cert.R.string.cert_org_tips);
            currentOrgId = AppHelper.getOrgId(mContext);

            // Posting to llOrg runs the guide after the view is attached and laid out, so the
            // highlight gets real bounds.
            binding.llOrg.post(this::showBeginnerGuide);
        }
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfoBean) {

        // Later clicks send this loaded org. The certificate search uses the org id returned here,
        // not currentOrgId.
        orgInfo = orgInfoBean;
        binding.tvOrgName.setText(orgInfo.getOrgName());

        mPresenter.searchManageCerts(orgInfo.getOrgId());
    }

    @Override
    protected void loadData(int curPage) {
        if (fromType == 0) {
            UserInfo user = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
            // An id of "-1" plus the user's name and portrait give the personal mode an orgInfo,
            // so the detail and pay screens still receive one.
            orgInfo = new OrgInfoBean("-1", user.getRealName(), user.getHeadPortrait());
            mPresenter.loadManageCerts();

        } else {
            // TextUtils.isEmpty treats null and "" alike, so either one skips the request and
            // shows the empty state.
            if (!TextUtils.isEmpty(currentOrgId)) {
                mPresenter.loadOrgInfo(currentOrgId);
            } else {
                showEmpty();
            }
        }
    }

    @Override
    protected View getContentView() {
        // binding is only assigned here, so any method that uses it before this call throws
        // NullPointerException.
        binding = ManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CertManagePresenter(new CertManageModel(), this);
    }

    private static void openOrgList(View v) {
        Router.getInstance().build("/org/OrgListActivity").navigation();
    }

    private static void openCertManager(View view) {
        // Opens this same route again with the int extra "from" set to 1.
        Router.getInstance().build("/cert/CertManagerActivity")
                .withInt("from", 1)
                .navigation();
    }

    private void onExpandToggleClick(View v) {
        // The old value of expanded is passed: when it is true the panel slides right, leaving a
        // strip showing. The flip then picks the icon for the new state. For example, the first
        // click slides the panel out, expanded becomes false, and icon_expand_left is shown.
        animateExpand(binding.flPersonCert, expanded);

        expanded = !expanded;

        if (expanded) {
            binding.ivExpand.setImageResource(R.mipmap.icon_expand_right);
        } else {
            binding.ivExpand.setImageResource(R.mipmap.icon_expand_left);
        }
    }

    public void animateExpand(View view, boolean expand) {

        // With expand true the view shifts right by its width less ConvertUtils.dp2px(45.0F), leaving that
        // strip on screen. For example, a width of 400 and a result of 135 give a shift of 265.
        // With false it returns to its laid-out position.
        float targetX = expand ? view.getWidth() - ConvertUtils.dp2px(45.0F) : 0f;

        // translationX is an absolute target, so repeated clicks alternate between the shifted
        // position and 0 rather than adding up.
        view.animate()
                .translationX(targetX)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    private void onPlatformItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read through this.adapter, the activity field, because the lambda's own
        // adapter parameter hides it.
        Router.getInstance().build("/cert/CertDetailActivity")
                .withSerializable("platform", this.adapter.getItem(position))
                .withSerializable("orgInfo", orgInfo)
                .withInt("fromType", fromType)
                .navigation();
    }

    private void onBuyCertClick(View v) {
        // The default of true means the dialog shows until one of its buttons is pressed, since
        // both buttons store false.
        boolean isFirstBuyPerson = PrefsUtil.getBoolean2(mContext, "sp_first_buy_person", true);
        // Example: fromType 0 on first use shows the dialog, and after that goes straight to pay.
        // fromType 1 with an empty currentOrgId shows a message, and with an org it goes to pay.
        // Any other fromType goes straight to pay.
        if (fromType == 0 && isFirstBuyPerson) {
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(getString(com.norvatro.appsign.cert.R.string.cert_person_first_tips_title))
                    .setMessage(getString(com.norvatro.appsign.cert.R.string.cert_person_first_tips))
                    .setNegativeButton(com.norvatro.appsign.cert.R.string.cert_org, new FirstBuyExitClickListener(this))
                    .setPositiveButton(com.norvatro.appsign.cert.R.string.cert_user, new FirstBuyPayClickListener(this))
                    .show();

        } else {
            if (fromType == 1 && TextUtils.isEmpty(currentOrgId)) {
                showMessage(getString(R.string.please_select_org));

            } else {
                Router.getInstance().build("/cert/CertPayActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .navigation();
            }
        }
    }

    private void showBeginnerGuide() {
        // The flag is stored as true before the guide is shown, so the guide pair appears once
        // even if it is interrupted.
        boolean isShowBeginnerGuide = PrefsUtil.getBoolean2(mContext, "sp_cert_beginner", false);
        if (!isShowBeginnerGuide) {
            PrefsUtil.putBoolean(mContext, "sp_cert_beginner", true);
            new GuideBuilder()
                    .setTargetView(binding.llOrg)
                    .setAlpha(150)
                    .setHighTargetCorner(20)
                    .setHighTargetPadding(10)
                    .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {

                        }

                        @Override
                        public void onDismiss() {
                            // Chaining the second guide to this dismissal keeps the two overlays
                            // from showing at the same time.
                            showExpandGuide();
                        }
                    })
                    .addComponent(new BeginnerGuideComponent())
                    .createGuide()
                    .show(getActivity());
        }
    }

    private void showExpandGuide() {
        // No preference gates this guide; it appears each time the first guide is dismissed, and
        // that only happens after showBeginnerGuide has shown it.
        new GuideBuilder()
                .setTargetView(binding.tvApply)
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
                .addComponent(new ExpandGuideComponent())
                .createGuide()
                .show(getActivity());
    }
}
