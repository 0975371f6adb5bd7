/*
 * Real-name verification by SMS. The user enters a phone number and requests a code, which the
 * presenter sends using the injected userInfo's name and ID number. The result stores the SMS id,
 * starts a 60-second resend countdown and focuses the code field. Submit sends userInfo, phone,
 * code and smsId. Its result reloads the user info, which is then cached, and the screen opens the
 * success page, posts a "finish" event and closes.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.SmsAuthModel;
import com.norvatro.appsign.user.mvp.presenter.SmsAuthPresenter;

import java.util.concurrent.TimeUnit;

import app.user.binding.SmsAuthBinding;

import app.ui.contract.ProfileEditView;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.scheduler.AppSchedulers;

import function.ThrowingConsumer;
import function.ThrowingFunction;

import io.reactivex.rxjava3.disposables.Disposable;

import cache.UserInfoCache;
import router.Router;

import event.EventBusHelper;
import event.EventMessage;

@Route(path = "/user/SmsAuthActivity")
public class SmsAuthActivity extends ZTBBaseActivity<SmsAuthPresenter> implements ProfileEditView {


    /**
     * Filled by the ARouter injector from the "userInfo" intent extra. Both send and submit
     * dereference it, so the screen must be opened with that extra.
     */
    @Autowired
    UserInfo userInfo;
    /**
     * Country code sent with every SMS request; nothing on this screen changes it.
     */
    private String countryCode = "86";
    private SmsAuthBinding binding;
    /**
     * Empty until showProfileSms stores the id of the sent message; it is passed with the submit,
     * so submitting before requesting a code sends an empty id.
     */
    private String smsId = "";
    /**
     * Held so onDestroy can stop the countdown, keeping it from updating views after the activity
     * is gone.
     */
    private DisposableObserver<Long> countdownDisposable;

    private void onSendCodeClick(View view)
    {
        // The phone number is checked after trimming, so input made only of spaces counts as
        // empty.
        if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim()))
        {
            showMessage(getString(R.string.user_input_phone_number));
            return;
        }
        showLoading();
        mPresenter.sendAuthSms(userInfo.getRealName(),
                userInfo.getIdNumber(),
                countryCode,
                binding.etPhoneNum.getText().toString().trim(),
                "04");
    }

    private void onVerifyClick(View view)
    {
        if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim()))
        {
            showMessage(getString(R.string.user_input_phone_number));
            return;
        }

        // The phone check comes first, so with both fields empty only the phone prompt is shown.
        if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim()))
        {
            showMessage(getString(R.string.user_input_verify_code));
            return;
        }
        showLoading();
        mPresenter.submitRealNameAuth(userInfo, binding.etPhoneNum.getText().toString().trim(), binding.etVerifyCode.getText().toString().trim(), smsId);
    }

    private void startCountdown()
    {
        // interval emits 0, 1, 2 … once a second, starting at once, and take(60) stops after 60
        // values. The map turns each tick t into 59 − t, so the label reads "59 s" at first, "58
        // s" a second later, and "0 s" at the last tick about 59 seconds in.
        countdownDisposable = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .map(new ThrowingFunction<Long, Long>() {
                    @Override
                    public Long apply(Long it) throws Exception {
                        return 59L - it;
                    }
                })
                .subscribeOn(AppSchedulers.getNewThread())
                .doOnSubscribe(new ThrowingConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // On subscribe the send button becomes unclickable and gray, so no new
                        // code can be requested during the countdown.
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
                        // After the 60th value the button is clickable and blue again and reads
                        // "resend".
                        binding.tvSend.setClickable(true);
                        binding.tvSend.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common));
                        binding.tvSend.setText(R.string.user_resend);
                    }
                });
    }

    @Override
    public void showProfileEditResult(CommonBean commonBean)
    {
        // A successful verification reloads the profile; the new user info arrives in
        // showProfileUserInfo.
        mPresenter.loadUserInfo();
    }

    @Override
    public void showProfileSms(SmsBean smsBean)
    {
        showMessage(getString(com.norvatro.appsign.common.R.string.sms_send_success));
        // The id is kept for submitRealNameAuth. The countdown then starts, and the code field is
        // focused 300 ms later and the soft keyboard shown.
        this.smsId = smsBean.getSmsId();
        startCountdown();
        binding.etVerifyCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.etVerifyCode.setFocusable(true);
                binding.etVerifyCode.setFocusableInTouchMode(true);
                binding.etVerifyCode.requestFocus();
                InputMethodManager manager = ((InputMethodManager) getSystemService("input_method"));
                manager.showSoftInput(binding.etVerifyCode, 0);
            }
        }, 300);
    }

    @Override
    public void showProfileUserInfo(UserInfo user)
    {
        // The fresh user info is cached before leaving, so later screens read the updated profile.
        UserInfoCache.getInstance().saveUserInfo(this, user);
        Router.getInstance().build("/user/AuthSuccessActivity")
                .navigation();
        // Posts a "finish" event for other EventBus subscribers, then closes this screen.
        EventBusHelper.getInstance().post(new EventMessage("finish", null));
        finish();
    }

    @Override
    protected View getContentView()
    {
        binding = SmsAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract()
    {
        mPresenter = new SmsAuthPresenter(new SmsAuthModel(), this);
    }

    @Override
    public void initData()
    {


    }

    @Override
    public void initListener()
    {
        binding.tvSend.setOnClickListener(this::onSendCodeClick);
        // Submit is debounced, but the send button is not; repeat sends are blocked only by the
        // countdown making it unclickable.
        ClickUtils.applySingleDebouncing(binding.tvSubmit, this::onVerifyClick);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The countdown exists only after a code was sent, so it can still be null here.
        if (countdownDisposable != null)
        {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void initView()
    {

    }
}
