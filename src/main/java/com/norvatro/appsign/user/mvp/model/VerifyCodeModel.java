/*
 * Model for the SMS verification screen that turns its two contract methods into requests on the
 * AppApi service of the shared HTTP client. Both send an account plus an SMS code, apply the
 * io-to-main scheduler transformer and then the common result handler, and return the resulting
 * Flowable to the caller.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.OrderQueryApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 *  Module :   短信验证码界面
 */

public class VerifyCodeModel extends BaseModel implements OrderQueryApi {

    /**
     * Maps queryOrder onto the SMS-validation endpoint and forwards account and smsCode unchanged.
     */
    @Override
    public Flowable<CommonBean> queryOrder(String account, String smsCode) {
        return ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .validateSmsMessage(account, smsCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Maps refundOrder onto the logoff endpoint, sending the same account and smsCode pair that
     * queryOrder sends.
     */
    @Override
    public Flowable<CommonBean> refundOrder(String account, String smsCode) {
        return ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .logoffUser(account, smsCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
