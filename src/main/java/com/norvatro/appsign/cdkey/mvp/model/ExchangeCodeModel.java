/*
 * Looks up a single exchange code through the CdKeyApi service and returns a Flowable of
 * ExchangeInfoBean for a presenter to subscribe to.
 */
package com.norvatro.appsign.cdkey.mvp.model;

import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import cdkey.api.CdKeyApi;

import io.reactivex.rxjava3.core.Flowable;

import contract.IExchangeCodeModel;

public class ExchangeCodeModel extends BaseModel implements IExchangeCodeModel {

    public ExchangeCodeModel() {
    }

    @Override
    public Flowable<ExchangeInfoBean> queryExchangeCode(String code) {
        // The request does not run until something subscribes. The two transformers are applied in
        // this order, and the second one produces the ExchangeInfoBean type that the method
        // returns.
        return ZTBHttpClient.getInstance().getApiService(CdKeyApi.class)
                .getTicketDetailByCode(code)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
