/*
 * Gathers the sign-in requests: a social OAuth login, a phone and SMS-code login, a login keyed by
 * userId, a client-secret request, and the captcha fetch and check pair. Every method builds its
 * request from the AppApi service on the ZTBHttpClient singleton, applies ioToMainScheduler and
 * then unwraps the payload with handleResultData, so each Flowable emits a typed bean. The model
 * keeps no fields, and any sequencing, such as fetching a captcha before checking it, is left to
 * the caller.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;
import com.norvatro.appsign.user.bean.WxOauthResultBean;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.LoginAuthApi;

import io.reactivex.rxjava3.core.Flowable;

public class LoginModel extends BaseModel implements LoginAuthApi {

    @Override
    public Flowable<WxOauthResultBean> wxOauthLogin(String appId, String channel) {
        // appId and channel are wrapped by the fixed literals "social", "WECHAT_OPEN" and "00".
        // BindPhoneModel sends the same first two literals and "01" as its fourth argument to a
        // different endpoint.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .loginByWxOauth("social", "WECHAT_OPEN", appId, "00", channel)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<AuthTokenBean> registerAccount(String mobile, String smsCode, String terminal, String isFirst) {
        // The request is loginByPhone. It carries the caller's mobile, smsCode, terminal and
        // isFirst unchanged, followed by a fixed "sms" final argument.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .loginByPhone(mobile, smsCode, terminal, isFirst, "sms")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<AuthTokenBean> loginByToken(String userId) {
        // Only userId comes from the caller; the first argument is always "phone".
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .loginByAccessToken("phone", userId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<AuthTokenBean> refreshToken() {
        // This call takes no input. It requests getClientSecret with the fixed pair "simpleLogin"
        // and "android", so every call sends identical parameters.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .getClientSecret("simpleLogin", "android")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkAuthVerifyCode(String codeType, String verifyCode) {
        // codeType goes into verifyCaptcha's first argument, the slot that the other models fill
        // with a phone value.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .verifyCaptcha(codeType, verifyCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<VerificationCodeBean> fetchAuthVerifyCode() {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .getCaptchaImage()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
