/*
 * Drives the identity-selection step after a scan and is generic over any ScanApi model and
 * ScanView view. loadIdentityList fills the list, verifyIdentity signs and checks an ID number,
 * and confirmScan submits the chosen identity. When confirmScan reports expired authorization, a
 * dialog leads through loadOrgInfo and checkOrgAuthStatus to an organization authorization screen.
 * Most requests are registered with addSubscribe and report back through mRootView loading,
 * message and dialog calls; submitRecord sends its request and reports nothing.
 */
package com.norvatro.appsign.scan.mvp.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import config.AppSecretConfig;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBAuthSubscriber;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.scan.bean.QrCodeActionBean;
import com.norvatro.appsign.scan.bean.ScanConfirmBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;

import java.util.List;

import constant.ApplyType;

import scan.contract.ScanApi;
import scan.contract.ScanView;

import app.util.RsaEncryptor;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 选择身份后处理
 **/
public class ScanSelectIdentityPresenter<M extends ScanApi, V extends ScanView> extends BasePresenter<M, V> {

    public ScanSelectIdentityPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * 加载组织详情数据
     *
     * @param orgId     组织ID
     * @param applyType 跳转类型
     **/
    public void loadOrgInfo(String orgId, String applyType) {
        // The loading indicator shown here is hidden in onNext before checkOrgAuthStatus starts
        // its own request, and that request hides it again in its callbacks.
        mRootView.showLoading();
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService()
                .getOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        // The whole org bean is forwarded, not just orgId, because the next step
                        // reads its groupId and passes the bean on to the route.
                        checkOrgAuthStatus(orgInfoBean, applyType);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 检测组织认证状态
     *
     * @param orgInfoBean 组织信息
     * @param fromType    跳转类型
     **/
    public void checkOrgAuthStatus(OrgInfoBean orgInfoBean, String fromType) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService()
                .getApplyStatus(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), fromType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean statusInfo) {
                        mRootView.hideLoading();
                        // An audit status of "-1" or "01" routes to the update screen; any other
                        // value, including null, routes to the review screen. For example, status
                        // "02" opens OrgUpdateAuthReviewActivity.
                        if (!"-1".equals(statusInfo.getAuditStatus()) &&
                                !"01".equals(statusInfo.getAuditStatus())) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", fromType)
                                    .navigation();
                        } else {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", fromType)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 加载短信验证码
     **/
    public void loadSmsCode() {
        // This method hides the loading indicator in both callbacks but never shows one, so a
        // caller that wants a spinner must show it first.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService()
                .getSmsInfo()
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean smsCode) {
                        mRootView.hideLoading();
                        mRootView.showSmsCode(smsCode);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 校验身份证
     *
     * @param userType 用户分类
     * @param idNo     证件号
     **/
    public void verifyIdentity(String userType, String idNo) {
        mRootView.showLoading();
        //对用户分类、证件号和时间戳加签
        String currentTime = String.valueOf(System.currentTimeMillis());
        // The signed text joins the user type, the ID number and the millisecond time with "&".
        // For userType "01", idNo "X" and time t it is "01&X&t". The same currentTime string is
        // sent as the timestamp, so it matches the signed text.
        String verifySign = RsaEncryptor.encryptWithPublicKey(userType + "&" + idNo + "&" + currentTime,
                AppSecretConfig.PUBLIC_KEY);
        addSubscribe(mModel.verifyIdentity(userType, idNo, currentTime, verifySign)
                .subscribeWith(new DisposableSubscriber<VerifyIdBean>() {
                    @Override
                    public void onNext(VerifyIdBean verifyIdBean) {
                        // Status "01" passes the verifyId to showNotice and leaves loading
                        // visible. Status "02" shows the message as a password error only for
                        // userType "01" and as a plain message otherwise. Status "03" shows the
                        // message as a user name. Any other status, including null, counts as
                        // success.
                        if ("01".equals(verifyIdBean.getVerifyStatus())) {
                            mRootView.showNotice(verifyIdBean.getVerifyId());
                        } else if ("02".equals(verifyIdBean.getVerifyStatus())) {
                            mRootView.hideLoading();
                            if ("01".equals(userType)) {
                                mRootView.showPasswordWrong(verifyIdBean.getMessage());
                            } else {
                                mRootView.showMessage(verifyIdBean.getMessage());
                            }
                        } else if ("03".equals(verifyIdBean.getVerifyStatus())) {
                            mRootView.hideLoading();
                            mRootView.showUserName(verifyIdBean.getMessage());
                        } else {
                            mRootView.hideLoading();
                            mRootView.onScanSuccess();
                        }
                        // This runs after every status branch, so the password dialog closes
                        // whatever the result.
                        mRootView.dismissPasswordDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        // Errors go to showVerifyResult rather than showMessage, and the password
                        // dialog is closed here as well.
                        mRootView.showVerifyResult(ZTBExceptionHelper.handleException(throwable));
                        mRootView.dismissPasswordDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 确认扫码操作
     *
     * @param qrCodeInfo   qrCodeInfo模型
     * @param identityInfo identityInfo模型
     **/
    public void confirmScan(QrCodeActionBean qrCodeInfo, ScanIdentityListBean identityInfo) {
        mRootView.showLoading();

        // orgId is sent only when the current user type is "01"; for any other type the request
        // carries null. For example, type "02" with orgId "A" sends null.
        String orgId = null;
        if ("01".equals(identityInfo.getCurrentUserType())) {
            orgId = identityInfo.getOrgId();
        }

        // The user ID is read from the user service at call time. ZTBAuthSubscriber's three hooks
        // handle an expired-authorization result separately from a plain error message.
        addSubscribe(mModel.confirmScan(qrCodeInfo.getActionId(), qrCodeInfo.getActionType(),
                qrCodeInfo.getContinueId(), identityInfo.getCurrentUserType(), orgId,
                qrCodeInfo.getPlatformCode(), ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId())
                .subscribeWith(new ZTBAuthSubscriber<ScanConfirmBean>() {
                    @Override
                    public void _onError(String errorMsg) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(errorMsg);
                    }

                    @Override
                    public void _onAuthExpired(AuthExpiredResult result) {
                        //终止原来操作，弹出提示
                        mRootView.hideLoading();
                        // This passes identityInfo's orgId whatever the user type, unlike the
                        // request above, which sent it only for type "01".
                        showAuthExpiredDialog(result, identityInfo.getOrgId());

                    }

                    @Override
                    public void _onNext(ScanConfirmBean o) {
                        mRootView.hideLoading();
                        mRootView.showScanConfirm(o);
                    }
                }));
    }

    /**
     * 展示失效提示框
     *
     * @param result 提示信息
     * @param orgId  组织ID
     **/
    private void showAuthExpiredDialog(AuthExpiredResult result, final String orgId) {
        // The cancel button has no listener, so the dialog just closes and the stopped scan
        // operation is not resumed.
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle(R.string.prompt)
                .setMessage(result.getMsg())
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Result code TYPE_1 reloads with TYPE_4, TYPE_2 reloads with TYPE_3, and
                        // any other code reloads with TYPE_5. The chosen type becomes the fromType
                        // handed to the authorization screen.
                        if (ApplyType.TYPE_1.equals(result.getCode())) {
                            loadOrgInfo(orgId, ApplyType.TYPE_4);
                        } else if (ApplyType.TYPE_2.equals(result.getCode())) {
                            loadOrgInfo(orgId, ApplyType.TYPE_3);
                        } else {
                            loadOrgInfo(orgId, ApplyType.TYPE_5);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * 加载扫一扫身份列表
     **/
    public void loadIdentityList(String actionInnerType, String actionType, String actionSubType, String transId) {
        // No loading indicator is shown here; both callbacks only hide one that a caller may have
        // shown.
        addSubscribe(mModel.fetchIdentityList(actionInnerType, actionType, actionSubType, transId)
                .subscribeWith(new DisposableSubscriber<List<ScanIdentityListBean>>() {
                    @Override
                    public void onNext(List<ScanIdentityListBean> identityInfoList) {
                        mRootView.hideLoading();
                        //加载数据成功
                        mRootView.showIdentityList(identityInfoList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        //加载数据失败
                        mRootView.showError(ZTBExceptionHelper.handleException(throwable));
                        // showError always receives the text; the toast is added only when the
                        // text is non-empty.
                        if (!TextUtils.isEmpty(ZTBExceptionHelper.handleException(throwable))) {
                            mRootView.showToast(ZTBExceptionHelper.handleException(throwable));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void submitRecord(String actionTopType, String appKey, String recordActionType, String taskNo,
                             String groupId) {
        // The request is fire-and-forget. Every callback is empty and the subscriber is not passed
        // to addSubscribe, so the result never reaches the view.
        mModel.submitResult(actionTopType, appKey, recordActionType, taskNo, groupId)
                .subscribe(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult ZTBHttpResult) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 展示请求错误弹框
     *
     * @param throwable 请求异常
     **/
    public void showRequestError(Throwable throwable) {
        // Nothing is shown when the message is empty. Otherwise the message becomes the dialog
        // title, and confirm opens the main activity route without finishing the current one.
        if (!TextUtils.isEmpty(ZTBExceptionHelper.handleException(throwable))) {
            new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                    .setTitle(ZTBExceptionHelper.handleException(throwable))
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
                        }
                    })
                    .show();
        }
    }
}
