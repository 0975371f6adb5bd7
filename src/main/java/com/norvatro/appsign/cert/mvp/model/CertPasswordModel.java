/*
 * Sends one request, CertApi.setFacialPasswordStatus, with the given String. It keeps the raw
 * ZTBHttpResult by composing handleHttpResult instead of handleResultData.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.cert.api.CertApi;

import app.cert.api2.ZtbDataApi;

public class CertPasswordModel extends BaseModel implements ZtbDataApi {

    public CertPasswordModel() {
    }

    /**
     * ModifyPasswordModel.fetchStatus makes the same call, so both classes depend on
     * setFacialPasswordStatus keeping its single-String form.
     */
    @Override
    public Flowable<ZTBHttpResult> fetchData(String requestParams) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .setFacialPasswordStatus(requestParams)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
