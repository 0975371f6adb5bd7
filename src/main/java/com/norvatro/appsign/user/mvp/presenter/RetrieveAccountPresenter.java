/*
 * Runs the account retrieval steps on LoginView: fetching the captcha settings, sending an SMS
 * code, checking a verification code and submitting the identity form. loadCaptchaStatus decides
 * between two paths. If the captcha is switched off, it sends the SMS at once; otherwise it hands
 * the captcha bean to the view through onLoginVerifyCode. Each request hides loading on both
 * success and failure, and ZTBExceptionHelper converts failures into text.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.VerifyCodeApi;
import app.ui.contract.LoginView;

/**
 * 找回账号 Presenter
 * MVP: P 层
 */
public class RetrieveAccountPresenter extends BasePresenter<VerifyCodeApi, LoginView> {

    public RetrieveAccountPresenter(VerifyCodeApi model, LoginView view) {
        super(model, view);
    }

    /**
     * phone and imgCode are not sent with the captcha request. The callback keeps them only so
     * that sendSmsCode can use them when the captcha is switched off.
     */
    public void loadCaptchaStatus(String phone, String imgCode) {
        addSubscribe(mModel.fetchVerifyCode().subscribeWith(new DisposableSubscriber<VerificationCodeBean>() {

            @Override
            public void onNext(VerificationCodeBean bean) {
                mRootView.hideLoading();
                // 图形验证码关闭时直接发送短信
                if ("00".equals(bean.getCaptchaOnOff())) {
                    // The verification code is passed as an empty string because no captcha was
                    // solved. sendSmsCode hides loading again when its own request ends.
                    sendSmsCode(phone, imgCode, "");
                } else {
                    mRootView.onLoginVerifyCode(bean);
                }

            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * A failed check calls showLoginError in addition to showing the message. A successful check
     * passes its result on to onLoginVerifyChecked.
     */
    public void checkVerificationCode(String verificationCode, String uuid) {
        addSubscribe(mModel.checkVerifyCode(verificationCode, uuid).subscribeWith(new DisposableSubscriber<CheckVerificationCodeBean>() {

            @Override
            public void onNext(CheckVerificationCodeBean checkVerificationCodeBean) {
                mRootView.hideLoading();
                mRootView.onLoginVerifyChecked(checkVerificationCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                mRootView.showLoginError();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * All five form values go to submitVerifyForm unchanged. The raw ZTBHttpResult reaches
     * onLoginResult, and errors appear in a confirm dialog.
     */
    public void resetPassword(String identityType, String regionCode, String userName, String idNumber, String retrieveToken) {
        addSubscribe(mModel.submitVerifyForm(identityType, regionCode, userName, idNumber, retrieveToken).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                mRootView.onLoginResult(ztbHttpResult);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Uses the shared public service rather than the model. It is public, so it can be called from
     * loadCaptchaStatus and also directly.
     */
    public void sendSmsCode(String phone, String imgCode, String verificationCode) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().requestSmsCode(phone, imgCode, verificationCode)
                .subscribeWith(new DisposableSubscriber<SmsBean>() {

                    @Override
                    public void onNext(SmsBean rsp) {
                        mRootView.hideLoading();
                        mRootView.onSmsSent(rsp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
