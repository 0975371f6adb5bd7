/*
 * Fetches and checks a captcha, then submits a phone and SMS code through verifyNewPhone. The
 * request code matches ModifyPhoneModel's corresponding methods, so a change to one endpoint's
 * argument order affects both models.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.VerifyCodeApi;

import io.reactivex.rxjava3.core.Flowable;

public class RetrieveAccountModel extends BaseModel implements VerifyCodeApi {

    @Override
    public Flowable<ZTBHttpResult> submitVerifyForm(String arg1, String arg2, String mobile, String smsCode, String userId) {
        // The fifth argument carries userId here, in the slot that ModifyPhoneModel fills with
        // origin.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .verifyNewPhone(arg1, arg2, mobile, smsCode, userId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerifyCode(String phone, String verifyCode) {
        // phone goes into verifyCaptcha's first slot, the same slot LoginModel fills with
        // codeType.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .verifyCaptcha(phone, verifyCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<VerificationCodeBean> fetchVerifyCode() {
        // Each call gets a fresh captcha request, and no earlier captcha is remembered by this
        // model.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .getCaptchaImage()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
