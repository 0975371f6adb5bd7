/*
 * Runs a phone-change flow behind the RegisterApi contract: a captcha fetch and check, a
 * verification step through verifyNewPhone and a final step through modifyNewPhone. The two phone
 * steps return the raw ZTBHttpResult via handleHttpResult, while the captcha calls unwrap typed
 * beans via handleResultData.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.RegisterApi;

import io.reactivex.rxjava3.core.Flowable;

public class ModifyPhoneModel extends BaseModel implements RegisterApi {

    @Override
    public Flowable<ZTBHttpResult> submitRegister(String arg1, String arg2, String mobile, String smsCode, String origin) {
        // All five parameters pass straight to verifyNewPhone in order. RetrieveAccountModel makes
        // the same call with userId as the last argument where this one passes origin.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .verifyNewPhone(arg1,arg2,mobile,smsCode,origin)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerifyCode(String phone, String verifyCode) {
        // phone fills verifyCaptcha's first slot and verifyCode its second, the same as in
        // BindPhoneModel and RetrieveAccountModel.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .verifyCaptcha(phone, verifyCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<VerificationCodeBean> fetchVerifyCode() {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .getCaptchaImage()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<ZTBHttpResult> resetPassword(String mobile, String password, String arg1, String arg2) {
        // The request goes to modifyNewPhone; mobile, password, arg1 and arg2 are forwarded
        // unchanged in that order.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .modifyNewPhone(mobile,password,arg1,arg2)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
