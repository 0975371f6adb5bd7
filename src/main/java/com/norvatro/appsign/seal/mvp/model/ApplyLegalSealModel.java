/*
 * Submits a legal seal application over HTTP and returns the response as a Flowable of CommonBean.
 * The request comes from the shared ZTBHttpClient's SealApi service. It is then composed with
 * ioToMainScheduler and handleResultData, in that order, before it reaches the subscriber.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import api.SealApi;

import contract.IApplyLegalSealModel;

import io.reactivex.rxjava3.core.Flowable;

public class ApplyLegalSealModel extends BaseModel implements IApplyLegalSealModel {
    @Override
    public Flowable<CommonBean> applyLegalSeal(String userIdentifyId, String userVid, String imageContent, String sealName) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .applyLegalSeal(userIdentifyId, userVid, imageContent, sealName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
