/*
 * Redeems an exchange code for a given account by calling CdKeyApi's order-creation endpoint and
 * returning a Flowable of ZTBHttpResult.
 */
package com.norvatro.appsign.cdkey.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.RxTransformers;

import cdkey.api.CdKeyApi;

import io.reactivex.rxjava3.core.Flowable;

import contract.IExchangeCodeUseModel;

public class ExchangeCodeUseModel extends BaseModel implements IExchangeCodeUseModel {

    public ExchangeCodeUseModel() {
    }

    @Override
    public Flowable<ZTBHttpResult> useExchangeCode(String code, String account) {
        // The code and the account are passed in this order. handleHttpResult keeps the
        // ZTBHttpResult element type, so subscribers receive the whole result object and no single
        // data field is extracted from it.
        return ZTBHttpClient.getInstance().getApiService(CdKeyApi.class)
                .createCaPayOrderByTicket(code,account)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
