/*
 * Drives a phone-number change screen with the RegisterApi model and a RegisterView.
 * checkCaptchaForPhone asks whether a captcha is needed, then either sends the SMS at once through
 * sendPhoneSms or gives the captcha data to the view. verifyPhoneCode checks a code, and
 * modifyPhone and confirmPhoneChange submit the change, both ending in onRegisterSuccess. Every
 * error hides loading and shows the text from ZTBExceptionHelper.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.RegisterApi;
import app.ui.contract.RegisterView;

public class ModifyPhonePresenter extends BasePresenter<RegisterApi, RegisterView> {

    public ModifyPhonePresenter(RegisterApi model, RegisterView rootView) {
        super(model, rootView);
    }

    public void modifyPhone(String phoneNo, String smsCode, String pwd, String password2, String pwd2) {
        // Five strings go to submitRegister in the order received; on success the server's message
        // is shown before onRegisterSuccess.
        Disposable disposable = mModel.submitRegister(phoneNo, smsCode, pwd, password2, pwd2)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult value) {
                        mRootView.hideLoading();
                        mRootView.showMessage(value.getMessage());
                        mRootView.onRegisterSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    public void verifyPhoneCode(String message, String message2) {
        // Both arguments pass straight to checkVerifyCode, and the result bean goes to
        // showVerifyCodeChecked.
        Disposable disposable = mModel.checkVerifyCode(message, message2).subscribeWith(
                new DisposableSubscriber<CheckVerificationCodeBean>() {
                    @Override
                    public void onNext(CheckVerificationCodeBean value) {
                        mRootView.hideLoading();
                        mRootView.showVerifyCodeChecked(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        // A failed check adds showError after the message, which the other
                        // requests here do not.
                        mRootView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
        addSubscribe(disposable);
    }

    /**
     * 检查验证码
     */
    public void checkCaptchaForPhone(String phoneNo, String code) {
        // fetchVerifyCode takes no input; phoneNo and code are held by the subscriber only for the
        // branch that sends at once.
        Disposable disposable = mModel.fetchVerifyCode().subscribeWith(
                new DisposableSubscriber<VerificationCodeBean>() {
                    @Override
                    public void onNext(VerificationCodeBean registerCheckBean) {
                        mRootView.hideLoading();
                        // captchaOnOff "00" sends the SMS immediately, with code as the verify
                        // code and an empty iRand; any other value, null included, goes to
                        // showVerifyCode. For example, "00" with phone p and code c calls
                        // sendPhoneSms(p, c, "").
                        if ("00".equals(registerCheckBean.getCaptchaOnOff())) {
                            sendPhoneSms(phoneNo, code, "");
                        } else {
                            mRootView.showVerifyCode(registerCheckBean);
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
                }
        );
        addSubscribe(disposable);
    }

    public void confirmPhoneChange(String phoneNo, String verifyCode, String smsVerify, String dateTime) {
        // Sends the four values through the model's resetPassword. The returned ZTBHttpResult is
        // not read, and success goes straight to onRegisterSuccess with no message, unlike
        // modifyPhone.
        Disposable disposable = mModel.resetPassword(phoneNo, verifyCode, smsVerify, dateTime).subscribeWith(
                new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult resetPasswordBean) {
                        mRootView.hideLoading();
                        mRootView.onRegisterSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
        addSubscribe(disposable);
    }

    /**
     * 发送短信验证码
     */
    public void sendPhoneSms(String phoneNo, String verifyCode, String iRand) {
        // The SMS request goes through the public service rather than the model, passing phoneNo,
        // verifyCode and iRand in that order; the resulting SmsBean goes to showSmsSent.
        Flowable<SmsBean> login = ZTBServiceProvider.getInstance().getPublicService().requestSmsCode(phoneNo, verifyCode, iRand);
        Disposable dis = login.subscribeWith(new DisposableSubscriber<SmsBean>() {
            @Override
            public void onNext(SmsBean smsBean) {
                mRootView.hideLoading();
                mRootView.showSmsSent(smsBean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        });
        addSubscribe(dis);
    }

}
