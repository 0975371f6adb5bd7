/*
 * Confirmation page for using an organisation e-ID with a scanned QR action. On start it asks the
 * presenter for the org's e-ID status; showOrgInfo then fills the org card and stores orgInfo,
 * while dismissLoading shows the no-org layout and clears orgInfo. The confirm button either
 * verifies the user, by fingerprint or password dialog, or opens org e-ID authorisation. A
 * confirmed password or fingerprint goes to verifyEIdIdentity, and showToast, when called, submits
 * the confirmation. showError, showTip and showSms cover wrong passwords and the SMS reset path.
 */
package com.norvatro.appsign.scan.mvp.view.activity.eid;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EncryptUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.bean.QrCodeActionBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;
import com.norvatro.appsign.scan.mvp.model.eid.ScanEIdConfirmModel;
import com.norvatro.appsign.scan.mvp.presenter.eid.ScanEIdConfirmPresenter;
import com.norvatro.appsign.scan.mvp.view.widget.ZTBScanPasswordDialog;
import com.norvatro.appsign.utils.StringUtils;

import app.AppHelper;
import app.ImageLoader;
import app.scan.binding.ScanEIdConfirmBinding;
import app.contract.SignView;
import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;
import router.Router;
import app.storage.PrefsUtil;

/**
 * desc: 使用e证通-验证信息
 */
@Route(path = "/scan/ScanEIdConfirmActivity")
public class ScanEIdConfirmActivity extends
    ZTBBaseLoadingPageActivity<ScanEIdConfirmPresenter> implements SignView {

    // 布局定义
    ScanEIdConfirmBinding binding;

    /**
     * Filled from the "qrCodeInfo" and "identity" intent extras by the generated Autowired
     * injector, and read throughout this page without null checks.
     */
    @Autowired
    public QrCodeActionBean qrCodeAction;

    @Autowired
    public ScanIdentityListBean identityList;

    /**
     * Null means no authorised org e-ID is known. showOrgInfo sets it and dismissLoading clears
     * it, and the confirm button branches on it.
     */
    private OrgEIdBean.OrgInfo orgInfo;

    @Override
    protected String getTitleText() {
        // The title is the scanned action's name, so qrCodeAction must already be injected when
        // the title is requested.
        return qrCodeAction.getActionName();
    }

    @Override
    protected View getContentView() {
        binding = ScanEIdConfirmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onEventBusDispose(String code, Bundle bundle) {
        // Only "scan_eid_auth" is handled: it shows the loading page and re-runs the org status
        // check so the page is redrawn by showOrgInfo or dismissLoading; other codes are ignored.
        if ("scan_eid_auth".equals(code)) {
            showLoadingPage();
            initData();
        }
    }

    @Override
    public void initListener() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an org e-ID the user is verified; without one, the org is sent to
                // authorisation with fromType 3.
                if (orgInfo != null) {
                    // 使用单位e证通
                    verifyIdentity();
                } else {
                    Router.getInstance().build("/org/OrgEIdAuthNoticeActivity")
                        .withString("orgId", identityList.getOrgId())
                        .withInt("fromType", 3)
                        .navigation();
                }
            }
        });
        binding.btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this flow for the main screen; the button is only visible in the no-org
                // layout.
                Router.getInstance().build("/main/MainActivity").navigation();
            }
        });
        binding.layoutOrgDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies getRegorgCn into the regorg_cn setter on the stored orgInfo, then opens
                // the org e-ID info page with only the org id and scan=true.
                orgInfo.setRegorg_cn(orgInfo.getRegorgCn());
                Router.getInstance().build("/org/OrgEIdInfoActivity")
                    .withSerializable("orgId", identityList.getOrgId())
                    .withBoolean("scan", true).navigation();
            }
        });
    }

    @Override
    public void initView() {
        // The tip string is a format whose single placeholder is filled with the QR action's
        // platform code.
        binding.btnConfirm.setText(com.norvatro.appsign.common.R.string.verify_now);
        binding.tvVerifyTip
            .setText(String.format(getString(R.string.scan_verify_by_eid), qrCodeAction.getPlatformCode()));
    }

    @Override
    public void initData() {
        // Its outcome arrives through showOrgInfo or dismissLoading.
        mPresenter.checkOrgEIdStatus(identityList.getOrgId());
    }

    /**
     * 验证身份
     */
    private void verifyIdentity() {
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        // Any value other than "01", including null, stops here and shows finishPage's
        // set-password dialog instead of any verification.
        if (!"01".equals(userInfo.getIsHavePinCode())) {
            finishPage();
            return;
        }

        // 存在 默认验证方式
        if (AppHelper.isFingerprintEnabled(mContext) && 2 == PrefsUtil.getInt(mContext, "sp_verification_default", 1)) {
            // Reached only when fingerprint is enabled and the stored default is 2. With no stored
            // value the default read is 1, so first use always goes to the password dialog.
            verifyByFingerprint();
        } else {
            verifyByPassword();
        }
    }

    /**
     * 弹出密码验证
     */
    private void verifyByPassword() {
        // The dialog offers a fingerprint entry only when fingerprint is enabled, and gets the
        // action and identity for display; a confirmed password is sent with method "01".
        new ZTBScanPasswordDialog.Builder(mContext).setShowFingerprintEntry(
            AppHelper.isFingerprintEnabled(mContext)).setActionBean(qrCodeAction).setIdentityList(
            identityList).setCallback(new ZTBScanPasswordDialog.VerifyCallback() {
            @Override
            public void onConfirm(String path, String password) {
                mPresenter.verifyEIdIdentity("01", password);
            }

            @Override
            public void onError(String errorMsg) {

            }
        }).create();
    }

    /**
     * 使用指纹
     */
    private void verifyByFingerprint() {
        FingerManager.build().setApplication(getApplication()).setTitle(
            getString(R.string.scan_fingerprint_verify))
            .setDes(getString(R.string.scan_please_verifu_fingerprint))
            .setNegativeText(getString(com.norvatro.appsign.common.R.string.cancel))
            .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                @Override
                public void onSucceed() {
                    // 切换到指纹验证
                    PrefsUtil.putInt(mContext, "sp_verification_default", 2);
                    // Success stores fingerprint as the default for next time before submitting.
                    // Method "02" is sent with EncryptUtils.b of a fresh UUID, not a user-entered value.
                    mPresenter.verifyEIdIdentity("02",
                        EncryptUtils.encryptMD5ToString(StringUtils.generateUuid()));
                }

                // Cancelling the fingerprint prompt falls back to the password dialog without
                // changing the stored default.
                @Override
                public void onCancel() {
                    verifyByPassword();
                }

                // An error shows its text and then falls back to the password dialog, leaving the
                // stored default at 2.
                @Override
                public void onError(String s) {
                    showMessage(s);
                    // 使用密码验证
                    verifyByPassword();
                }
            }).setFingerChangeCallback(new com.codersun.fingerprintcompat.AonFingerChangeCallback() {
            @Override
            protected void onFingerDataChange() {
                // As the message says, the enrolled fingerprints changed. FingerManager.updateFingerData is
                // called before the user is moved to password entry.
                showMessage(getString(R.string.scan_fingerprint_changed_retry));
                FingerManager.updateFingerData(mContext);
                verifyByPassword();
            }
        }).create().startListener(this);
    }

    @Override
    public void showTip(String msg) {
        // Offers a forgot-password path: the loading indicator is shown before the SMS code
        // request, and the result comes back through showSms.
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle(com.norvatro.appsign.common.R.string.prompt)
            .setMessage(msg)
            .setNegativeButton(com.norvatro.appsign.common.R.string.cancel, null)
            .setPositiveButton(R.string.scan_forgot_password,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        mPresenter.requestSmsCode();
                    }
                })
            .show();
    }

    @Override
    public void showSms(SmsBean bean) {
        // Phone number and area code come from the logged-in user, the sms id from the presenter's
        // result; fromType 1 marks this as the password-reset use of the code page.
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        Router.getInstance().build("/user/VerifyCodeActivity")
            .withString("phoneNum", userInfo.getPhone())
            .withString("areaCode", userInfo.getAreaCode())
            .withString("smsId", bean.getId())
            .withInt("fromType", 1)
            .navigation();
    }

    @Override
    public boolean useEventBus() {
        // Opts this page into event delivery, which is how "scan_eid_auth" reaches
        // onEventBusDispose.
        return true;
    }

    @Override
    public void showOrgInfo(OrgEIdBean.OrgInfo orgInfo) {
        binding.layoutOrgInfo.setVisibility(View.VISIBLE);
        binding.layoutNoOrg.setVisibility(View.GONE);
        // Storing it switches the confirm button from authorisation to verifyIdentity on the next
        // click.
        this.orgInfo = orgInfo;

        binding.tvCompanyName.setText(orgInfo.getCompanyName());
        binding.tvUnisid.setText(orgInfo.getUnisid());
        binding.tvName.setText(orgInfo.getName());
        binding.btnBackHome.setVisibility(View.GONE);
        binding.btnConfirm.setText(com.norvatro.appsign.common.R.string.verify_now);
        ImageLoader.getInstance().displayUrlWithPlaceholder(this, orgInfo.getFileUrl(), binding.ivLicense,
            com.norvatro.appsign.common.R.mipmap.org_icon_license_placeholder);
    }

    @Override
    public void showError(String msg) {
        // Retry reopens the password dialog, and the negative button starts the same SMS reset as
        // showTip.
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle(R.string.scan_password_wrong)
            .setMessage(msg)
            .setPositiveButton(R.string.scan_retry, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    verifyByPassword();
                }
            })
            .setNegativeButton(R.string.scan_forgot_password,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        mPresenter.requestSmsCode();
                    }
                })
            .show();
    }

    @Override
    public void dismissLoading() {
        // Besides showing content, this puts the page in its no-org state: it clears orgInfo so
        // the next confirm click opens authorisation, and it shows the back-home button.
        showContent();
        binding.layoutNoOrg.setVisibility(View.VISIBLE);
        binding.layoutOrgInfo.setVisibility(View.GONE);

        orgInfo = null;
        binding.tvOrgName.setText(identityList.getOrgName());
        binding.btnBackHome.setVisibility(View.VISIBLE);
        binding.btnConfirm.setText(com.norvatro.appsign.common.R.string.auth_now);
    }

    @Override
    public void initContract() {
        mPresenter = new ScanEIdConfirmPresenter(new ScanEIdConfirmModel(), this);
    }

    @Override
    public void showToast(String password) {
        // Submits the confirmation with the action's id, type and platform code, the identity's
        // user type and org id, and the received string as the last argument.
        mPresenter.submitEIdConfirm(qrCodeAction.getActionId(),
            qrCodeAction.getActionType(),
            qrCodeAction.getPlatformCode(), identityList.getCurrentUserType(),
            identityList.getOrgId(), password);
    }

    @Override
    public void finishPage() {
        // Shown when the user has no PIN code; the positive button opens the password-setting page
        // with fromType 1 and status 1, and cancel just closes the dialog.
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle(R.string.scan_not_set_password)
            .setMessage(R.string.scan_not_set_password_tips)
            .setPositiveButton(R.string.scan_set_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Router.getInstance().build("/cert/ModifyPasswordActivity")
                        .withInt("fromType", 1)
                        .withInt("status", 1)
                        .navigation();
                }
            })
            .setNegativeButton(com.norvatro.appsign.common.R.string.cancel, null)
            .show();
    }
}
