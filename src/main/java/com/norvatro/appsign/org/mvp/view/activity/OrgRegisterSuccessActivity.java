/*
 * Registration success screen. initData asks the presenter for the organization by orgId, and
 * showOrgInfo stores the result and reveals the content. The certificate and seal entries pass
 * that stored orgInfo, with fromType 1, to their list screens. The finish button closes the
 * registration guide screen as well as this one.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;

import app.org.api2.OrgInfoViewSimple;
import app.org.binding.OrgRegisterSuccessBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.mvp.model.OrgRegisterSuccessModel;
import com.norvatro.appsign.org.mvp.presenter.OrgRegisterSuccessPresenter;

/**
 * 注册成功页面
 */
@Route(path = "/org/OrgRegisterSuccessActivity")
public class OrgRegisterSuccessActivity extends ZTBBaseLoadingPageActivity<OrgRegisterSuccessPresenter>
        implements OrgInfoViewSimple {

    @Autowired
    String orgId;

    private OrgRegisterSuccessBinding binding;
    /**
     * Stays null until showOrgInfo runs, so tapping the certificate or seal entry before then
     * sends a null orgInfo.
     */
    private OrgInfoBean orgInfo;


    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected View getContentView() {
        binding = OrgRegisterSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterSuccessPresenter(new OrgRegisterSuccessModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        binding.llCertManager.setOnClickListener(this::openCertList);
        binding.llSealManager.setOnClickListener(this::openSealList);
        binding.tvFinish.setOnClickListener(this::navigateToGuide);
    }


    private void openCertList(View view) {
        ARouter.getInstance().build("/cert/CertListActivity")
                .withSerializable("orgInfo", orgInfo)
                .withInt("fromType", 1)
                .navigation();
    }

    private void openSealList(View view) {
        ARouter.getInstance().build("/seal/OrgSealListActivity")
                .withInt("fromType", 1)
                .withSerializable("orgInfo", orgInfo)
                .navigation();
    }

    private void navigateToGuide(View view) {
        // Finishes any OrgRegisterGuideActivity first and then this screen; no new screen is
        // opened.
        ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        finish();
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfoBean) {
        this.orgInfo = orgInfoBean;
        showContent();
    }
}
