/*
 * Runs the login screen's flows against the LoginAuthApi model, the public service and a
 * phone-number auth SDK. SMS login starts with checkCaptchaThenSendSms, which either sends the
 * code at once through sendSmsCode or hands captcha data to the view. One-key login needs
 * loadAuthSecret to deliver a secret to initPhoneAuthHelper, which sets authHelper.
 * startOneKeyLogin then opens the SDK page, and a successful token leads to loginWithAuthToken.
 * Both that method and the bound branch of loginWithWechat store the access and refresh tokens in
 * preferences and then call loadUserInfo.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;
import com.norvatro.appsign.user.bean.WxOauthResultBean;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.LoginAuthApi;
import app.ui.contract.AuthFlowView;

import login.OneKeyLoginUi;

import app.storage.PrefsUtil;

public class LoginPresenter extends BasePresenter<LoginAuthApi, AuthFlowView> {

    /**
     * Null until initPhoneAuthHelper runs; startOneKeyLogin and the listeners reach it directly,
     * and getAuthHelper returns it as is.
     */
    private PhoneNumberAuthHelper authHelper;
    /**
     * 获取检测运营商结果回调函数
     */
    private final TokenResultListener sdkCheckListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String jsonStr) {
            TokenRet tokenRet = TokenRet.fromJson(jsonStr);
            // Only a success result carrying code 600024 acts, by calling onLogout; other codes
            // and every onTokenFailed result are dropped.
            if ("600024".equals(tokenRet.getCode())) {
                mRootView.onLogout();
            }
        }

        @Override
        public void onTokenFailed(String jsonStr) {
        }
    };
    /**
     * 获取token回调函数
     */
    private final TokenResultListener loginTokenListener = new TokenResultListener() {
        @Override
        public void onTokenFailed(String jsonStr) {
            // The SDK's login loading is cleared before parsing, so it ends even when the JSON
            // cannot be read.
            getAuthHelper(LoginPresenter.this).hideLoginLoading();
            try {
                TokenRet tokenRet = TokenRet.fromJson(jsonStr);
                // Code 700000 is passed over without a message; any other failure shows the SDK's
                // own msg text. A parse exception is only printed.
                if (!"700000".equals(tokenRet.getCode())) {
                    String msg = tokenRet.getMsg();
                    mRootView.showMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTokenSuccess(String jsonStr) {
            try {
                TokenRet tokenRet = TokenRet.fromJson(jsonStr);
                // Only code 600000 carries a token on to loginWithAuthToken; other success codes
                // do nothing.
                if ("600000".equals(tokenRet.getCode())) {
                    loginWithAuthToken(tokenRet.getToken());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public LoginPresenter(LoginAuthApi model, AuthFlowView rootView) {
        super(model, rootView);
    }

    public void verifyCode(String username, String smsVerify) {
        // Checks the user's SMS code with checkAuthVerifyCode; on error the view gets both a
        // message and showAuthFlowError.
        Disposable disposable = mModel.checkAuthVerifyCode(username, smsVerify).subscribeWith(
                new DisposableSubscriber<CheckVerificationCodeBean>() {
                    @Override
                    public void onNext(CheckVerificationCodeBean checkVerificationCodeBean) {
                        mRootView.hideLoading();
                        mRootView.onAuthFlowVerifyChecked(checkVerificationCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        mRootView.showAuthFlowError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
        addSubscribe(disposable);
    }

    public void loginWithPhone(String username, String smsVerify, String verifyCode, String dateTime) {
        // The four arguments pass unchanged to registerAccount. On success the token bean goes to
        // onAuthFlowToken without hideLoading, and errors use a confirm dialog rather than a plain
        // message.
        Disposable disposable = mModel.registerAccount(username, smsVerify, verifyCode, dateTime).subscribeWith(
                new DisposableSubscriber<AuthTokenBean>() {
                    @Override
                    public void onNext(AuthTokenBean tokenBean) {
                        mRootView.onAuthFlowToken(tokenBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
        addSubscribe(disposable);
    }

    /**
     * 获取一键登录密钥并初始化认证帮助类
     */
    public void loadAuthSecret() {
        // The secret comes from refreshToken's AuthTokenBean. Errors are dropped and authHelper is
        // left as it was, so one-key login depends on a value having arrived here.
        Disposable disposable = mModel.refreshToken().subscribeWith(
                new DisposableSubscriber<AuthTokenBean>() {
                    @Override
                    public void onNext(AuthTokenBean tokenBean) {
                        initPhoneAuthHelper(tokenBean.getSecretValue());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }
        );
        addSubscribe(disposable);
    }

    public void loginWithAuthToken(String authToken) {
        Disposable disposable = mModel.loginByToken(authToken).subscribeWith(
                new DisposableSubscriber<AuthTokenBean>() {
                    @Override
                    public void onNext(AuthTokenBean tokenBean) {
                        // Both tokens are written under sp_user_token and sp_refresh_token before
                        // loadUserInfo("01") is issued. The SDK page is closed right after that
                        // request starts, not after it returns.
                        PrefsUtil.putString(mRootView.getActivity(), "sp_user_token",
                                tokenBean.getAccess_token());
                        PrefsUtil.putString(mRootView.getActivity(), "sp_refresh_token",
                                tokenBean.getRefresh_token());
                        loadUserInfo("01");

                        getAuthHelper(LoginPresenter.this).quitLoginPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed exchange shows a confirm dialog, then clears the SDK's login
                        // loading and closes its page.
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                        getAuthHelper(LoginPresenter.this).hideLoginLoading();
                        getAuthHelper(LoginPresenter.this).quitLoginPage();
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
        addSubscribe(disposable);
    }

    public void loadUserInfo(String type) {
        // The type matters only on failure. "01", passed after one-key login, also hides the SDK
        // loading, while "02" from the wxOauthLogin path skips it. For example, a failing
        // loadUserInfo("02") calls quitLoginPage and showMessage only.
        Flowable<UserInfo> info = ZTBServiceProvider.getInstance().getPublicService().getUserInfo();
        Disposable dis = info.subscribeWith(new DisposableSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                mRootView.hideLoading();
                mRootView.showAuthFlowUserInfo(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                getAuthHelper(LoginPresenter.this).quitLoginPage();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));

                if ("01".equals(type)) {
                    getAuthHelper(LoginPresenter.this).hideLoginLoading();
                }
            }

            @Override
            public void onComplete() {

            }
        });
        addSubscribe(dis);
    }

    /**
     * 检查验证码
     */
    public void checkCaptchaThenSendSms(String phoneNo, String smsVerify) {
        // fetchAuthVerifyCode takes no input; phoneNo and smsVerify are kept by the subscriber for
        // the branch that sends at once, where smsVerify becomes sendSmsCode's verifyCode.
        Disposable disposable = mModel.fetchAuthVerifyCode().subscribeWith(
                new DisposableSubscriber<VerificationCodeBean>() {
                    @Override
                    public void onNext(VerificationCodeBean registerCheckVBean) {
                        mRootView.hideLoading();
                        // With captchaOnOff "00" the SMS goes out at once, with an empty iRand.
                        // Any other value, null included, sends the bean to onAuthFlowVerifyCode
                        // instead.
                        if ("00".equals(registerCheckVBean.getCaptchaOnOff())) {
                            sendSmsCode(phoneNo, smsVerify, "");
                        } else {
                            mRootView.onAuthFlowVerifyCode(registerCheckVBean);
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

    /**
     * 微信登录
     */
    public void loginWithWechat(String wxCode, String decryptStr) {
        Disposable disposable = mModel.wxOauthLogin(wxCode, decryptStr)
                .subscribeWith(new DisposableSubscriber<WxOauthResultBean>() {
                    @Override
                    public void onNext(WxOauthResultBean wxOauthRegisterBean) {
                        // With binding status "01" the returned tokens are stored and
                        // loadUserInfo("02") follows. Any other status, null included, hides
                        // loading and hands the original wxCode and decryptStr to showBindResult.
                        String status = wxOauthRegisterBean.getBindingStatus();
                        if ("01".equals(status)) {
                            PrefsUtil.putString(mRootView.getActivity(), "sp_user_token",
                                    wxOauthRegisterBean.getAccess_token());
                            PrefsUtil.putString(mRootView.getActivity(), "sp_refresh_token",
                                    wxOauthRegisterBean.getRefresh_token());
                            loadUserInfo("02");
                        } else {
                            mRootView.hideLoading();
                            mRootView.showBindResult(wxCode, decryptStr);
                        }
                        // The SDK page is closed in either branch; the null check covers a login
                        // made before initPhoneAuthHelper has set authHelper.
                        if (getAuthHelper(LoginPresenter.this) != null) {
                            getAuthHelper(LoginPresenter.this).quitLoginPage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                        getAuthHelper(LoginPresenter.this).hideLoginLoading();
                        getAuthHelper(LoginPresenter.this).quitLoginPage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(disposable);
    }

    public void initPhoneAuthHelper(String secret) {
        // The helper is built with sdkCheckListener, so environment results go there; the login
        // listener is attached only later, in startOneKeyLogin. SDK logging is switched on and the
        // secret applied before the environment check.
        authHelper = PhoneNumberAuthHelper.getInstance(mRootView.getActivity(), sdkCheckListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(secret);
        //checkEnvAvailable:检测当前验证方式
        authHelper.checkEnvAvailable(2);
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String phoneNo, String verifyCode, String iRand) {
        // The SMS goes out through the public service, not the model; the result hides loading and
        // goes to onAuthFlowSms.
        Flowable<SmsBean> login = ZTBServiceProvider.getInstance().getPublicService().requestSmsCode(phoneNo, verifyCode, iRand);
        Disposable dis = login.subscribeWith(new DisposableSubscriber<SmsBean>() {
            @Override
            public void onNext(SmsBean smsBean) {
                mRootView.hideLoading();
                mRootView.onAuthFlowSms(smsBean);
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

    public void startOneKeyLogin() {
        // Requires authHelper from initPhoneAuthHelper. The token listener is swapped in and the
        // custom page set up before getLoginToken opens it, so results reach loginTokenListener.
        authHelper.setAuthListener(loginTokenListener);
        OneKeyLoginUi oneKeyLoginUi = new OneKeyLoginUi(mRootView.getActivity(), authHelper);
        oneKeyLoginUi.setupAuthPage();
        authHelper.getLoginToken(mRootView.getActivity(), 5000);
    }

    /**
     * Static accessor used from the anonymous listeners; it returns the field as is, so callers
     * get null before initPhoneAuthHelper has run.
     */
    static PhoneNumberAuthHelper getAuthHelper(LoginPresenter presenter) {
        return presenter.authHelper;
    }
}
