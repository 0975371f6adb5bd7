/*
 * Shows the enterprise registration notice with two actions. initView shows the content at once,
 * because nothing is loaded. One link opens the corporate-account payment-verification process in
 * the shared web-view route with a fixed title and page address. The start button routes to the
 * domestic registration form. Neither action finishes this screen.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import databinding.ActivityOrgRegisterNoticeBinding;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;

import commonview.AboutUsView;

@Route(path = "/org/OrgRegisterNoticeActivity")
public class OrgRegisterNoticeActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    private ActivityOrgRegisterNoticeBinding binding;

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgRegisterNoticeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Nothing is fetched for this page, so the loading state is dropped straight away.
        showContent();
    }

    @Override
    public void initListener() {
        binding.tvPaymentProcess.setOnClickListener(OrgRegisterNoticeActivity::openPaymentProcessPage);
        binding.btnStartRegister.setOnClickListener(OrgRegisterNoticeActivity::openRegisterPage);
    }

    @Override
    protected String getTitleText() {
        return "企业注册流程";
    }

    /**
     * Hands a title and a fixed page address to the public web-view route instead of rendering the
     * process in the app.
     */
    private static void openPaymentProcessPage(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PublicWebViewActivity")
                .withString("title", "企业对公账户打款认证流程")
                .withString("url", "https://files.example/agreement/enterprise-payment-process/index.html")
                .navigation();
    }

    private static void openRegisterPage(View view) {
        // This screen stays in the back stack under the registration form.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
    }


}
