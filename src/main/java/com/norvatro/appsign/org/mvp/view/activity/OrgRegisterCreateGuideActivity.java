/*
 * Entry screen where the user chooses between creating a domestic or a foreign company. initView
 * starts the guide view, and initListener wires each choice to a route: domestic goes to the
 * registration notice page, foreign goes to the foreign registration form. Neither listener
 * finishes this screen, so back returns here.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import databinding.ActivityOrgRegisterCreateGuideBinding;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;

import commonview.AboutUsView;

@Route(path = "/org/OrgRegisterCreateGuideActivity")
public class OrgRegisterCreateGuideActivity extends ZTBBaseActivity<CommonPresenter> implements AboutUsView {

    private ActivityOrgRegisterCreateGuideBinding binding;

    /**
     * Static, since it only builds a route; the clicked view is ignored, and the method exists to
     * fit the click-listener signature.
     */
    private static void openNoticePage(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterNoticeActivity").navigation();
    }

    private static void openForeignRegister(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterForeignActivity").navigation();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgRegisterCreateGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Started in initView, after getContentView has inflated the binding.
        binding.guideView.start();
    }

    @Override
    public void initListener() {
        // Method references to the two static helpers; the domestic choice goes to the notice
        // page, not straight to a form.
        binding.layoutCreateDomestic.setOnClickListener(OrgRegisterCreateGuideActivity::openNoticePage);
        binding.layoutCreateForeign.setOnClickListener(OrgRegisterCreateGuideActivity::openForeignRegister);
    }

    protected boolean isTitleBarVisible() {
        return true;
    }

}
