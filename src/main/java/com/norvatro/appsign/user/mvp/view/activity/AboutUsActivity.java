/*
 * Shows an about screen with the app version and three rows that each open one shared web view
 * page. The base loading-page activity supplies the title and content view. This class registers
 * itself as the click listener on the rows, and onClick routes each row to the same web view route
 * with its own url and title extras.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;
import com.norvatro.appsign.user.R;

import app.user.binding.AboutUsBinding;
import app.AppHelper;
import router.Router;
import commonview.AboutUsView;

/**
 * Desc 关于我们
 */
@Route(path = "/my/AboutUsActivity")
public class AboutUsActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    private AboutUsBinding binding;

    @Override
    protected String getTitleText() {
        return getString(R.string.user_about_us);
    }

    @Override
    protected View getContentView() {
        // The binding is kept in a field because initListener and initData read its views later,
        // so they only work after this has run.
        this.binding = AboutUsBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void initContract() {
        // The presenter pairs a CommonModel with this activity as its view callback.
        this.mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initListener() {
        // The activity itself receives all three clicks, so onClick tells them apart by view id.
        this.binding.rlAgreement.setOnClickListener(this);
        this.binding.rlPolicy.setOnClickListener(this);
        this.binding.rlThird.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // No data load is awaited here, so the content is shown straight away instead of the
        // loading state.
        showContent();
    }

    @Override
    public void initData() {
        // The label is "Version " followed by the version name, so a version name of 2.3.1 gives
        // "Version 2.3.1".
        binding.tvVersion.setText("Version " + AppHelper.getVersionName(BaseApplication.getContext()));
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click before the row ids are checked.
        super.onClick(v);
        // Ids other than the three rows fall through and do nothing here.
        if (v.getId() == R.id.rlAgreement) {
            // 用户协议
            Router.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://docs.example/files/agreement/user-agreement.html")
                    .withString("title", getString(com.norvatro.appsign.common.R.string.user_agreement)).navigation();
        } else if (v.getId() == R.id.rlPolicy) {
            // 隐私政策
            Router.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://docs.example/files/agreement/privacy-policy.html")
                    .withString("title", getString(com.norvatro.appsign.common.R.string.privacy_policy)).navigation();
        } else if (v.getId() == R.id.rlThird) {
            // 第三方说明
            Router.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://docs.example/files/agreement/third-sdk-permission.html")
                    .withString("title", getString(R.string.user_third_party_des)).navigation();
        }
    }
}
