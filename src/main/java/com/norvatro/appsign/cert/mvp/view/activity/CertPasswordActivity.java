/*
 * Security settings screen with a modify-password row, a forgot-password row and a fingerprint
 * switch. The modify row opens password verification. The forgot row asks the presenter for an SMS
 * code, and showSmsCode then opens code entry with the user's phone details. Turning the switch on
 * goes through password verification for a result; onActivityResult then checks device support and
 * runs a fingerprint prompt, and a success saves the setting and calls checkPassword("01").
 * Turning it off needs a confirm dialog and calls checkPassword("00"). The click handler resets
 * the switch at once, so its state only changes after these steps succeed.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.mvp.model.CertPasswordModel;
import com.norvatro.appsign.cert.mvp.presenter.CertPasswordPresenter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import app.AppHelper;

import app.util.ClickThrottle;

import app.storage.PrefsUtil;

import app.cert.binding.PasswordBinding;

import app.cert.api2.SmsCodeView;

import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;

import router.Router;

@Route(path = "/cert/CertPasswordActivity")
public class CertPasswordActivity extends ZTBBaseLoadingPageActivity<CertPasswordPresenter> implements SmsCodeView {

    private PasswordBinding binding;

    /**
     * Loaded in initView. showSmsCode reads the phone and area code from it, so it must be set
     * before any SMS request returns.
     */
    private UserInfo userInfo;

    @Override
    protected String getTitleText() {
        return getString(R.string.cert_password);
    }

    @Override
    public void initContract() {
        mPresenter = new CertPasswordPresenter(new CertPasswordModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        // The switch starts from the stored setting; after that, only the code paths below change
        // it.
        binding.switchMessage.setChecked(AppHelper.isFingerprintEnabled(mContext));

        showContent();
    }

    @Override
    public void initListener() {
        // Debouncing drops quick repeat taps, so a double tap does not send two SMS requests or
        // open the verify screen twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.rlModifyPassword, binding.rlForgetPassword}, this::onViewClick);
        binding.switchMessage.setOnClickListener(this::onFingerprintSwitchClick);
    }

    @Override
    public void showSmsCode(SmsBean smsBean) {
        //跳转到验证码校验界面
        showMessage(getString(com.norvatro.appsign.common.R.string.sms_send_success));
        // Passes the SMS id returned by the presenter together with the user's phone and area
        // code.
        Router.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", smsBean.getId())
                .withInt("fromType", 1)
                .navigation();
    }

    @Override
    protected View getContentView() {
        binding = PasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void onViewClick(View v) {
        if (v.getId() == R.id.rlModifyPassword) {
            //一、修改密码，需要校验密码安全
            Router.getInstance().build("/cert/VerifyPasswordActivity")
                    .withInt("fromType", 1)
                    .navigation();

        } else if (v.getId() == R.id.rlForgetPassword) {
            //二、忘记密码，需要发送短信验证码
            showLoading();
            // The result of this request arrives in showSmsCode.
            mPresenter.requestSmsCode();
        }
    }

    /**
     * Runs from the confirm button. It clears both the switch and the stored setting, then reports
     * "00" through checkPassword.
     */
    private void disableFingerprintLogin(DialogInterface dialog, int which) {
        binding.switchMessage.setChecked(false);
        AppHelper.setFingerprintEnabled(mContext, false);
        mPresenter.checkPassword("00");
    }

    private void onFingerprintSwitchClick(View v) {
        // The click has already toggled the switch, so checked means the user tried to turn it on.
        // Unchecking it keeps it off until the fingerprint check succeeds. The result comes back
        // with request code 1.
        if (binding.switchMessage.isChecked()) {
            binding.switchMessage.setChecked(false);
            Router.getInstance().build("/cert/VerifyPasswordActivity")
                    .withInt("fromType", 2)
                    .navigation(this, 1);

        } else {
            //关闭指纹与系统解锁密码，需要弹框确认再点击
            binding.switchMessage.setChecked(true);

            // On a rapid click no dialog appears and the switch stays on, so fingerprint stays
            // enabled.
            if (!ClickThrottle.isRapidClick()) {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle(com.norvatro.appsign.common.R.string.prompt)
                        .setMessage(R.string.cert_close_finger)
                        .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, (dialog, which) -> disableFingerprintLogin(dialog, which))
                        .setNegativeButton(com.norvatro.appsign.common.R.string.cancel, null)
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is tested; the one result request made here uses request code 1.
        if (resultCode == Activity.RESULT_OK) {

            //如果是做修改指纹登录的操作如下
            switch (FingerManager.checkSupport(mContext)) {
                //4.1 设备不支持指纹
                case DEVICE_UNSUPPORTED:
                    // This case and the no-fingerprints case only show a message; the switch stays
                    // off because the click handler already reset it.
                    showMessage(getString(R.string.cert_finger_not_support));
                    break;
                //4.2 设备上未添加任何指纹
                case SUPPORT_WITHOUT_DATA:
                    showMessage(getString(R.string.cert_finger_not_enter));
                    break;
                //4.3 设备支持指纹功能且已录入指纹则可以修改指纹登录
                case SUPPORT:
                    //弹出指纹，执行验证
                    FingerManager.build().setApplication(getApplication())
                            .setTitle(getString(com.norvatro.appsign.common.R.string.cert_finger_verify))  //设置窗口标题
                            .setDes(getString(R.string.cert_please_verify_finger)) //设置提示文案
                            .setNegativeText(getString(com.norvatro.appsign.common.R.string.cancel))
                            .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                                //5.1 验证指纹成功
                                @Override
                                public void onSucceed() {
                                    // The success path turns on the switch and the stored flag,
                                    // stores 2 under "sp_verification_default", and reports "01".
                                    showMessage(getString(R.string.cert_finger_open_success));
                                    binding.switchMessage.setChecked(true);
                                    AppHelper.setFingerprintEnabled(mContext, true);
                                    PrefsUtil.putInt(mContext, "sp_verification_default", 2);
                                    mPresenter.checkPassword("01");
                                }

                                //5.2 取消验证指纹
                                @Override
                                public void onCancel() {
                                    // Cancel and error only show a message; the switch stays
                                    // unchecked and the stored setting is unchanged.
                                    showMessage(getString(R.string.cert_finger_cancel));
                                }

                                @Override
                                public void onError(String msg) {
                                    showMessage(getString(R.string.cert_finger_open_error));
                                }
                            })
                            //5.3 系统指纹发生变化（例如，添加了新指纹）
                            .setFingerChangeCallback(new com.codersun.fingerprintcompat.AonFingerChangeCallback() {
                                @Override
                                protected void onFingerDataChange() {
                                    showMessage(getString(R.string.cert_finger_changed));
                                    // A changed fingerprint set only shows a message and calls
                                    // FingerManager.updateFingerData; the switch and setting stay unchanged.
                                    FingerManager.updateFingerData(mContext);
                                }
                            })
                            .create()
                            .startListener(this);
                    break;
            }
        }
    }
}
