/*
 * A full-screen landing page with two choices: join an existing organisation through the search
 * screen, or register a new one through the registration form. Each choice opens its screen by
 * route path. Because the page draws full screen, initView pads the title bar by the status bar
 * height. OrgRegisterActivity finishes this screen after a successful registration.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;

import app.org.binding.RegisterGuideBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;

import commonview.AboutUsView;

@Route(path = "/org/OrgRegisterGuideActivity")
public class OrgRegisterGuideActivity extends ZTBBaseActivity<CommonPresenter> implements AboutUsView {

    private RegisterGuideBinding binding;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = RegisterGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initListener() {
        // 加入组织
        binding.joinLayout.setOnClickListener(OrgRegisterGuideActivity::gotoSearch);
        // 注册组织
        binding.registerLayout.setOnClickListener(OrgRegisterGuideActivity::gotoRegister);
    }

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();
    }

    @Override
    public void initData() {

    }

    private static void gotoSearch(View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgSearchActivity").navigation();
    }

    private static void gotoRegister(View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
    }
}
