/*
 * Shows the signed-in user's profile page and sends taps on its entries to other screens.
 * initContract builds a MyPresenter that is given this fragment as its ProfileView, and initData
 * asks it to load the user. The result comes back through showUserProfile, which stores it in
 * userInfo, redraws the header and cache-saves it. Each time the fragment becomes visible again,
 * through onRevisible or onHiddenChanged, the load runs again. Clicks on the listed views share
 * one debounced handler that picks a router path by view id, and some paths first require a login
 * check.
 */
package com.norvatro.appsign.user.mvp.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.fragment.BaseMvpFragment;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.MyModel;
import com.norvatro.appsign.user.mvp.presenter.MyPresenter;
import com.norvatro.appsign.utils.StatusBarUtil;

import app.ImageLoader;

import app.ui.contract.ProfileView;

import app.user.binding.MyFragmentBinding;

/**
 * The ARouter path lets other modules build this fragment by path, without a class reference.
 */
@Route(path = "/my/MyFragment")
public class MyFragment extends BaseMvpFragment<MyPresenter> implements ProfileView {

    /**
     * Assigned in getContentView, and all view access goes through it, so it must not be read
     * before that runs.
     */
    private MyFragmentBinding binding;
    /**
     * Stays null until the first showUserProfile; refreshView and the certificate-password click
     * read it.
     */
    private UserInfo userInfo;

    @Override
    public void initContract() {
        // Passing this as the view is what routes the presenter's result back into
        // showUserProfile.
        presenter = new MyPresenter(new MyModel(), this);
    }

    @Override
    public void initView() {

        // Worked example: a 72px status bar at a density of 3 gives a top padding of 72 + 150 =
        // 222px and a bottom padding of 30px.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // The top padding includes the status bar height so the header content sits below the bar,
        // plus the SizeUtils.dp2px(50.0F) offset.
        binding.llHeader.setPadding(0, statusBarHeight + SizeUtils.dp2px(50.0F), 0, SizeUtils.dp2px(10.0F));
    }

    @Override
    public void initData() {
        // Nothing is drawn here; the header updates only when the presenter calls showUserProfile.
        presenter.loadUserInfo();

    }

    @Override
    public void initListener() {
        // One debounce covers all of these views, so a fast double tap cannot open a screen twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.llHeader, binding.rlOrderCentre,
                binding.rlContactService, binding.llOperationRecord, binding.rlHelpCentre,
                binding.rlCertPassword, binding.ivAuthentication, binding.ivSetting, binding.llCdkey}, this::onViewClick);
    }

    /**
     * Dispatches on view id. The authentication icon only asks the user service to refresh user
     * info, and every other id opens a routed screen.
     */
    private void onViewClick(View view) {
        if (view.getId() == R.id.ivAuthentication) {
            ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
        }
        else if (view.getId() == R.id.rlOrderCentre) {
            router.Router.getInstance().build("/my/OrderCentreActivity")
                    .navigation();
        }

        else if (view.getId() == R.id.rlContactService) {
            router.Router.getInstance().build("/my/ContactServiceActivity")
                    .navigation();
        }

        else if (view.getId() == R.id.llOperationRecord) {
            router.Router.getInstance().build("/scan/ScanOperationRecordActivity")
                    .navigation();
        }

        else if (view.getId() == R.id.rlCertPassword) {
            // If checkLogin returns false, this branch navigates nowhere.
            if (ZTBServiceProvider.getInstance().getUserService().checkLogin(context)) {
                // Only the value "01" opens CertPasswordActivity. Any other value, including null,
                // opens ModifyPasswordActivity with fromType 1 and status 1.
                if ("01".equals(userInfo.getIsHavePinCode())) {
                    router.Router.getInstance().build("/cert/CertPasswordActivity")
                            .navigation();
                } else {
                    router.Router.getInstance().build("/cert/ModifyPasswordActivity").withInt(
                            "fromType", 1).withInt("status", 1)
                            .navigation();
                }
            }

        }

        else if (view.getId() == R.id.llHeader) {
            // The profile-detail screen is gated by the same login check as the
            // certificate-password entry.
            if (ZTBServiceProvider.getInstance().getUserService().checkLogin(context)) {
                router.Router.getInstance().build("/my/PersonInfoActivity").navigation();
            }

        }

        else if (view.getId() == R.id.ivSetting) {
            router.Router.getInstance().build("/my/SettingActivity").navigation();
        }
        else if (view.getId() == R.id.llCdkey) {
            router.Router.getInstance().build("/cdkey/ExchangeCodeActivity").navigation();
        }
        else if(view.getId() ==R.id.rlHelpCentre){
            router.Router.getInstance().build("/my/HelpCentreActivity").navigation();
        }
    }

    @Override
    protected View getContentView() {
        binding = MyFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onRevisible() {
        // Reloads the user on every return so that edits made on other screens show up.
        initData();
    }

    @Override
    public void showUserProfile(UserInfo userInfo) {
        // The stored copy is kept for the certificate-password click, then the views are redrawn,
        // then the profile is written to the cache.
        this.userInfo = userInfo;
        refreshView();
        cache.UserInfoCache.getInstance().saveUserInfo(context, userInfo);
    }

    private void refreshView() {
        // The default header icon stands in while the portrait loads or when it cannot be shown.
        ImageLoader.getInstance()
                .displayUrlWithPlaceholder(context, userInfo.getHeadPortrait(), binding.ivHeader,
                        com.norvatro.appsign.common.R.mipmap.icon_default_header);
        // A null or empty real name hides the name row entirely instead of leaving blank text.
        if (TextUtils.isEmpty(userInfo.getRealName())) {
            binding.tvName.setVisibility(View.GONE);
        } else {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText(userInfo.getRealName());
        }
        binding.tvPhoneNum.setText(userInfo.getPhone());
        // "01" hides the authentication icon and shows the certificate-password row, and any other
        // value does the reverse, so exactly one of the two is visible.
        if ("01".equals(userInfo.getCertificationStatus())) {
            binding.ivAuthentication.setVisibility(View.GONE);
            binding.rlCertPassword.setVisibility(View.VISIBLE);
        } else {
            binding.ivAuthentication.setVisibility(View.VISIBLE);
            binding.rlCertPassword.setVisibility(View.GONE);
        }
        // The entry and its name over its foot share a frame, hidden or shown together
        ((View) binding.ivAuthentication.getParent()).setVisibility(binding.ivAuthentication.getVisibility());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter null check skips a reload if visibility changes before initContract has
        // created the presenter.
        if (!hidden && presenter != null) {
            initData();
        }
    }
}
