/*
 * Closes the user's account after they read and accept a terms page. initData loads that page into
 * a WebView whose load progress drives the progress bar. A checkbox-like image, tracked by its
 * selected state, must be ticked before confirming. Confirming shows a warning dialog; accepting
 * it asks the presenter to send an SMS to the account's phone, and sendSms opens the code entry
 * screen. The user record is read from the cache in initView and gives the phone and area code for
 * that screen.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.user.mvp.model.CancelAccountModel;
import com.norvatro.appsign.user.mvp.presenter.CancelAccountPresenter;

import app.AppHelper;

import app.user.binding.CancelAccountBinding;

import app.ui.contract.SmsSendView;

import cache.UserInfoCache;

/**
 * 注销账号
 */

@Route(path = "/my/CancelAccountActivity")
public class CancelAccountActivity extends ZTBBaseLoadingPageActivity<CancelAccountPresenter> implements SmsSendView {
    private CancelAccountBinding binding;

    /**
     * Read once in initView; sendSms reads it again, so that step must have run before any SMS
     * result comes back.
     */
    private UserInfo userInfo;

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.user.R.string.user_cancel_account);
    }

    @Override
    protected View getContentView() {
        binding = CancelAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CancelAccountPresenter(new CancelAccountModel(), this);
    }

    @Override
    public void initData() {
        initWebView();
    }

    @Override
    public void initListener() {
        binding.agreementLayout.setOnClickListener(this::onAgreeToggle);
        ClickUtils.applySingleDebouncing(binding.confirmText, this::onCancelClick);
    }

    @Override
    public void initView() {
        userInfo = UserInfoCache.getInstance().getUserInfo(mContext);
        showContent();
    }

    private void initWebView() {
        // The chrome client exists mainly to pass load progress to updateProgress; the title
        // callback adds nothing beyond the default.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixed 100% text zoom and no zoom support keep the agreement at one size whatever the
        // system font setting.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        binding.webView.loadUrl(AppHelper.getAgreementUrl("/logout-agreement.html"));
    }

    /**
     * The image's selected state is the only record of agreement; the label turns black when
     * ticked and grey when not, to match.
     */
    private void onAgreeToggle(View v) {
        binding.agreementImage.setSelected(!binding.agreementImage.isSelected());
        if (binding.agreementImage.isSelected())
            binding.agreementText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        else
            binding.agreementText.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_small));
    }

    private void doCancelAccount(DialogInterface dialog, int which) {
        showLoading();
        mPresenter.sendCancelAccountSms();
    }

    private void onCancelClick(View v) {
        // Without the tick the confirm button only shows a reminder; no dialog or request follows.
        if (!binding.agreementImage.isSelected()) {//没有勾选协议
            showMessage(getString(com.norvatro.appsign.user.R.string.user_pleas_read_cancel_remind));
            return;
        }

        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(getString(com.norvatro.appsign.user.R.string.user_important_tips))
                .setMessage(getString(com.norvatro.appsign.user.R.string.user_cancel_account_tips))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doCancelAccount(dialog, which);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Progress runs from 0 to 100, so only 100 hides the bar; any lower value shows it again.
     */
    private void updateProgress(int progress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(progress);
        if (progress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendSms(SmsBean smsBean) {
        showMessage(getString(R.string.sms_send_success));
        ARouter.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", smsBean.getId())
                .withInt("fromType", 0)
                .navigation();
    }
}
