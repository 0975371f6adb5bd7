/*
 * Supplies three server queries: the organisation seal list message, the list of seal infos, and a
 * seal-auth check. Each builds its SealApi request from the shared ZTBHttpClient and composes
 * ioToMainScheduler before a result transformer. The two list calls use handleResultData, while
 * checkSealAuth uses handleResultWithRawData. Nothing is cached in this class.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.seal.bean.OrgSealListMsgBean;

import api.SealApi;

import contract.IOrgSealModel;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgSealModel extends BaseModel implements IOrgSealModel {
    @Override
    public Flowable<OrgSealListMsgBean> getOrgSealList(String userIdentifyId) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getOrgSealList(userIdentifyId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<SealInfoBean>> getSealInfos(String userIdentifyId) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getSealInfos(userIdentifyId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Takes only the user id and the access code, with no app id and no fixed code, unlike
     * checkAuth in the seal-making models.
     */
    @Override
    public Flowable<AuthExpiredResult> checkSealAuth(String userIdentifyId, String userAccessCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .checkSealAuth(userIdentifyId, userAccessCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultWithRawData());
    }
}
