/*
 * Loads one seal's details by sealId from SealApi.getSealDetail and emits them as a
 * SealDetailBean, with ioToMainScheduler and handleResultData composed onto the request.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.seal.bean.SealDetailBean;

import api.SealApi;

import contract.ISealDetailModel;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class SealDetailModel extends BaseModel implements ISealDetailModel {
    @Override
    public Flowable<SealDetailBean> getSealDetail(String sealId) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getSealDetail(sealId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
