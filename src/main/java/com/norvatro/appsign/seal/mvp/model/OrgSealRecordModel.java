/*
 * Fetches one page of seal records for a user and a filter flag through SealApi.getSealRecords,
 * composed with ioToMainScheduler and then handleResultData.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import api.SealApi;

import contract.SealRecordModel;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgSealRecordModel extends BaseModel implements SealRecordModel {
    @Override
    public Flowable<List<SealInfoBean>> getSealRecords(String userIdentifyId, String queryFlag, int pageNumber) {
        // The page size is fixed at 20 here and the caller only chooses pageNumber, so reading
        // further pages means calling again with another page number.
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getSealRecords(userIdentifyId, queryFlag, pageNumber, 20)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
