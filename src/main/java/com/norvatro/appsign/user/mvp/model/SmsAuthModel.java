/*
 * Requests an SMS code. sendSmsCode forwards mobile, mode, scene, verifyCode and codeId, in that
 * order, to verifyUserPhone and returns the SmsBean payload after the ioToMainScheduler and
 * handleResultData transformers. Nothing is stored between calls.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.SmsApi;

import io.reactivex.rxjava3.core.Flowable;

public class SmsAuthModel extends BaseModel implements SmsApi {
    @Override
    public Flowable<SmsBean> sendSmsCode(String mobile, String mode, String scene, String verifyCode,String codeId) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .verifyUserPhone(mobile, mode, scene, verifyCode,codeId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
