/*
 * Lets a user submit a new phone number and an SMS code to recover an account. Sending a code
 * first passes a slider captcha. sendSmsCode asks the presenter for captcha state,
 * onLoginVerifyCode shows or refreshes ZTBVerifyCodeDialog, and a passed check triggers the SMS
 * request. onSmsSent stores smsId and starts a resend countdown. submitVerifyCode sends the
 * country code, phone, code, smsId and modifyId to resetPassword, and onLoginResult leads back to
 * login.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;
import com.norvatro.appsign.user.mvp.model.RetrieveAccountModel;
import com.norvatro.appsign.user.mvp.presenter.RetrieveAccountPresenter;
import com.norvatro.appsign.user.mvp.view.widget.ZTBVerifyCodeDialog;

import java.util.concurrent.TimeUnit;

import app.user.binding.ModifyPhoneBinding;
import app.ui.contract.LoginView;
import app.util.BitmapUtil;

import event.EventMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

@Route(path = "/user/RetrieveAccountActivity")
public class RetrieveAccountActivity extends ZTBBaseActivity<RetrieveAccountPresenter> implements LoginView {

    /**
     * This dialing prefix is sent with every captcha, SMS and submit request until an "area" event
     * replaces it.
     */
    private String countryCode = "86";
    /**
     * Empty until onSmsSent stores the id of the sent SMS. submitVerifyCode passes it as is, so a
     * submit made before any code is sent carries an empty id.
     */
    private String smsId = "";
    /**
     * Created on the first captcha response and reused while it is showing. showLoginError and
     * onLoginVerifyChecked call it without a null check, so they rely on it already existing.
     */
    private ZTBVerifyCodeDialog verifyCodeDialog;
    private ModifyPhoneBinding binding;
    /**
     * Held so that onDestroy can dispose the countdown and stop its view updates once the screen
     * is gone.
     */
    private io.reactivex.rxjava3.observers.DisposableObserver<Long> countdownSubscription;

    @Autowired
    String modifyId;

    @Override
    protected View getContentView() {
        binding = ModifyPhoneBinding.inflate(getLayoutInflater());
        return binding.getRootLayout();
    }

    @Override
    public void initContract() {
        // The presenter gets its model and this activity, which serves as the LoginView that
        // receives its callbacks.
        mPresenter = new RetrieveAccountPresenter(new RetrieveAccountModel(), this);
    }

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();
        binding.tvSubmit.setText(R.string.user_submit_manual_review);
        binding.tvTips.setText(R.string.user_retrieve_new_phone);
    }

    @Override
    public void initListener() {
        binding.llAreaCode.setOnClickListener(RetrieveAccountActivity::openAreaPicker);
        binding.tvSend.setOnClickListener(this::sendSmsCode);
        // Debounced so that repeated taps on submit do not fire several resetPassword requests.
        ClickUtils.applySingleDebouncing(binding.tvSubmit,
                this::submitVerifyCode);
    }

    @Override
    public void initData() {
        
    }

    private void dismissVerifyCodeDialog() {
        verifyCodeDialog.dismiss();
    }

    /**
     * Static because it needs no activity state. The picked area does not come back here;
     * countryCode changes only in onEventBus.
     */
    private static void openAreaPicker(View view) {
        ARouter.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 1)
                .withInt("dicType", 1)
                .navigation();
    }

    private void sendSmsCode(View view) {
        if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim())) {
            showMessage(getString(R.string.user_input_new_phone));
            return;
        }
        // No SMS is requested here. mPresenter.sendSmsCode is called only from
        // onLoginVerifyChecked, after a slider check passes.
        showLoading();
        mPresenter.loadCaptchaStatus(countryCode, binding.etPhoneNum.getText().toString().trim());
    }

    private void submitVerifyCode(View view) {
        if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim())) {
            showMessage(getString(R.string.user_input_new_phone));
            return;
        }
        if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())) {
            showMessage(getString(R.string.user_input_verify_code));
            return;
        }
        showLoading();
        mPresenter.resetPassword(countryCode,
                binding.etPhoneNum.getText().toString().trim(),
                binding.etVerifyCode.getText().toString().trim(),
                smsId, modifyId);
    }

    /**
     * Matches DialogInterface.OnClickListener for the alert's confirm button. It finishes the
     * activities above LoginActivity but keeps LoginActivity, then also finishes this screen.
     */
    private void goToLogin(DialogInterface dialog, int which) {
        ActivityUtils.finishToActivity(LoginActivity.class, false);
        finish();
    }

    // Counts down from 59 to 0 seconds, keeping the send button disabled until it ends
    private void startCountdown() {
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .map((Function<Long, Long>) aLong -> 59L - aLong)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<io.reactivex.rxjava3.disposables.Disposable>) disposable -> {
                    binding.tvSend.setClickable(false);
                    binding.tvSend.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.text_gray));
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
                        binding.tvSend.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common));
                        binding.tvSend.setText(R.string.user_resend);
                    }
                });
    }

    @Override
    public void onLoginVerifyCode(final VerificationCodeBean bean) {
        // While the dialog is open, only its images are replaced, so a refresh or a failed check
        // reuses the same dialog instead of stacking a new one.
        if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
            verifyCodeDialog.setImages(BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getSlidingImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    bean.getYheight());
        } else {
            verifyCodeDialog = new ZTBVerifyCodeDialog(this);
            verifyCodeDialog.setImages(BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getSlidingImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    bean.getYheight());
            verifyCodeDialog.show();
        }
        // The callback is replaced on every response, so onSeekComplete checks against the codeId
        // of the latest captcha bean.
        verifyCodeDialog.setCallback(new ZTBVerifyCodeDialog.VerifyCallback() {
            @Override
            public void onSeekComplete(float value) {
                // The slide position is sent as text; for example, a value of 123.5f becomes
                // "123.5".
                mPresenter.checkVerificationCode(bean.getCodeId(), String.valueOf(value));
            }

            @Override
            public void onRefresh() {
                mPresenter.loadCaptchaStatus(countryCode, binding.etPhoneNum.getText().toString().trim());
            }
        });
    }

    @Override
    public void onLoginVerifyChecked(CheckVerificationCodeBean bean) {
        // Only a check status equal to "01" counts as passed. The captchaSuccessId from that check
        // is sent along with the SMS request.
        if ("01".equals(bean.getCheckStatus())) {
            verifyCodeDialog.onVerifySuccess();
            mPresenter.sendSmsCode(countryCode,
                    binding.etPhoneNum.getText().toString().trim(),
                    bean.getCaptchaSuccessId());
            // Closing is delayed by 1000 ms after onVerifySuccess, so the dialog stays visible for
            // that second.
            new Handler().postDelayed(this::dismissVerifyCodeDialog, 1000);
        } else {
            verifyCodeDialog.startReset();
            // After a failed slide, a new captcha is fetched only when freshCode also equals "01".
            // Otherwise the same images stay up for another try.
            if ("01".equals(bean.getFreshCode())) {
                mPresenter.loadCaptchaStatus(countryCode, binding.etPhoneNum.getText().toString().trim());
            }
        }
    }

    @Override
    public void showLoginError() {
        verifyCodeDialog.startReset();
    }

    @Override
    public void onLoginResult(ZTBHttpResult result) {
        // Shows the server's message, and the screen is left only when the user taps confirm.
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(getString(com.norvatro.appsign.common.R.string.submit_success))
                .setMessage(result.getMessage())
                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), this::goToLogin)
                .show();
    }

    @Override
    public void onSmsSent(SmsBean bean) {
        showMessage(getString(com.norvatro.appsign.common.R.string.sms_send_success));
        smsId = bean.getId();
        startCountdown();
        // After 1200 ms, the code field is made focusable and given focus, and the soft keyboard
        // is opened on it.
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
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        if ("area".equals(eventMessage.getType())) {
            // The bundle must hold a DictionaryBean under "area". Its dictKey becomes the prefix,
            // shown with a plus; for example, key 86 is shown as "+86".
            countryCode = ((DictionaryBean)eventMessage.getBundle().getSerializable("area")).getDictKey();
            binding.tvCode.setText(String.format("+%s", countryCode));
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no SMS was ever sent, since the countdown starts only in onSmsSent.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }
}
