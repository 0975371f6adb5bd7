/*
 * Runs a two-screen PIN entry. The first instance (status other than 2) takes the PIN and opens
 * this same route again with status 2 and that PIN as "password". The second instance accepts only
 * a matching entry before calling the presenter. fromType picks the call: 1 resets, 2 verifies
 * against oldPassword, and any other value modifies with modifyId, each sending MD5 hex strings.
 * showFailure offers only an exit, while onRetry closes the flow and, for fromType 1, records that
 * a PIN exists and may offer fingerprint unlock.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.mvp.model.ModifyPasswordModel;
import com.norvatro.appsign.cert.mvp.presenter.ModifyPasswordPresenter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.common.widget.verificationInputView.VerificationCodeInputView;

import app.cert.binding.ModifyPasswordBinding;
import app.cert.api2.CertStatusView;
import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;
import app.AppHelper;
import router.Router;
import app.util.ClickThrottle;
import app.storage.PrefsUtil;

@Route(path = "/cert/ModifyPasswordActivity")
public class ModifyPasswordActivity extends ZTBBaseLoadingPageActivity<ModifyPasswordPresenter> implements CertStatusView {
    /**
     * Chooses the presenter call when the entries match. 1 resets and 2 verifies the old PIN. Any
     * other value, including the default 0, modifies; value 3 also closes every instance when the
     * failure dialog is confirmed.
     */
    @Autowired
    int fromType;
    /**
     * 2 marks the confirmation screen. Any other value, including the default 0, is the first
     * entry.
     */
    @Autowired
    int status;
    /**
     * PIN typed on the first screen, compared in plain text with the second entry and read only
     * when status is 2.
     */
    @Autowired
    String password;
    @Autowired
    String modifyId;
    /**
     * Plain PIN forwarded from VerifyPasswordActivity. It is hashed only inside the fromType 2
     * call and is passed along unhashed to the confirmation screen.
     */
    @Autowired
    String oldPassword;

    /**
     * Latest content of the input view, updated on every keystroke. It is reset to "" after a
     * mismatch so a stale value cannot pass the length check.
     */
    private String inputPassword;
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
        mPresenter = new ModifyPasswordPresenter(new ModifyPasswordModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.tvNext.setOnClickListener(this::onConfirmClick);
        binding.passwordEditText.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput(String content) {
                inputPassword = content;
            }

            @Override
            public void onInputComplete(String content) {
                // Repeats onConfirmClick's branching so a full entry submits without tapping Next.
                // This path skips the rapid-click check and the six-digit check.
                inputPassword = content;
                if (status == 2) {
                    // A null password counts as a mismatch here, because equals is called on the
                    // entered value.
                    if (inputPassword.equals(password)) {
                        showLoading();
                        if (fromType == 1) {
                            mPresenter.resetPassword(EncryptUtils.encryptMD5ToString(inputPassword));
                        } else if (fromType == 2) {
                            // Both arguments are hashed the same way, with the new PIN first and
                            // the old one second.
                            mPresenter.verifyOldPassword(EncryptUtils.encryptMD5ToString(inputPassword), EncryptUtils.encryptMD5ToString(oldPassword));
                        } else {
                            mPresenter.modifyPassword(EncryptUtils.encryptMD5ToString(inputPassword), modifyId);
                        }
                    } else {
                        showMessage(getString(R.string.cert_input_not_match));
                        // Clearing both the view and the cached value makes the user retype the
                        // whole PIN instead of editing the mismatched one.
                        binding.passwordEditText.clear();
                        inputPassword = "";
                    }
                } else {
                    // Opens a new instance rather than changing this one. This instance stays on
                    // the stack, which is why the exits close every instance of the class.
                    Router.getInstance().build("/cert/ModifyPasswordActivity")
                        .withInt("fromType", fromType)
                        .withInt("status", 2)
                        .withString("password", inputPassword)
                        .withString("oldPassword", oldPassword)
                        .withString("modifyId", modifyId)
                        .navigation();
                }
            }
        });
    }

    private void onConfirmClick(View v) {
        // Quick repeated taps are dropped, so one confirmation cannot start two presenter calls or
        // open two confirmation screens.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Six characters is the minimum. For example, "12345" (length 5) shows the prompt and
        // sends nothing, and a null value from no input is caught by isEmpty first.
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 6) {
            showMessage(getString(R.string.cert_please_input_six));
            return;
        }
        if (status == 2) {
            if (inputPassword.equals(password)) {
                showLoading();
                if (fromType == 1) {
                    mPresenter.resetPassword(EncryptUtils.encryptMD5ToString(inputPassword));
                } else if (fromType == 2) {
                    mPresenter.verifyOldPassword(EncryptUtils.encryptMD5ToString(inputPassword), EncryptUtils.encryptMD5ToString(oldPassword));
                } else {
                    mPresenter.modifyPassword(EncryptUtils.encryptMD5ToString(inputPassword), modifyId);
                }
            } else {
                showMessage(getString(R.string.cert_input_not_match));
                binding.passwordEditText.clear();
                inputPassword = "";
            }
        } else {
            Router.getInstance().build("/cert/ModifyPasswordActivity")
                    .withInt("fromType", fromType)
                    .withInt("status", 2)
                    .withString("password", inputPassword)
                    .withString("oldPassword", oldPassword)
                    .withString("modifyId", modifyId)
                    .navigation();
        }
    }

    private void focusInputDelayed() {
        // Focus is requested 500 ms later through the view's message queue rather than
        // immediately.
        binding.passwordEditText.postDelayed(() -> binding.passwordEditText.getEtFocus(), 500);
    }

    @Override
    public void showFailure(String message) {
        // Only a confirm button is offered, and confirming leaves the screen instead of letting
        // the user retry here.
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(com.norvatro.appsign.common.R.string.prompt)
                .setMessage(message)
                .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, this::onExitDialogConfirm)
                .show();
    }

    /**
     * fromType 3 also passes this class to ActivityUtils.b, the same call the success paths use.
     */
    private void onExitDialogConfirm(DialogInterface dialog, int which) {
        // finish closes only this instance. With fromType 3, the other ModifyPasswordActivity
        // instances are closed too, so the first-entry screen does not reappear.
        finish();
        if (fromType == 3) {
            ActivityUtils.finishActivity(ModifyPasswordActivity.class);
        }
    }

    /**
     * Success path. With fromType 1 the user is marked as having a PIN and may be offered
     * fingerprint. Every other fromType reports a modified PIN and passes both this class and
     * VerifyPasswordActivity to ActivityUtils.b before finishing.
     */
    @Override
    public void onRetry() {
        if (fromType == 1) {
            showMessage(getString(R.string.cert_password_set_success));
            // The flag is written on a fetched UserInfo, so the change only takes effect in the
            // user service through the setUserInfo call that follows.
            UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
            userInfo.setIsHavePinCode("01");
            ZTBServiceProvider.getInstance().getUserService().setUserInfo(userInfo);
            // Only SUPPORT offers the fingerprint dialog. The two listed results go straight to
            // ActivityUtils.b.
            switch (FingerManager.checkSupport(mContext)) {
                case SUPPORT:
                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle(R.string.cert_finger)
                            .setMessage(R.string.cert_finger_open_desc)
                            .setPositiveButton(R.string.cert_open_now, this::onOpenFingerprint)
                            .setNegativeButton(R.string.cert_later, ModifyPasswordActivity::onFingerprintLater)
                            .show();
                    break;
                case DEVICE_UNSUPPORTED:
                case SUPPORT_WITHOUT_DATA:
                    ActivityUtils.finishActivity(ModifyPasswordActivity.class);
                    break;
                // Other support results leave the screens open.
                default:
                    break;
            }
        } else {
            showMessage(getString(R.string.cert_modify_password_success));
            ActivityUtils.finishActivity(ModifyPasswordActivity.class);
            // Also closing VerifyPasswordActivity ends the chain that VerifyPasswordActivity
            // starts when it opens this screen with fromType 2.
            ActivityUtils.finishActivity(VerifyPasswordActivity.class);
            finish();
        }
    }

    /**
     * Starts a fingerprint prompt bound to this activity. FingerOpenCallback handles the check
     * result, and FingerChangedCallback handles a change in enrolled fingerprints.
     */
    private void onOpenFingerprint(DialogInterface dialog, int which) {
        FingerManager.build()
                .setApplication(getApplication())
                .setTitle(getString(com.norvatro.appsign.common.R.string.cert_finger_verify))
                .setDes(getString(R.string.cert_please_verify_finger))
                .setNegativeText(getString(com.norvatro.appsign.common.R.string.cancel))
                .setFingerCheckCallback(new FingerOpenCallback(this))
                .setFingerChangeCallback(new FingerChangedCallback(this))
                .create()
                .startListener(this);
    }

    /**
     * Static because it uses no instance state. It ends the flow with the same ActivityUtils.b call as the
     * other exits.
     */
    private static void onFingerprintLater(DialogInterface dialog, int which) {
        ActivityUtils.finishActivity(ModifyPasswordActivity.class);
    }

    @Override
    public void initView() {
        showContent();
        // status 2 also relabels the Next button as a confirmation. The first-entry screen keeps
        // the button label from the layout.
        if (status == 2) {
            binding.tvDes.setText(R.string.cert_confirm_cert_password);
            binding.tvNext.setText(R.string.cert_confirm_password);
        } else {
            binding.tvDes.setText(R.string.cert_set_password);
        }
        focusInputDelayed();
    }

    /**
     * Static nested class that reaches the activity only through the reference passed to its
     * constructor.
     */
    static class FingerChangedCallback extends com.codersun.fingerprintcompat.AonFingerChangeCallback {

        private final ModifyPasswordActivity activity;

        FingerChangedCallback(ModifyPasswordActivity activity) {
            this.activity = activity;
        }

        // The fingerprints enrolled on the device have changed
        @Override
        protected void onFingerDataChange() {
            activity.showMessage(R.string.cert_finger_changed);
            FingerManager.updateFingerData(activity.mContext);
        }
    }

    /**
     * Receives the result of the fingerprint prompt started in onOpenFingerprint. Every outcome
     * ends with ActivityUtils.b on this class, and only success changes stored settings.
     */
    static class FingerOpenCallback extends SimpleFingerCheckCallback {
        private final ModifyPasswordActivity activity;

        FingerOpenCallback(ModifyPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSucceed() {
            activity.showMessage(activity.getString(R.string.cert_finger_open_success));
            // On success, fingerprint is enabled in AppHelper, 2 is stored under
            // "sp_verification_default", and the presenter is asked to send an SMS code with "01"
            // before the flow closes.
            AppHelper.setFingerprintEnabled(activity.mContext, true);
            PrefsUtil.putInt(activity.mContext, "sp_verification_default", 2);
            ((ModifyPasswordPresenter) activity.mPresenter).sendSmsCode("01");
            ActivityUtils.finishActivity(ModifyPasswordActivity.class);
        }

        @Override
        public void onCancel() {
            activity.showMessage(R.string.cert_finger_cancel);
            ActivityUtils.finishActivity(ModifyPasswordActivity.class);
        }

        @Override
        public void onError(String error) {
            activity.showMessage(R.string.cert_finger_open_error);
            ActivityUtils.finishActivity(ModifyPasswordActivity.class);
        }
    }

}
