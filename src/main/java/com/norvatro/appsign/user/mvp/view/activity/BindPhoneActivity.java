/*
 * Binds a phone number to a WeChat-based login and finishes the sign-in. Sending a code takes
 * several steps: tvSend asks for a slider captcha, onAuthVerifyCode shows it, a finished slide is
 * checked, and a passing check triggers the SMS. onAuthSmsSent then stores smsId and starts the
 * resend countdown. Submitting sends wxCode, state, area code, phone, smsId and the typed code for
 * tokens. onAuthTokenLoaded saves them and loads the bound user, and showAuthUserInfo caches that
 * user and opens the main screen. The area code defaults to "86" and changes only through an
 * "area" event.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;
import com.norvatro.appsign.user.mvp.model.BindPhoneModel;
import com.norvatro.appsign.user.mvp.presenter.BindPhonePresenter;
import com.norvatro.appsign.user.mvp.view.widget.ZTBVerifyCodeDialog;

import java.util.concurrent.TimeUnit;

import app.user.binding.ModifyPhoneBinding;

import app.ui.contract.AuthView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.BitmapUtil;
import app.storage.PrefsUtil;

import cache.UserInfoCache;

import event.EventMessage;

/**
 * 绑定手机页面
 */
@Route(path = "/my/BindPhoneActivity")
public class BindPhoneActivity extends ZTBBaseActivity<BindPhonePresenter> implements AuthView {

    private ModifyPhoneBinding binding;
    /**
     * Kept so onDestroy can stop the countdown before the view it updates goes away.
     */
    private io.reactivex.rxjava3.observers.DisposableObserver<Long> countdownDisposable;
    private String areaCode;
    /**
     * Comes from the last successful SMS send; submitting before any send passes null.
     */
    private String smsId;
    /**
     * Created lazily and reused, so a refreshed captcha updates the open dialog instead of
     * stacking a new one.
     */
    private ZTBVerifyCodeDialog verifyCodeDialog;

    public BindPhoneActivity() {
        areaCode = "86";
    }

    /**
     * Filled from intent extras by the generated injector; both values are forwarded unchanged to
     * fetchAuthToken.
     */
    @Autowired
    String wxCode;
    @Autowired
    String state;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = ModifyPhoneBinding.inflate(getLayoutInflater());
        return binding.getRootLayout();
    }

    @Override
    public void initContract() {
        mPresenter = new BindPhonePresenter(new BindPhoneModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.llAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择地区
                ARouter.getInstance().build("/public/DictionaryListActivity")
                        .withInt("fromType", 1)
                        .withInt("dicType", 1)
                        .navigation();
            }
        });
        // One debounced handler serves both buttons, and onSubmitClick tells them apart by view
        // id.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvSubmit, binding.tvSend}, (v) -> onSubmitClick(v));
    }

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();
        binding.tvTitle.setText(R.string.user_bind_phone_number);
        binding.tvTips.setText(R.string.user_bind_phone_number_tips);
        binding.etPhoneNum.setHint(R.string.user_input_phone_number);
        binding.etVerifyCode.setHint(getString(R.string.user_input_verify_code));
        binding.tvSubmit.setText(R.string.user_bind_now);
    }

    private void onSubmitClick(View view) {
        if (view.getId() == R.id.tvSubmit) {
            if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_phone_number));
                return;
            }
            if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_verify_code));
                return;
            }
            showLoading();
            mPresenter.fetchAuthToken(wxCode, state, areaCode,
                    binding.etPhoneNum.getText().toString().trim(), smsId,
                    binding.etVerifyCode.getText().toString().trim());
        } else if (view.getId() == R.id.tvSend) {
            // Sending only needs a phone number; the presenter's reply is the captcha, not the SMS
            // itself.
            if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_phone_number));
                return;
            }
            showLoading();
            mPresenter.sendVerificationCode(areaCode, binding.etPhoneNum.getText().toString().trim());
        }
    }

    private void startCountdown() {
        // interval(0, 1s).take(60) emits 0 through 59 right away and then once a second, and map
        // turns them into 59 down to 0. The label shows "59 s" … "0 s" for about a minute, then
        // onComplete turns the button back on.
        countdownDisposable = io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 59 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<io.reactivex.rxjava3.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.rxjava3.disposables.Disposable disposable) throws Exception {
                        // The button is disabled and greyed before the first tick, so it cannot be
                        // pressed again while counting.
                        binding.tvSend.setClickable(false);
                        binding.tvSend.setTextColor(ContextCompat.getColor(mContext,
                                com.norvatro.appsign.common.R.color.text_gray));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        binding.tvSend.setText(aLong + " s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        binding.tvSend.setClickable(true);
                        binding.tvSend.setTextColor(ContextCompat.getColor(mContext,
                                com.norvatro.appsign.common.R.color.blue_common));
                        binding.tvSend.setText(R.string.user_resend);
                    }
                });
    }

    @Override
    public void onAuthTokenLoaded(AuthTokenBean response) {
        // Both tokens must be stored before loadBoundUserInfo, since that next request follows
        // immediately.
        PrefsUtil.putString(BindPhoneActivity.this, "sp_user_token", response.getAccess_token());
        PrefsUtil.putString(BindPhoneActivity.this, "sp_refresh_token", response.getRefresh_token());
        mPresenter.loadBoundUserInfo();
    }

    @Override
    public void onAuthSmsSent(SmsBean response) {
        showMessage(getString(com.norvatro.appsign.common.R.string.sms_send_success));
        // This id has to go with the typed code on submit, so it is stored before anything else
        // can run.
        smsId = response.getId();
        startCountdown();
        // The 1200 ms delay lets the toast and countdown start first; then the code field takes
        // focus and the soft keyboard is asked for.
        binding.etVerifyCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.etVerifyCode.setFocusable(true);
                binding.etVerifyCode.setFocusableInTouchMode(true);
                binding.etVerifyCode.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.etVerifyCode, 0);
            }
        }, 1200);
    }

    @Override
    public void showAuthUserInfo(UserInfo authUserInfo) {
        showMessage(getString(R.string.user_bind_success));
        //记住认证的手机号码和地址
        PrefsUtil.putString(BindPhoneActivity.this, "sp_user_remember_phone", binding.etPhoneNum.getText().toString().trim());
        PrefsUtil.putString(BindPhoneActivity.this, "sp_user_remember_area", areaCode);
        UserInfoCache.getInstance().saveUserInfo(this, authUserInfo);
        ARouter.getInstance().build("/main/MainActivity").navigation();
        // Closes the login screen beneath as well, so Back from the main screen does not return to
        // login.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onAuthVerifyCode(VerificationCodeBean bean) {
        // An open dialog just gets the new images; otherwise one is built and shown.
        if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
            verifyCodeDialog.setImages(BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getSlidingImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    bean.getYheight());
        } else {
            verifyCodeDialog = new ZTBVerifyCodeDialog(this);
            verifyCodeDialog.setImages(
                    BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getSlidingImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    bean.getYheight());
            verifyCodeDialog.show();
        }
        // The callback is replaced on every new captcha, so onSeekComplete sends the codeId of the
        // images now shown, not of an earlier round.
        verifyCodeDialog.setCallback(new ZTBVerifyCodeDialog.VerifyCallback() {
            @Override
            public void onSeekComplete(float seekX) {
                mPresenter.checkVerificationCode(bean.getCodeId(), String.valueOf(seekX));
            }

            @Override
            public void onRefresh() {
                mPresenter.sendVerificationCode(areaCode, binding.etPhoneNum.getText().toString().trim());
            }
        });
    }

    @Override
    public void showAuthError() {
        // Resets the slider after a failed request so the user can try again.
        verifyCodeDialog.startReset();
    }

    @Override
    public void onAuthVerifyChecked(CheckVerificationCodeBean bean) {
        // "01" means the slide passed: the captchaSuccessId proves it to the SMS request, and the
        // dialog stays up one second to show success before closing.
        if ("01".equals(bean.getCheckStatus())) {//成功
            verifyCodeDialog.onVerifySuccess();
            mPresenter.sendSmsCode(areaCode, binding.etPhoneNum.getText().toString().trim(), bean.getCaptchaSuccessId());
            new Handler().postDelayed(() -> {
                dismissVerifyCodeDialog();
            }, 1000);
        } else {//失败
            verifyCodeDialog.startReset();
            // After a failed slide, a fresh captcha is fetched only when freshCode is "01";
            // otherwise the same images are slid again.
            if ("01".equals(bean.getFreshCode())) {//刷新验证码
                mPresenter.sendVerificationCode(areaCode, binding.etPhoneNum.getText().toString().trim());
            }
        }
    }

    private void dismissVerifyCodeDialog() {
        verifyCodeDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        if ("area".equals(message.getType())) {
            DictionaryBean dictionaryBean = (DictionaryBean) message.getData().getSerializable("area");
            areaCode = dictionaryBean.getDictKey();
            // Shows the picked key with a leading "+", e.g. "86" is shown as "+86".
            binding.tvCode.setText("+" + areaCode);
        }
    }
}
