/*
 * Shows an authorization screen for the app described by authInfo, displaying its icon and name.
 * Confirming sends confirmOauthLogin for qrId. The cancel button, the close icon and the back key
 * all go through onBackPressed. That method sends cancelOauthLogin before closing, so every one of
 * these exits reports the cancellation. Both qrId and authInfo are set by the injector from the
 * launching intent.
 */
package com.norvatro.appsign.scan.mvp.view.activity.oauth;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.scan.bean.AuthInfoBean;
import com.norvatro.appsign.scan.mvp.model.oauth.ScanOauthModel;
import com.norvatro.appsign.scan.mvp.presenter.oauth.ScanOauthPresenter;

import app.ImageLoader;
import app.scan.binding.ActivityScanOauthBinding;
import oauthlogin.ScanOauthView;

@Route(path = "/scan/ScanOauthActivity")
public class ScanOauthActivity extends ZTBBaseActivity<ScanOauthPresenter> implements ScanOauthView {

    ActivityScanOauthBinding binding;
    @Autowired
    String qrId;
    @Autowired
    AuthInfoBean authInfo;

    @Override
    protected View getContentView() {
        binding = ActivityScanOauthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ScanOauthPresenter(new ScanOauthModel(), this);
    }

    @Override
    public void initView() {
        // The close icon is made visible here.
        binding.titleBar.getIvClose().setVisibility(View.VISIBLE);
        binding.titleBar.getIvClose().setOnClickListener(this::onCloseClicked);

        // authInfo must be non-null here; if the intent lacked the "authInfo" extra, this line
        // fails.
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, authInfo.getIcon(), binding.icon, R.mipmap.icon_placeholder);
        binding.name.setText(authInfo.getName());
    }

    @Override
    public void initListener() {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.confirmOauthLogin(qrId);
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling goes through onBackPressed rather than finishing directly, so the
                // cancellation request is still sent.
                ScanOauthActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // The cancellation is sent before the parent handles back, while qrId is still available
        // to pass.
        mPresenter.cancelOauthLogin(qrId);
        super.onBackPressed();

    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }
}
