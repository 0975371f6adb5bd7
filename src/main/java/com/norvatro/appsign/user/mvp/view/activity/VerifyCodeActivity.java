/*
 * Runs the SMS-code step: it shows the number the code went to and collects the digits. When input
 * is complete it asks the presenter either to check or to submit the code, depending on fromType.
 * Results come back through the SmsCodeView callbacks, which either move on, reset the input for
 * another try, or end in logout after account cancellation. The fields smsId, inputCode and
 * countDownDisposable are shared between the input listener, the resend flow and those callbacks.
 * A 60-second countdown locks the resend button on entry and after each resend.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.common.widget.verificationInputView.VerificationCodeInputView;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.VerifyCodeModel;
import com.norvatro.appsign.user.mvp.presenter.VerifyCodePresenter;

import java.util.concurrent.TimeUnit;

import cache.UserInfoCache;
import app.ui.contract.SmsCodeView;
import app.user.binding.VerifyCodeActivityBinding;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.scheduler.AppSchedulers;
import app.storage.PrefsUtil;

/**
 * 短信验证码页面
 *
 */
@Route(path = "/user/VerifyCodeActivity")
public class VerifyCodeActivity extends ZTBBaseActivity<VerifyCodePresenter> implements SmsCodeView {

    /**
     * Set in getContentView. Every other method reaches views through it, so it is null until that
     * method has run.
     */
    private VerifyCodeActivityBinding binding;
    /**
     * areaCode and phoneNum are filled from intent extras of the same names and are only used in
     * the tip text.
     */
    @Autowired
    String areaCode;
    @Autowired
    String phoneNum;
    /**
     * 发送短信验证码返回的结果id
     */
    @Autowired
    String smsId;
    @Autowired
    String modifyId;

    /**
     * 验证码来源，0:注销，非0:其它
     */
    @Autowired
    int fromType;

    /**
     * Kept so onDestroy can stop the countdown. Only one countdown is active at a time, because
     * resend stays unclickable until the previous one completes.
     */
    private DisposableObserver<Long> countDownDisposable;
    /**
     * Holds the latest digits and is emptied whenever a check fails, so a rejected code is not
     * kept.
     */
    private String inputCode;

    @Override
    protected View getContentView() {
        binding = VerifyCodeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new VerifyCodePresenter(new VerifyCodeModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // onInput tracks partial entry, while onInputComplete fires the request once every digit
        // is in.
        binding.codeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput(String code) {
                inputCode = code;
            }

            @Override
            public void onInputComplete(String code) {
                inputCode = code;
                showLoading();
                // fromType 0 (account cancellation) checks the code, and any other value submits
                // it. Both calls send the current smsId.
                if (fromType==0) {
                    mPresenter.checkVerifyCode(inputCode, smsId);
                } else {
                    mPresenter.submitVerifyCode(inputCode, smsId);
                }
            }
        });
        // Single debouncing drops repeat taps within the debounce window, so one tap asks for one
        // code.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvResend}, this::onSendClick);
        // The tip says a code was already sent before this page opened, so resend starts locked.
        startResendCountDown();
    }

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();
        // For example, areaCode "86" and phoneNum "123456" give " +86 123456".
        String format = " +" + areaCode + " " + phoneNum;
        binding.tvTips.setText(getString(R.string.user_verify_code_already_send, format));
        focusCodeInput();
    }

    private void onSendClick(View view) {
        if (view.getId() == R.id.tvResend) {
            showLoading();
            // showSmsCode is the callback that takes a new SmsBean. It stores the bean's id and
            // restarts the countdown.
            mPresenter.requestSmsCode();
        }
    }

    private void focusCodeInput() {
        // Focus is requested 500 ms later through the view's message queue, after the current
        // layout or clear has been handled.
        binding.codeInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.codeInputView.getEtFocus();
            }
        }, 500);
    }

    private void startResendCountDown() {
        // interval emits 0, 1, 2… a second apart starting at once, and take(60) stops after the
        // 60th tick. The map turns tick n into 59 − n, so the text counts 59 down to 0, and
        // completion follows that last tick about 59 s after start.
        countDownDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(60)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) {

                                return 59 - aLong;
                            }
                        }).subscribeOn(AppSchedulers.getNewThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {

                                binding.tvResend.setTextColor(ContextCompat.getColor(mContext,
                                        com.norvatro.appsign.common.R.color.text_gray));
                                binding.tvResend.setClickable(false);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                binding.tvResend.setText(
                                        getString(R.string.user_resend_count_down,
                                                String.valueOf(aLong)));

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                binding.tvResend.setTextColor(ContextCompat.getColor(mContext,
                                        com.norvatro.appsign.common.R.color.blue_common));
                                binding.tvResend.setClickable(true);
                                binding.tvResend.setText(R.string.user_resend);
                            }
                        });
    }

    @Override
    public void showSaveCommon(CommonBean commonBean) {
        // On success it opens password modification with fromType 3, status 1 and the validation
        // result id. It then finishes, so Back does not return to code entry.
        if (commonBean.isSuccess()) {
            ARouter.getInstance().build("/cert/ModifyPasswordActivity")
                    .withInt("fromType",3)
                    .withInt("status",1)
                    .withString("modifyId", commonBean.getSmsValidateResultId())
                    .navigation();
            finish();
        } else {
            // 提示校验失败
            inputCode = "";
            showMessage(commonBean.getMessage());
            // 清空验证码
            binding.codeInputView.clear();
            // Refocusing after the clear lets the user type the next attempt straight away.
            focusCodeInput();
        }
    }

    @Override
    public void showSmsCode(SmsBean smsBean) {
        showMessage(getString(com.norvatro.appsign.common.R.string.sms_send_success));
        // Later checks must use the id of this newest code, not the id passed in at launch.
        smsId = smsBean.getId();
        startResendCountDown();
    }

    @Override
    public void showSmsMessage(String message) {
        // During account cancellation the message goes into a dialog whose confirm closes this
        // page and CancelAccountActivity. Otherwise the message is shown and the input is reset
        // for a retry.
        if (fromType == 0) {
            // 进行注销弹窗
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(message)
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), (dialog, which) -> {
                        // 校验结果提示确定
                        onCancelAccountDialogConfirm(dialog, which);
                    })
                    .show();
        } else {
            // 提示校验失败
            showMessage(message);
            inputCode = "";
            // 清空验证码
            binding.codeInputView.clear();
            focusCodeInput();
        }
    }

    private void onCancelAccountDialogConfirm(DialogInterface dialog, int which) {
        // Finishes CancelAccountActivity as well, so the cancellation flow leaves the back stack.
        ActivityUtils.finishActivity(CancelAccountActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops the interval so its callbacks no longer touch the views of a destroyed
        // page. The null check covers a destroy before initListener ran.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    @Override
    public void showUpdateCommon(CommonBean updateBean) {
        // The dialog's confirm clears the remembered phone and area, then logs out.
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(getString(R.string.user_cancel_account_success))
                .setMessage(updateBean.getMsg())
                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), (dialog, which) -> {
                    // 退出登录
                    onAccountDeletedConfirmed(dialog, which);
                })
                .show();
    }

    private void onAccountDeletedConfirmed(DialogInterface dialog, int which) {
        // 清除手机号
        PrefsUtil.putString(VerifyCodeActivity.this, "sp_user_remember_phone", "");
        // 清除区域代码
        PrefsUtil.putString(VerifyCodeActivity.this, "sp_user_remember_area", "");
        // 注销成功时退出登录
        logoutToLogin();
    }

    /**
     * The stored token and the user cache are cleared first. Every activity is then finished, so
     * the back stack holds only the login page that opens last.
     */
    private void logoutToLogin() {
        // 清除令牌
        PrefsUtil.putString(VerifyCodeActivity.this, "sp_user_token", "");
        // 清除缓存
        UserInfoCache.getInstance().clear(this);
        ActivityUtils.finishAllActivities();
        // 跳转登录页面
        ARouter.getInstance().build("/user/LoginActivity").navigation();
    }
}
