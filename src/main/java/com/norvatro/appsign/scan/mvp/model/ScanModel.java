/*
 * Wraps one backend request that looks up the detail record for a QR code string and returns it as
 * a Flowable of QrCodeBean.
 */
package com.norvatro.appsign.scan.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.scan.bean.QrCodeBean;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

import scan.contract.QrCodeApi;

public class ScanModel extends BaseModel implements QrCodeApi {
    @Override
    public Flowable<QrCodeBean> fetchQrCode(String code) {
        // The scheduler transformer runs first, then handleResultData, whose output is the bare
        // QrCodeBean that subscribers receive.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .getQrcodeDetail(code)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
