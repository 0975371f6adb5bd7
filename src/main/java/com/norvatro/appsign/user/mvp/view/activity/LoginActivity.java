/*
 * Runs the login screen with phone-and-SMS, WeChat and one-key login, all driven through
 * LoginPresenter callbacks. The SMS path chains: tvSend asks for a slider captcha,
 * onAuthFlowVerifyCode shows it, a completed slide is checked, a pass sends the SMS, and
 * onAuthFlowSms stores smsId and starts a 60-second resend countdown. The tvVerifyCode click then
 * logs in with area code, phone, smsId and the typed code. Every successful path ends in
 * onAuthFlowToken, which stores the tokens and loads the user, and then showAuthFlowUserInfo
 * remembers phone and area and opens the main screen. areaCode and smsId are shared across these
 * steps, and area choices and WeChat results arrive as EventBus messages.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.update.ZTBUpdateManager;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;
import com.norvatro.appsign.user.mvp.model.LoginModel;
import com.norvatro.appsign.user.mvp.presenter.LoginPresenter;
import com.norvatro.appsign.user.mvp.view.widget.ZTBVerifyCodeDialog;

import java.util.concurrent.TimeUnit;

import app.WeChatShare;

import app.user.binding.LoginBinding;

import app.ui.contract.AuthFlowView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import function.ThrowingConsumer;
import function.ThrowingFunction;

import app.util.BitmapUtil;
import app.storage.PrefsUtil;

import app.logging.LogManager;

import cache.UserInfoCache;

import app.scheduler.AppSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import event.EventMessage;

import router.Router;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.observers.DisposableObserver;

@Route(path = "/user/LoginActivity")
public class LoginActivity extends ZTBBaseActivity<LoginPresenter> implements AuthFlowView {

    /**
     * Holds the running resend countdown; it is disposed in onDestroy so no tick touches binding
     * after the screen is gone.
     */
    private DisposableObserver<Long> countdownDisposable;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * exit hint.
     */
    private long lastBackPressTime = 0;
    private LoginBinding binding;
    private ZTBVerifyCodeDialog verifyCodeDialog;
    /**
     * Id returned by the last successful SMS send and passed to loginWithPhone; it stays null
     * until an SMS has been sent.
     */
    private String smsId;
    /**
     * Country code without "+", defaulting to "86"; it is replaced by the remembered area in
     * initData and by any later area choice.
     */
    private String areaCode = "86";
    /**
     * Copied from the latest "wxLogin" event before its errCode is examined.
     */
    private String wxCode, wxState;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        // Needed for onEventBus to receive the area code and the WeChat login answer.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first SMS send has started a countdown.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    protected View getContentView() {
        binding = LoginBinding.inflate(getLayoutInflater());
        return binding.getRootLayout();
    }

    @Override
    public void initContract() {
        mPresenter = new LoginPresenter(new LoginModel(), this);
    }

    @Override
    public void initData() {
        // The remembered phone is written by showAuthFlowUserInfo after a login; the cursor is
        // placed at the end of the restored text.
        if (!TextUtils.isEmpty(PrefsUtil.getString(mContext, "sp_user_remember_phone"))) {
            binding.etPhoneNum.setText(PrefsUtil.getString(mContext, "sp_user_remember_phone"));
            binding.etPhoneNum.setSelection(binding.etPhoneNum.getText().toString().length());
        }

        if (!TextUtils.isEmpty(PrefsUtil.getString(mContext, "sp_user_remember_area"))) {
            // The stored value has no "+", so one is added for display, for example "852" is shown
            // as "+852", while areaCode keeps the bare digits.
            binding.tvCode.setText(String.format("+%s", PrefsUtil.getString(mContext, "sp_user_remember_area")));
            areaCode = PrefsUtil.getString(mContext, "sp_user_remember_area");
        }
    }

    @Override
    public void initListener() {
        binding.llPersonReg.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.tvPolicy.setOnClickListener(this);
        binding.llAreaCode.setOnClickListener(this);
        binding.tvVerifyCode.setOnClickListener(this);
        binding.tvRetrieve.setOnClickListener(this);
        // These three buttons start network requests, so they get single debouncing and go to
        // handleLoginClick; the other views go through onClick.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivWxLogin, binding.tvSend, binding.tvOneKeyLogin}, view -> handleLoginClick(view));
    }

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();
        // The agreement tick is persisted in onClick, so its state carries over between launches.
        binding.ivPersonReg.setSelected(PrefsUtil.getBoolean(this, "sp_login_agreement_type"));
        mPresenter.loadAuthSecret();
        new ZTBUpdateManager(mContext, true).update();
    }

    private void dismissVerifyCodeDialog() {
        // Assumes verifyCodeDialog was created by onAuthFlowVerifyCode; it is only reached after a
        // captcha pass.
        verifyCodeDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits and kills the process. For example, presses at 5000
        // and 6500 ms are 1500 ms apart and exit, while a press at 8000 ms after one at 5000 ms
        // shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            showMessage(getString(com.norvatro.appsign.common.R.string.press_again_exit));
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.llPersonReg) {
            // The new state is saved at once, so initView restores it next time.
            binding.ivPersonReg.setSelected(!binding.ivPersonReg.isSelected());
            PrefsUtil.putBoolean(mContext, "sp_login_agreement_type", binding.ivPersonReg.isSelected());
        } else if (view.getId() == R.id.tvAgreement) {
            Router.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://portal.example/agreement/user-agreement.html")
                    .withString("title", getString(com.norvatro.appsign.common.R.string.user_agreement)).navigation();
        } else if (view.getId() == R.id.tvPolicy) {
            Router.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://portal.example/agreement/privacy-policy.html")
                    .withString("title", getString(com.norvatro.appsign.common.R.string.privacy_policy)).navigation();
        } else if (view.getId() == R.id.tvVerifyCode) {
            // Checks run in order: phone, then code, then agreement. The first one that fails
            // shows its message and returns before any loading indicator appears.
            if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_phone_number));
                return;
            }
            if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_verify_code));
                return;
            }
            if (!binding.ivPersonReg.isSelected()) {
                showMessage(getString(R.string.user_read_privacy_policy_user_agreement));
                return;
            }
            showLoading();
            // Sends the smsId from the last SMS send; if no SMS was sent in this session it is
            // still null.
            mPresenter.loginWithPhone(areaCode, binding.etPhoneNum.getText().toString().trim(), smsId, binding.etVerifyCode.getText().toString().trim());
        } else if (view.getId() == R.id.llAreaCode) {
            // The chosen dictionary entry comes back as an "area" message, which onEventBus turns
            // into areaCode.
            Router.getInstance().build("/public/DictionaryListActivity").withInt("fromType", 1).withInt("dicType", 1).navigation();
        } else if (view.getId() == R.id.tvRetrieve) {
            Router.getInstance().build("/user/VerifyOldPhoneActivity").navigation();
        }
    }

    private void handleLoginClick(View view) {
        if (view.getId() == R.id.ivWXLogin) {
            // WeChat login requires the agreement tick; sending an SMS code does not, though
            // logging in with that code does.
            if (!binding.ivPersonReg.isSelected()) {
                showMessage(getString(R.string.user_read_privacy_policy_user_agreement));
                return;
            }
            WeChatShare.getInstance().loginWithWeChat(this);
        } else if (view.getId() == R.id.tvSend) {
            if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_phone_number));
                return;
            }
            showLoading();
            // Does not send the SMS directly; it starts the captcha step, whose image arrives in
            // onAuthFlowVerifyCode.
            mPresenter.checkCaptchaThenSendSms(areaCode, binding.etPhoneNum.getText().toString().trim());
        } else if (view.getId() == R.id.tvOneKeyLogin) {
            mPresenter.startOneKeyLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        if ("area".equals(eventMessage.getAction())) {
            // The bundle's "area" entry is cast to DictionaryBean, and its dict key becomes the
            // bare area code.
            areaCode = ((DictionaryBean) eventMessage.getBundle().getSerializable("area")).getDictKey();
            binding.tvCode.setText("+" + areaCode);
        } else if ("wxLogin".equals(eventMessage.getAction())) {
            Bundle bundle = eventMessage.getBundle();
            int errCode = bundle.getInt("errCode");
            wxCode = bundle.getString("wxCode");
            wxState = bundle.getString("state");
            // Only 0 continues to the server login; -2 and -4 show their messages, and any other
            // code is ignored without feedback.
            switch (errCode) {
                case 0:
                    LogManager.logInfo("微信登录获取code成功");
                    showLoading();
                    mPresenter.loginWithWechat(wxCode, wxState);
                    break;
                case -2:
                    LogManager.logInfo("微信登录用户取消");
                    showMessage(getString(R.string.user_bind_wx_cancel));
                    break;
                case -4:
                    LogManager.logInfo("微信登录发送请求被拒绝");
                    showMessage(getString(R.string.user_bind_wx_refuse));
                    break;
            }
        }
    }

    // 60 秒重发验证码倒计时
    private void startResendCountdown() {
        // interval emits 0, 1, 2 and so on, starting at once; take(60) stops after 60 ticks and
        // map turns tick n into 59 - n. The button shows "59 s" immediately, reaches "0 s" after
        // 59 seconds, and then onComplete restores it.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new ThrowingFunction<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 59 - aLong;
                    }
                })
                .subscribeOn(AppSchedulers.getNewThread())
                .doOnSubscribe(new ThrowingConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        binding.tvSend.setClickable(false);
                        binding.tvSend.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.text_gray));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        binding.tvSend.setText(aLong + " s");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables sending once all 60 ticks have been shown.
                        binding.tvSend.setClickable(true);
                        binding.tvSend.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common));
                        binding.tvSend.setText(R.string.user_resend);
                    }
                });
    }

    @Override
    public void showAuthFlowUserInfo(UserInfo userInfo) {
        showMessage(getString(R.string.user_login_success));
        // Saves phone and area so initData can prefill them next time; finishing afterwards keeps
        // back from returning to login.
        PrefsUtil.putString(this, "sp_user_remember_phone", userInfo.getPhone());
        PrefsUtil.putString(this, "sp_user_remember_area", userInfo.getAreaCode());
        UserInfoCache.getInstance().save(this, userInfo);
        Router.getInstance().build("/main/MainActivity").navigation();
        finish();
    }

    @Override
    public void showAuthFlowError() {
        // Resets the slider so the user can try again; this requires the captcha dialog to exist.
        verifyCodeDialog.startReset();
    }

    @Override
    public void onAuthFlowToken(AuthTokenBean authTokenBean) {
        // Both tokens are stored before loadUserInfo("00") is requested, and its result arrives in
        // showAuthFlowUserInfo.
        PrefsUtil.putString(this, "sp_user_token", authTokenBean.getAccess_token());
        PrefsUtil.putString(this, "sp_refresh_token", authTokenBean.getRefresh_token());
        mPresenter.loadUserInfo("00");
    }

    @Override
    public void onAuthFlowSms(SmsBean smsBean) {
        showMessage(getString(com.norvatro.appsign.common.R.string.sms_send_success));
        // Kept for loginWithPhone; a later send replaces it.
        smsId = smsBean.getId();
        startResendCountdown();
        // After 1200 ms the code field is made focusable, focused and given the soft keyboard.
        binding.etVerifyCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.etVerifyCode.setFocusable(true);
                binding.etVerifyCode.setFocusableInTouchMode(true);
                binding.etVerifyCode.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.etVerifyCode, 0);
            }
        }, 1200);
    }

    @Override
    public void onAuthFlowVerifyCode(VerificationCodeBean verificationCodeBean) {
        // If the dialog is already open, for example after a refresh or a failed check, only its
        // images are swapped; otherwise a new dialog is created and shown. The original image is
        // decoded twice and passed as both the first and third image.
        if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
            verifyCodeDialog.setImages(
                    BitmapUtil.decodeBase64Bitmap(verificationCodeBean.getOriginalImage()),
                    BitmapUtil.decodeBase64Bitmap(verificationCodeBean.getSlidingImage()),
                    BitmapUtil.decodeBase64Bitmap(verificationCodeBean.getOriginalImage()),
                    verificationCodeBean.getYheight());
        } else {
            verifyCodeDialog = new ZTBVerifyCodeDialog(this);
            verifyCodeDialog.setImages(
                    BitmapUtil.decodeBase64Bitmap(verificationCodeBean.getOriginalImage()),
                    BitmapUtil.decodeBase64Bitmap(verificationCodeBean.getSlidingImage()),
                    BitmapUtil.decodeBase64Bitmap(verificationCodeBean.getOriginalImage()),
                    verificationCodeBean.getYheight());
            verifyCodeDialog.show();
        }
        // The callback is set again on every call, so a slide always checks against the codeId of
        // the newest captcha; onRefresh restarts the whole captcha request.
        verifyCodeDialog.setCallback(new ZTBVerifyCodeDialog.VerifyCallback() {
            @Override
            public void onSeekComplete(float seekValue) {
                mPresenter.verifyCode(verificationCodeBean.getCodeId(), String.valueOf(seekValue));
            }

            @Override
            public void onRefresh() {
                mPresenter.checkCaptchaThenSendSms(areaCode, binding.etPhoneNum.getText().toString().trim());
            }
        });
    }

    @Override
    public void onAuthFlowVerifyChecked(CheckVerificationCodeBean checkVerificationCodeBean) {
        // A "01" status is a pass: the dialog shows success, the SMS is sent with the captcha
        // success id, and the dialog closes after 1000 ms. On a failure the slider resets, and a
        // new captcha is fetched only when freshCode is "01".
        if ("01".equals(checkVerificationCodeBean.getCheckStatus())) {
            verifyCodeDialog.onVerifySuccess();
            mPresenter.sendSmsCode(areaCode, binding.etPhoneNum.getText().toString().trim(), checkVerificationCodeBean.getCaptchaSuccessId());
            new Handler().postDelayed(() -> dismissVerifyCodeDialog(), 1000);
        } else {
            verifyCodeDialog.startReset();
            if ("01".equals(checkVerificationCodeBean.getFreshCode())) {
                mPresenter.checkCaptchaThenSendSms(areaCode, binding.etPhoneNum.getText().toString().trim());
            }
        }
    }

    @Override
    public void onLogout() {
        // 显示一键登录按钮
        binding.tvOneKeyLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBindResult(String wxCode, String state) {
        // Passes the WeChat code and state on to the phone binding screen.
        Router.getInstance().build("/my/BindPhoneActivity").withString("wxCode", wxCode).withString("state", state).navigation();
    }

}
