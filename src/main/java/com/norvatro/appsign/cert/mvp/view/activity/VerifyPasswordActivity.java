/*
 * Checks the user's current PIN before a change by sending the entered PIN to the presenter as an
 * MD5 hex string. The SmsCodeView2 callbacks decide what follows. On acceptance, it either returns
 * RESULT_OK to the caller (fromType 2) or opens ModifyPasswordActivity in first-entry mode with
 * the plain PIN as oldPassword. On a rejected PIN, it clears the input and offers either a retry
 * or a forgotten-PIN path, which requests an SMS and then opens the code-entry screen with the
 * user's phone number.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EncryptUtils;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.mvp.model.VerifyPasswordModel;
import com.norvatro.appsign.cert.mvp.presenter.VerifyPasswordPresenter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.common.widget.verificationInputView.VerificationCodeInputView;

import app.cert.binding.ModifyPasswordBinding;
import app.cert.api2.SmsCodeView2;
import router.Router;

@Route(path = "/cert/VerifyPasswordActivity")
public class VerifyPasswordActivity extends ZTBBaseLoadingPageActivity<VerifyPasswordPresenter> implements SmsCodeView2 {

    @Autowired
    int fromType;

    private String inputPassword;
    /**
     * Reuses the ModifyPassword layout; initView changes only the tvDes text.
     */
    private ModifyPasswordBinding binding;

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected View getContentView() {
        binding = ModifyPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new VerifyPasswordPresenter(new VerifyPasswordModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.tvNext.setOnClickListener(this::onNextClick);
        binding.passwordEditText.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput(String content) {
                inputPassword = content;
            }

            @Override
            public void onInputComplete(String content) {
                // A complete entry submits at once, without the six-character check that
                // onNextClick applies.
                inputPassword = content;
                showLoading();
                mPresenter.verifyIdentity(EncryptUtils.encryptMD5ToString(inputPassword));
            }
        });
    }

    private void onNextClick(View v) {
        // Entries shorter than six characters, or no entry at all, stop before any loading or
        // request.
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 6) {
            showMessage(getString(R.string.cert_please_input_six));
            return;
        }
        showLoading();
        mPresenter.verifyIdentity(EncryptUtils.encryptMD5ToString(inputPassword));
    }

    private void focusInputDelayed() {
        binding.passwordEditText.postDelayed(() -> binding.passwordEditText.getEtFocus(), 500);
    }

    @Override
    public void initView() {
        showContent();
        if (fromType == 1) {
            binding.tvDes.setText(R.string.cert_verify_original_password);
        } else {
            binding.tvDes.setText(R.string.cert_verify_password);
        }
        focusInputDelayed();
    }

    @Override
    public void showSmsSending() {
        // fromType 2 hands the result back to the launching screen. Any other value continues to
        // the new-PIN screens with fromType 2, so ModifyPasswordActivity later sends the old and
        // new PINs together.
        if (fromType == 2) {
            setResult(Activity.RESULT_OK);
        } else {
            // The plain entered PIN is passed rather than its hash, because ModifyPasswordActivity
            // hashes it when it makes its call.
            Router.getInstance().build("/cert/ModifyPasswordActivity")
                    .withInt("fromType", 2)
                    .withInt("status", 1)
                    .withString("oldPassword", inputPassword)
                    .navigation();
        }
        // This screen closes in both branches. A later modify success in ModifyPasswordActivity
        // also closes any remaining VerifyPasswordActivity.
        finish();
    }

    @Override
    public void showSmsMessage(String message) {
        // The input is cleared before the dialog appears, so a retry starts from an empty field.
        binding.passwordEditText.clear();
        inputPassword = "";
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                .setMessage(message)
                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                .setPositiveButton(R.string.cert_forget_password_short, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The forgotten-PIN button asks the presenter for an SMS code, and the
                        // code screen is opened later from showSmsResult.
                        showLoading();
                        mPresenter.sendSms();
                    }
                })
                .show();
    }

    @Override
    public void showSmsError(String message) {
        binding.passwordEditText.clear();
        inputPassword = "";
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(R.string.cert_password_error)
                .setMessage(message)
                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.try_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Try again" only refocuses the cleared input; nothing is sent.
                        focusInputDelayed();
                    }
                })
                .setNegativeButton(R.string.cert_forget_password_short, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        mPresenter.sendSms();
                    }
                })
                .show();
    }

    @Override
    public void showSmsResult(SmsBean smsBean) {
        // The phone number and area code come from the stored user profile, and smsId comes from
        // the SMS response. The code screen is opened with fromType 1.
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        Router.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", smsBean.getId())
                .withInt("fromType", 1)
                .navigation();
    }
}
