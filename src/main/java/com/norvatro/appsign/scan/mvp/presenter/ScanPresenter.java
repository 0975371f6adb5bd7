/*
 * Turns a scanned QR code identifier into the next screen. scanQrCode asks the QrCodeApi model for
 * the QR code bean. On success, dispatchQrCode branches on the bean's qrType into the action,
 * invite, mini-program or authorization path, and each path routes through ARouter and finishes
 * the scan activity. On failure the loading indicator is hidden and a prompt dialog appears; its
 * confirm button asks the view to dismiss its dialog.
 */
package com.norvatro.appsign.scan.mvp.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.bean.QrCodeActionBean;
import com.norvatro.appsign.scan.bean.QrCodeBean;

import scan.contract.QrCodeApi;
import scan.contract.ScanBaseView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 扫码后处理
 **/
public class ScanPresenter extends BasePresenter<QrCodeApi, ScanBaseView> {

    public ScanPresenter(QrCodeApi model, ScanBaseView rootView) {
        super(model, rootView);
    }

    /**
     * 根据ID获得二微码对象
     *
     * @param qrCode     二维码标识
     **/
    public void scanQrCode(String qrCode) {
        mRootView.showLoading();
        // The subscription is registered with addSubscribe. Loading is hidden in both onNext and
        // onError, and onComplete is left empty because all the work happens in onNext.
        addSubscribe(mModel.fetchQrCode(qrCode)
                .subscribeWith(new DisposableSubscriber<QrCodeBean>() {
                    @Override
                    public void onNext(QrCodeBean bean) {
                        mRootView.hideLoading();
                        dispatchQrCode(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        // The exception is first turned into a message string. If that string is
                        // empty, no dialog appears and the screen stays open with loading hidden.
                        showErrorDialog(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 分发二维码
     *
     * @param bean     对象
     **/
    private void dispatchQrCode(QrCodeBean bean) {
        // A string switch throws NullPointerException if qrType is null. Type "02" and any unknown
        // type fall to default, which does nothing and leaves the scan activity open; every other
        // case finishes it.
        switch (bean.getQrType()) {
            case "01"://操作二维码
                navigateToAction(bean.getQrCodeAction());
                break;
            case "03"://组织邀请
                navigateToInvite(bean.getQrCodeInvite());
                break;
            case "04"://小程序二维码标识
                // Mini-program codes open no screen. The record is cached through the shared
                // service and the scan activity simply closes.
                ZTBServiceProvider.getInstance().getMiniProgramService().cacheRecord(bean.getQrCodeMiniProgram());
                mRootView.getActivity().finish();
                break;
            case "05":
                navigateToOauth(bean);
                break;
            default:
                break;
        }
    }

    /**
     * 处理扫码操作跳转事件
     **/
    private void navigateToAction(QrCodeActionBean qrCodeInfo) {
        // Every case, including default, finishes the scan activity after routing, so the scan
        // screen does not stay behind the new one. Each route receives the same bean under the key
        // "qrCodeInfo".
        switch (qrCodeInfo.getActionType()) {
            case "01"://登录身份
                // The short action label is set on the bean before the route is built, so the
                // target screen receives it. For example, type "03" carries the scan_sign_short
                // string.
                qrCodeInfo.setActionShortName(
                        mRootView.getActivity().getString(R.string.scan_login_btn));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/scan/ScanLoginIdentityActivity")
                        .withSerializable("qrCodeInfo", qrCodeInfo)
                        .navigation();
                mRootView.getActivity().finish();
                break;
            case "02"://电子身份证
                // Type "02" is the only action case that routes without setting a short name, so
                // the bean keeps whatever label it arrived with.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/scan/ScanEIdIdentityActivity")
                        .withSerializable("qrCodeInfo", qrCodeInfo)
                        .navigation();
                mRootView.getActivity().finish();
                break;
            case "03"://签字(用印)
                qrCodeInfo.setActionShortName(
                        mRootView.getActivity().getString(R.string.scan_sign_short));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/scan/ScanSignIdentityActivity")
                        .withSerializable("qrCodeInfo", qrCodeInfo)
                        .navigation();
                mRootView.getActivity().finish();
                break;
            case "04"://授权撤销(用印撤销)
                qrCodeInfo.setActionShortName(
                        mRootView.getActivity().getString(R.string.scan_clear_seal_short));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/scan/ScanRevokeIdentityActivity")
                        .withSerializable("qrCodeInfo", qrCodeInfo)
                        .navigation();
                mRootView.getActivity().finish();
                break;
            case "05"://加密
                qrCodeInfo.setActionShortName(
                        mRootView.getActivity().getString(R.string.scan_encode_short));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/scan/ScanEncryptIdentityActivity")
                        .withSerializable("qrCodeInfo", qrCodeInfo)
                        .navigation();
                mRootView.getActivity().finish();
                break;
            case "07"://消息签名
                qrCodeInfo.setActionShortName(
                        mRootView.getActivity().getString(R.string.scan_message_sign_short));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/scan/ScanMessageSignIdentityActivity")
                        .withSerializable("qrCodeInfo", qrCodeInfo)
                        .navigation();
                mRootView.getActivity().finish();
                break;
            case "06"://解密
                qrCodeInfo.setActionShortName(
                        mRootView.getActivity().getString(R.string.scan_decode_short));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/scan/ScanDecryptIdentityActivity")
                        .withSerializable("qrCodeInfo", qrCodeInfo)
                        .navigation();
                mRootView.getActivity().finish();
                break;
            default:
                mRootView.getActivity().finish();
                break;
        }
    }

    /**
     * 处理接收组织邀请跳转事件
     **/
    private void navigateToInvite(OrgReceiveInviteInfoBean inviteInfo) {
        // The invite bean travels under the key "inviteInfo" to the organization module's route.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgReceiveInviteActivity")
                .withSerializable("inviteInfo", inviteInfo)
                .navigation();
        mRootView.getActivity().finish();
    }

    /**
     * 处理授权参数
     **/
    private void navigateToOauth(QrCodeBean qrCodeInfo) {
        // This method takes the whole QrCodeBean rather than a sub-bean because it needs both the
        // top-level qrId and the authInfo.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/scan/ScanOauthActivity")
                .withString("qrId", qrCodeInfo.getQrId())
                .withSerializable("authInfo", qrCodeInfo.getAuthInfo())
                .navigation();
        mRootView.getActivity().finish();
    }

    /**
     * 显示错误提示框
     **/
    private void showErrorDialog(String errorMsg) {
        // TextUtils.isEmpty treats both null and empty as empty, so a failure whose helper output
        // is blank produces no dialog.
        if (!TextUtils.isEmpty(errorMsg)) {
            new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                    .setTitle(com.norvatro.appsign.common.R.string.prompt)
                    .setMessage(errorMsg)
                    .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, (dialog, which) ->
                            onAlertConfirm(dialog, which))
                    .create()
                    .show();
        }
    }

    private void onAlertConfirm(DialogInterface dialog, int which) {
        // Confirming only asks the view to dismiss its dialog; the scan activity is not finished
        // here.
        mRootView.dismissDialog();
    }
}
