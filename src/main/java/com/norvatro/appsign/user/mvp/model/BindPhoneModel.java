/*
 * Serves a phone-binding screen. It fetches a captcha image, checks an entered captcha, and
 * submits a combined login request that returns an AuthTokenBean. Each call gets the AppApi
 * service from the ZTBHttpClient singleton and keeps no state, so the caller decides the order.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.LoginApi;

import io.reactivex.rxjava3.core.Flowable;

public class BindPhoneModel extends BaseModel implements LoginApi {

    @Override
    public Flowable<AuthTokenBean> loginWithPassword(String openId, String phone, String code, String unionId, String mobile, String userId) {
        // No password is sent here. openId, phone, code, unionId, mobile and userId are
        // interleaved with the fixed literals "social", "WECHAT_OPEN", "01" and "sms" into ten
        // positional arguments, so their order must match loginWithSocialOrPhone exactly.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .loginWithSocialOrPhone("social", "WECHAT_OPEN", openId, "01", phone, code, unionId, mobile, userId, "sms")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkLoginVerifyCode(String phone, String verifyCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .verifyCaptcha(phone, verifyCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<VerificationCodeBean> fetchLoginVerifyCode() {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .getCaptchaImage()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
