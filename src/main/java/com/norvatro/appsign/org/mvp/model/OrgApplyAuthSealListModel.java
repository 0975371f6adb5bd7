/*
 * Fetches the seal list that getApplyAuthSeals returns for one organisation id and exposes it as a
 * Flowable of OrgApplyAuthRecordSealBean lists, after the scheduling and handleResultData
 * transformers.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordSealBean;

import app.org.api2.OrgApplySealApi;

import java.util.List;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyAuthSealListModel extends BaseModel implements OrgApplySealApi {
    @Override
    public Flowable<List<OrgApplyAuthRecordSealBean>> loadApplySeals(String orgId) {
        // The orgId goes straight through; no paging or filtering happens here.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getApplyAuthSeals(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
