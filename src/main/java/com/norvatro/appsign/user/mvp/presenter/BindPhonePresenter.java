/*
 * Presenter for the bind-phone page that runs captcha, SMS, verification and login requests
 * against the LoginApi model and the shared public service, reporting each step to the AuthView.
 * sendVerificationCode can lead straight into sendSmsCode, which is the only call chained in code;
 * the other methods are independent requests. Every subscription goes through addSubscribe, and
 * each failure is converted by ZTBExceptionHelper before it reaches the view.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.AuthView;
import app.ui.contract.LoginApi;

/**
 *  Module : 绑定手机号码页面
 */

public class BindPhonePresenter extends BasePresenter<LoginApi,AuthView> {

    public BindPhonePresenter(LoginApi mModel, AuthView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * Checks the phone and code pair; on success the CheckVerificationCodeBean goes unchanged to
     * onAuthVerifyChecked.
     */
    public void checkVerificationCode(String phoneno, String verifyCode) {
        addSubscribe(mModel.checkLoginVerifyCode(phoneno,verifyCode)
                .subscribeWith(new DisposableSubscriber<CheckVerificationCodeBean>() {

                    @Override
                    public void onNext(CheckVerificationCodeBean value) {
                        mRootView.hideLoading();
                        mRootView.onAuthVerifyChecked(value);
                    }

                    // A failure reaches the view twice, first as a converted message and then
                    // through showAuthError.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        mRootView.showAuthError();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Reads the current user from the public service rather than from the model and shows it
     * through showAuthUserInfo.
     */
    public void loadBoundUserInfo() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo()
                .subscribeWith(new DisposableSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        mRootView.hideLoading();
                       mRootView.showAuthUserInfo(userInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * phoneId and type are not sent with the captcha request. The subscriber holds them and uses
     * them only if onNext calls sendSmsCode.
     */
    public void sendVerificationCode(String phoneId, String type) {
        addSubscribe(mModel.fetchLoginVerifyCode()
                .subscribeWith(new DisposableSubscriber<VerificationCodeBean>() {

                    @Override
                    public void onNext(VerificationCodeBean code) {
                        mRootView.hideLoading();
                        // When captchaOnOff is "00", the captcha step is skipped and sendSmsCode
                        // is called at once with phoneId, with type in its verifyCode slot, and
                        // with an empty captchaId. Any other value, including null, sends the
                        // captcha bean to the view instead.
                        if ("00".equals(code.getCaptchaOnOff())) {
                            sendSmsCode(phoneId, type, "");
                        } else {
                            mRootView.onAuthVerifyCode(code);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Forwards all six arguments by position to loginWithPassword, so their order must match the
     * model's parameters.
     */
    public void fetchAuthToken(String app_id, String encryptUser, String version, String phoneno, String verifyCode, String device) {
        addSubscribe(mModel.loginWithPassword(app_id, encryptUser, version,phoneno, verifyCode, device)
                .subscribeWith(new DisposableSubscriber<AuthTokenBean>() {

                    @Override
                    public void onNext(AuthTokenBean authToken) {
                        // hideLoading is not called on this path; the token goes straight to
                        // onAuthTokenLoaded.
                        mRootView.onAuthTokenLoaded(authToken);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Login errors use showErrorConfirmDialog rather than showMessage, the
                        // only handler in this class that does so.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Also called from sendVerificationCode with an empty captchaId. The SmsBean from the public
     * service is passed to onAuthSmsSent.
     */
    public void sendSmsCode(String phoneNumber, String verifyCode, String captchaId) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().requestSmsCode(phoneNumber,verifyCode,captchaId)
                .subscribeWith(new DisposableSubscriber<SmsBean>() {

                    @Override
                    public void onNext(SmsBean sms) {
                        mRootView.hideLoading();
                        mRootView.onAuthSmsSent(sms);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
