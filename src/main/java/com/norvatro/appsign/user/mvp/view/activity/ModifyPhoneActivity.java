/*
 * Walks the user through changing a phone number: enter a number with an area code picked from a
 * dictionary screen, solve a slider captcha, receive an SMS code, then submit. Pressing send calls
 * checkCaptchaForPhone, and its reply arrives in showVerifyCode. A slide result goes to
 * verifyPhoneCode, whose reply reaches showVerifyCodeChecked; on success that requests the SMS,
 * and showSmsSent then stores smsId and starts a 60-second resend countdown. Submit sends the
 * number, code and smsId through one of two presenter calls chosen by fromType. onRegisterSuccess
 * saves the number and logs the user out once its dialog is confirmed.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;
import com.norvatro.appsign.user.mvp.model.ModifyPhoneModel;
import com.norvatro.appsign.user.mvp.presenter.ModifyPhonePresenter;
import com.norvatro.appsign.user.mvp.view.widget.ZTBVerifyCodeDialog;
import com.norvatro.appsign.user.R;

import java.util.concurrent.TimeUnit;

import app.user.binding.ModifyPhoneBinding;

import app.ui.contract.RegisterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.storage.PrefsUtil;
import app.util.BitmapUtil;
import cache.UserInfoCache;
import event.EventMessage;

/**
 * @describe:修改手机号码
 */
@Route(path = "/user/ModifyPhoneActivity")
public class ModifyPhoneActivity extends ZTBBaseActivity<ModifyPhonePresenter> implements RegisterView {

    /**
     * Created on the first captcha reply and then reused: later replies only swap its images while
     * it is still showing.
     */
    private ZTBVerifyCodeDialog verifyCodeDialog;
    /**
     * 短信验证码ID
     */
    private String smsId;
    /**
     * 区号
     */
    private String areaCode = "86";

    /**
     * 来源类型
     */
    @Autowired
    int fromType;

    /**
     * Passed only to modifyPhone, that is, when fromType is not 2.
     */
    @Autowired
    String modifyId;

    /**
     * Assigned in getContentView; every other method that touches a view reads it through this
     * field.
     */
    private ModifyPhoneBinding binding;

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        binding = ModifyPhoneBinding.inflate(getLayoutInflater());
        return binding.getRootLayout();
    }

    @Override
    public void initContract() {
        mPresenter = new ModifyPhonePresenter(new ModifyPhoneModel(), this);
    }

    @Override
    public void initListener() {
        binding.llAreaCode.setOnClickListener(view -> {
            openDictionary(view);
        });
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(new View[]{binding.tvSubmit, binding.tvSend}, view -> {
            onViewClick(view);
        });
    }

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();
        // fromType 2 is the value PersonInfoActivity passes from its phone row, and it switches
        // the title to the new-number prompt.
        if (fromType == 2) {
            binding.tvTitle.setText(R.string.user_input_new_phone);
        }
        // Runs 500 ms after posting: makes the phone field focusable, focuses it and asks the
        // input method to show the keyboard for it.
        binding.etPhoneNum.postDelayed(() -> {
            binding.etPhoneNum.setFocusable(true);
            binding.etPhoneNum.setFocusableInTouchMode(true);
            binding.etPhoneNum.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(binding.etPhoneNum, 0);
        }, 500);
    }

    @Override
    public void showVerifyCode(VerificationCodeBean bean) {

        // A reply while the dialog is open, such as a refresh or a retry after a failed slide,
        // only replaces the images. Otherwise a new dialog is built and shown. The original image
        // is passed in both the first and the third position.
        if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
            verifyCodeDialog.setImages(BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getSlidingImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    bean.getYheight());
        } else {
            verifyCodeDialog = new ZTBVerifyCodeDialog(this);
            verifyCodeDialog.setImages(BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getSlidingImage()),
                    BitmapUtil.decodeBase64Bitmap(bean.getOriginalImage()), bean.getYheight());
            verifyCodeDialog.show();
        }

        // The callback is set again on every reply, so onSeekComplete submits the codeId of the
        // newest captcha. The slide offset is sent as its decimal string, e.g. 123.5f becomes
        // "123.5".
        verifyCodeDialog.setCallback(new ZTBVerifyCodeDialog.VerifyCallback() {
            @Override
            public void onSeekComplete(float left) {
                mPresenter.verifyPhoneCode(bean.getCodeId(), String.valueOf(left));
            }

            @Override
            public void onRefresh() {
                // Refreshing asks for a new captcha for the current trimmed number, and the answer
                // comes back through this same method.
                mPresenter.checkCaptchaForPhone(areaCode, binding.etPhoneNum.getText().toString().trim());
            }
        });
    }

    @Override
    public void showVerifyCodeChecked(CheckVerificationCodeBean bean) {
        // checkStatus "01" means the slide passed. The captchaSuccessId is handed to sendPhoneSms,
        // and the dialog is dismissed after a 1000 ms delay rather than at once.
        if ("01".equals(bean.getCheckStatus())) {
            verifyCodeDialog.onVerifySuccess();
            mPresenter.sendPhoneSms(areaCode, binding.etPhoneNum.getText().toString().trim(), bean.getCaptchaSuccessId());
            new Handler().postDelayed(ModifyPhoneActivity.this::dismissVerifyDialog, 1000);
        } else {
            // On failure the slider resets. A whole new captcha is fetched only when freshCode is
            // also "01"; otherwise the same images stay for another try.
            verifyCodeDialog.startReset();
            if ("01".equals(bean.getFreshCode())) {
                mPresenter.checkCaptchaForPhone(areaCode, binding.etPhoneNum.getText().toString().trim());
            }
        }
    }

    @Override
    public void showError() {
        // Resets the slider in the current captcha dialog so the user can slide again.
        verifyCodeDialog.startReset();
    }

    @Override
    public void showSmsSent(SmsBean bean) {
        showMessage(getString(com.norvatro.appsign.common.R.string.sms_send_success));
        // Kept for submit, where it goes along with the typed code; until an SMS has been sent it
        // is null.
        smsId = bean.getId();
        //have already sent sms,then start countdown
        startCountdown();
        // Focuses the code field and opens the keyboard for it 1200 ms later.
        binding.etVerifyCode.postDelayed(() -> {
            binding.etVerifyCode.setFocusable(true);
            binding.etVerifyCode.setFocusableInTouchMode(true);
            binding.etVerifyCode.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(binding.etVerifyCode, 0);
        }, 1200);
    }

    private void dismissVerifyDialog() {
        verifyCodeDialog.dismiss();
    }

    @Override
    public void onRegisterSuccess() {
        // Stores the trimmed new number and its area code under the remember keys before
        // prompting. fromType 3 picks user_modify_phone_success and any other value picks
        // user_modify_phone_success_login; both paths log out when confirmed.
        String message;
        //记住手机号和区号
        PrefsUtil.putString(this, "sp_user_remember_phone", binding.etPhoneNum.getText().toString().trim());
        PrefsUtil.putString(this, "sp_user_remember_area", areaCode);

        if (fromType == 3) {
            message = getString(R.string.user_modify_phone_success);
        } else {
            message = getString(R.string.user_modify_phone_success_login);
        }

        // Only a positive button is set, and confirming it is what triggers the logout.
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt)).setMessage(message)
                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), (dialogInterface, i) -> {
                    onLogoutConfirmed(dialogInterface, i);
                }).show();
    }

    private void onLogoutConfirmed(DialogInterface dialogInterface, int position) {
        //清理登录信息
        logout();
    }

    private void logout() {
        // Blanks the stored token and the cached user, closes every open activity and then routes
        // to the login screen.
        PrefsUtil.putString(this, "sp_user_token", "");
        UserInfoCache.getInstance().clear(this);
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/LoginActivity").navigation();
    }

    /**
     * 60s countdown
     */
    private void startCountdown() {

        // Ticks at once and then every second, 60 ticks in all. Tick n is shown as 59 - n, so the
        // label reads "59 s" first and "0 s" last; after that, onComplete makes the button
        // clickable again with the resend text. The send button is disabled and greyed when the
        // subscription starts.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60L)
                .map(aLong -> (59L - aLong))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> {
                    binding.tvSend.setClickable(false);
                    binding.tvSend.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.text_gray));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        binding.tvSend.setText(aLong + " s");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        binding.tvSend.setClickable(true);
                        binding.tvSend.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common));
                        binding.tvSend.setText(R.string.user_resend);
                    }
                });
    }

    private io.reactivex.rxjava3.observers.DisposableObserver<Long> countdownDisposable;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no later tick writes to the views of a destroyed activity.
        if (countdownDisposable != null) countdownDisposable.dispose();
    }

    /**
     * Opens the area dictionary without a result callback; areaCode changes only when an "area"
     * event reaches onEventBus.
     */
    private static void openDictionary(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/public/DictionaryListActivity")
                .withInt("fromType", 1)
                .withInt("dicType", 1)
                .navigation();
    }

    private void onViewClick(View view) {
        if (view.getId() == R.id.tvSubmit) {
            // Both fields must be non-empty after trimming; the first empty one shows its prompt
            // and stops the submit.
            if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_new_phone));
                return;
            }
            if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_verify_code));
                return;
            }
            showLoading();
            // fromType 2 calls confirmPhoneChange with the number, code and smsId. Any other
            // fromType calls modifyPhone, which also carries modifyId.
            if (fromType == 2) {
                mPresenter.confirmPhoneChange(areaCode, binding.etPhoneNum.getText().toString().trim(),
                        binding.etVerifyCode.getText().toString().trim(), smsId);
            } else {
                mPresenter.modifyPhone(areaCode, binding.etPhoneNum.getText().toString().trim(),
                        binding.etVerifyCode.getText().toString().trim(), smsId, modifyId);
            }

        } else if (view.getId() == R.id.tvSend) {
            // Sending starts with the captcha, not the SMS; the SMS is requested only after the
            // slider check passes in showVerifyCodeChecked.
            if (TextUtils.isEmpty(binding.etPhoneNum.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_new_phone));
                return;
            }
            //验证手机号
            showLoading();
            mPresenter.checkCaptchaForPhone(areaCode, binding.etPhoneNum.getText().toString().trim());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        if ("area".equals(event.getType())) {
            // The chosen DictionaryBean's key becomes the area code used by every later presenter
            // call. With the default key "86" the label reads "+86".
            areaCode = ((DictionaryBean) event.getBundle().getSerializable("area")).getDictKey();
            binding.tvCode.setText("+" + areaCode);
        } else if ("finish".equals(event.getType())) {
            finish();
        }
    }
}
