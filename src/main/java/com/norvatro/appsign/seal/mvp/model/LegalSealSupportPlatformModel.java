/*
 * Fetches the platform list from SealApi.getPlatforms and emits it as a Flowable of
 * PlatformInfoBean lists. The request goes through the shared ZTBHttpClient instance and is
 * composed with ioToMainScheduler and then handleResultData, the same chain the other request
 * methods in these models use.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import api.SealApi;

import contract.ILegalSealSupportPlatformModel;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class LegalSealSupportPlatformModel extends BaseModel implements ILegalSealSupportPlatformModel {
    @Override
    public Flowable<List<PlatformInfoBean>> getSupportPlatforms() {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getPlatforms()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
