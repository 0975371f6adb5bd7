/*
 * Runs one user-facing step requested by an embedded app page and reports the outcome back over
 * the event bus. initView reads the "event" extra and the serialized "appData" record, then starts
 * one of six flows: phone, certification or invoice-title consent through UserInfoAppAuthDialog, a
 * certificate password check, face verification, or file picking. Server work goes through
 * PasswordDialogPresenter, which calls back into the IPasswordDialogView methods here. Most
 * finishing paths post an EventMessage named uni_* and then close the activity, so a listener
 * elsewhere receives the result.
 */
package com.norvatro.appsign.miniprogram;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.blankj.utilcode.util.EncryptUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.common.widget.dialog.ZTBPasswordDialog;

import app.AppHelper;
import event.EventBusHelper;
import event.EventMessage;
import router.Router;
import contract.IPasswordDialogView;

public class UniBridgeActivity extends ZTBBaseActivity<PasswordDialogPresenter> implements IPasswordDialogView {

    /**
     * Which flow initView started. It is set once from the "event" intent extra and only read
     * there.
     */
    private String eventName;
    /**
     * Record of the calling app, passed to UserInfoAppAuthDialog so consent is stored per app id.
     * It is null if the intent carried no "appData" extra.
     */
    ApplicationCenterBean.Records appData;
    /**
     * Kept so dismissPasswordDialog and the onError callback can close the dialog. Each
     * showPasswordDialog call replaces it with a new instance.
     */
    private ZTBPasswordDialog passwordDialog;

    /**
     * Reads the cached user info. Only the flag value "01" leads to the password prompt; any other
     * value, including null, opens the set-password dialog.
     */
    private void checkPinCode() {
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        if (!"01".equals(userInfo.getIsHavePinCode())) {
            //未设置证书密码
            showNoCertPasswordDialog();
        } else {
            //设置了证书密码
            showPasswordDialog();
        }
    }

    /**
     * Builds a fresh dialog each time, so a retry from showCertPasswordError gets a new instance.
     * Fingerprint entry follows the app-wide setting. On a result, the certificate id is
     * MD5-hashed to a hex string before both values go to the presenter.
     */
    private void showPasswordDialog() {
        passwordDialog = new ZTBPasswordDialog(mContext);
        passwordDialog.setFingerprintEnabled(AppHelper.isFingerprintEnabled(mContext));
        passwordDialog.setCallback(new ZTBPasswordDialog.PasswordCallback() {
            @Override
            public void onResult(String certPassword, String certId) {
                mPresenter.requestVerifyId(certPassword, EncryptUtils.encryptMD5ToString(certId));
            }

            @Override
            public void onCancel() {
                // Cancelling counts as a failed check, so the caller gets uni_password_fail rather
                // than no answer.
                onPasswordFailed();
            }

            @Override
            public void onError(String message) {
                // Shows the error text, closes the dialog, then reports failure, which also
                // finishes the activity.
                showMessage(message);
                passwordDialog.dismiss();
                onPasswordFailed();
            }
        });
        passwordDialog.show();
    }






    /**
     * Collects device meta information from the face SDK and sends it to the presenter with the
     * same two fixed codes that startFaceVerify later passes again.
     */
    private void verifyFace() {
        String bizData = ZIMFacade.getMetaInfos(mContext);
        mPresenter.requestFaceVerify(bizData,"03","02");
    }


    @Override
    public void startFaceVerify(FaceVerifyBean faceVerifyBean) {
        // Starts the SDK face check for the certify id from the server. Only code 1000 continues,
        // to a second presenter call with that certify id. Any other code hides loading, maps a
        // handful of codes to a message, and reports through onFaceFailed; an unknown code gets
        // the generic retry message. For example, code 2002 yields the network-error text.
        ZIMFacadeBuilder.create(mContext)
                .verify(faceVerifyBean.getCertifyId(), true, zimResponse -> {
                    if (zimResponse.code == 1000) {
                        mPresenter.verifyPassword(faceVerifyBean.getCertifyId(),"03","02");
                    } else {
                        hideLoading();
                        String message;
                        switch (zimResponse.code){
                            case 1003:
                                message = "取消认证";
                                break;
                            case 2002:
                                message = "网络错误，请重试";
                                break;
                            case 2006:
                                message = "姓名和身份证不一致，请确认后重新操作";
                                break;
                            case 2003:
                                message = "设备时间设置不对";
                                break;
                            default:
                                message = "初始化失败，请重试";
                        }
                        onFaceFailed(message);
                    }
                    return true;
                });
    }

    @Override
    protected View getContentView() {
        return View.inflate(mContext, R.layout.miniprogram_auth_manager, null);
    }

    @Override
    public void dismissPasswordDialog() {
        // Closes the dialog and ends the flow as a failure. It relies on showPasswordDialog having
        // run first, since the field is assigned only there.
        passwordDialog.dismiss();
        onPasswordFailed();
    }

    @Override
    public void showForgetPasswordPrompt(String message) {
        // Cancel reports failure. The other button shows loading and asks the presenter for an SMS
        // code, leaving the activity open until a later callback such as onSmsCodeSent closes it.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                .setMessage(message)
                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), (dialog, which) -> {
                    onPasswordFailed();
                })
                .setPositiveButton("忘记密码", (dialog, which) -> {
                    showLoading();
                    mPresenter.requestSmsCode();//跳转忘记密码流程
                })
                .show();
    }

    @Override
    public void showCertPasswordError(String message) {
        // Retry builds and shows a new password dialog. The forgot-password button starts the same
        // SMS request as showForgetPasswordPrompt. Neither button reports failure here, so the
        // flow stays open.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("证书密码错误")
                .setMessage(message)
                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.try_again), (dialog, which) -> {
                    //重新调用调起密码
                    showPasswordDialog();
                })
                .setNegativeButton("忘记密码", (dialog, which) -> {
                    showLoading();
                    mPresenter.requestSmsCode();//跳转忘记密码流程
                })
                .show();
    }

    @Override
    public void showNoCertPasswordDialog() {
        // Either button ends the flow as a failure. The set-up button first routes to the
        // password-setting screen, so the password is set outside this flow and the caller has to
        // ask again.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("您未设置证书密码")
                .setMessage("未设置证书密码将无法使用扫码等功能")
                .setPositiveButton("马上设置", (dialog, which) -> {
                    //跳转设置流程activity
                    Router.getInstance().build("/cert/ModifyPasswordActivity")
                            .withInt("fromType", 1)
                            .withInt("status", 1)
                            .navigation();
                    onPasswordFailed();
                })
                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), (dialog, which) -> {
                    onPasswordFailed();
                })
                .show();

    }

    @Override
    public void onFaceResult(CommonBean result) {
        // On failure this delegates to onFaceFailed, which posts uni_face_failed and finishes.
        // finish is then called here in both branches.
        if (result.isSuccess()) {
            EventBusHelper.getInstance().post(new EventMessage("uni_face_ok", null));
        } else {
            onFaceFailed(result.getMessage());
        }
        finish();
    }

    @Override
    public void onFaceFailed(String message) {
        // The error text travels in the bundle under the key errMsg for the event listener.
        Bundle bundle = new Bundle();
        bundle.putString("errMsg", message);
        EventBusHelper.getInstance().post(new EventMessage("uni_face_failed", bundle));
        finish();
    }

    @Override
    public void onSmsCodeSent(SmsBean response) {
        // Passes the phone, area code and returned SMS id to the code-verification screen. It then
        // reports failure so the waiting caller is released while the user goes through password
        // recovery.
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        Router.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", response.getId())
                .withInt("fromType", 1)
                .navigation();
        onPasswordFailed();
    }

    @Override
    public void onPasswordFailed() {
        // Posts the failure even if the activity is already destroyed. finish runs only while the
        // activity is still alive.
        EventBusHelper.getInstance().post(new EventMessage("uni_password_fail", null));
        if (!isDestroyed()) {
            finish();
        }
    }

    @Override
    public void onPasswordVerified(String certId) {
        // The verified certificate id is not forwarded; listeners only get uni_password_ok.
        hideLoading();
        EventBusHelper.getInstance().post(new EventMessage("uni_password_ok", null));
        finish();
    }

    @Override
    public void initContract() {
        // Wires a new model and this view into the presenter. The password, face, SMS and file
        // paths all call into mPresenter.
        mPresenter = new PasswordDialogPresenter(new PasswordDialogModel(),this);
    }

    @Override
    public void initData() {}

    @Override
    public void initView() {
        // Both extras are read before dispatch, and appData is needed by the three consent flows.
        // An event name not in this list starts nothing and leaves the activity open.
        appData = (ApplicationCenterBean.Records) getIntent().getSerializableExtra("appData");
        eventName = getIntent().getStringExtra("event");
        if ("getPhoneNumber".equals(eventName)) {
            requestPhoneNumber();
        } else if ("getCertificationInfo".equals(eventName)) {
            requestCertificationInfo();
        } else if ("chooseInvoiceTitle".equals(eventName)) {
            chooseInvoiceTitle();
        } else if ("checkUserSecurity".equals(eventName)) {
            checkPinCode();
        } else if ("verifyUserFace".equals(eventName)) {
            verifyFace();
        } else if ("chooseFile".equals(eventName)) {
            chooseFile();
        }
    }

    @Override
    public void initListener() {}

    /**
     * Opens a system chooser for one openable document. EXTRA_MIME_TYPES limits it to images, PDF,
     * Word, Excel and the kswps type. Request code 10001 ties the answer to onActivityResult.
     */
    private void chooseFile() {
        String[] mimeTypes = {
                "image/*",
                "application/pdf", // PDF
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // DOCX
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // XLSX
                "application/kswps",
                "application/msword", //doc
                "application/vnd.ms-excel" //xls
        };
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*|application/pdf|application/vnd.openxmlformats-officedocument.wordprocessingml.document|application/vnd.openxmlformats-officedocument.spreadsheetml.sheet|application/kswps|application/msword|application/vnd.ms-excel");
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "文件选择");
        startActivityForResult(chooserIntent,10001);
    }

    /**
     * showIfNeeded calls back true at once if this app id already granted phone access. The result
     * becomes uni_auth_ok or uni_auth_cancel, and the activity finishes either way.
     */
    private void requestPhoneNumber() {
        new UserInfoAppAuthDialog.Builder(mContext)
                .setRecord(appData)
                .setAuthType(UserInfoAppAuthDialog.USER_AUTH_PHONE)
                .setCallback(result -> {
                    if (!result) {
                        EventBusHelper.getInstance().post(new EventMessage("uni_auth_cancel", null));
                    } else {
                        EventBusHelper.getInstance().post(new EventMessage("uni_auth_ok", null));
                    }
                    finish();
                }).showIfNeeded();
    }

    /**
     * Same as requestPhoneNumber, but for the real-name and id-number consent type.
     */
    private void requestCertificationInfo() {
        new UserInfoAppAuthDialog.Builder(mContext)
                .setRecord(appData)
                .setAuthType(UserInfoAppAuthDialog.USER_AUTH_CERTIFICATION)
                .setCallback(result -> {
                    if (!result) {
                        EventBusHelper.getInstance().post(new EventMessage("uni_auth_cancel", null));
                    } else {
                        EventBusHelper.getInstance().post(new EventMessage("uni_auth_ok", null));
                    }
                    finish();
                }).showIfNeeded();
    }

    /**
     * On consent this opens the invoice title list with fromType 2 instead of posting uni_auth_ok.
     * Refusal posts uni_auth_cancel. Both branches finish.
     */
    private void chooseInvoiceTitle() {
        new UserInfoAppAuthDialog.Builder(mContext)
                .setRecord(appData)
                .setAuthType(UserInfoAppAuthDialog.USER_AUTH_invoice)
                .setCallback(result -> {
                    if (!result) {
                        EventBusHelper.getInstance().post(new EventMessage("uni_auth_cancel", null));
                        finish();
                    } else {
                        Router.getInstance().build("/my/InvoiceTitleListActivity")
                                .withInt("fromType",2).navigation();
                        finish();
                    }
                }).showIfNeeded();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser request is handled here. A non-OK result or missing data leaves the Uri
        // null, which posts uni_file_failed with the user-cancel message. A Uri is handed to the
        // presenter, and this branch does not finish the activity.
        if (requestCode == 10001) {
            Uri filePath = null;
            if (data != null && resultCode == RESULT_OK) {
                filePath = data.getData();
            }
            if (filePath != null) {
                mPresenter.handleWechatFile(filePath);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("errMsg", getString(com.norvatro.appsign.common.R.string.user_cancel));
                EventBusHelper.getInstance().post(new EventMessage("uni_file_failed", bundle));
                finish();
            }
        }

    }
}
