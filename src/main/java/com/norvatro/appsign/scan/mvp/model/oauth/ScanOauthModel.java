/*
 * Answers a scanned authorization QR code by sending its qrId to one of two ScanApi endpoints:
 * cancelLogin uses exitLogin and confirmLogin uses confirmLogin. Unlike the identity models, this
 * class extends BaseModel directly. Both methods apply the same ioToMainScheduler and
 * handleResultData transformers and return a Flowable of ZTBHttpResult.
 */
package com.norvatro.appsign.scan.mvp.model.oauth;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

import oauthlogin.ScanOauthApi;

/**
 * 其他相关授权
 **/
public class ScanOauthModel extends BaseModel implements ScanOauthApi {

    @Override
    public Flowable<ZTBHttpResult> cancelLogin(String qrId) {
        // Cancelling maps to the exitLogin endpoint, not to a cancel-named one.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .exitLogin(qrId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<ZTBHttpResult> confirmLogin(String qrId) {
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .confirmLogin(qrId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
