/*
 * Implements ApplyStatusApi by passing an organisation id to getOrgInfoChangeStatus and unwrapping
 * the reply into ApplyStatusBean.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.ApplyStatusApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgUpdateReviewModel extends BaseModel implements ApplyStatusApi {

    /**
     * OrgManagerModel.loadApplyStatusById calls the same endpoint with a taskId.
     */
    @Override
    public Flowable<ApplyStatusBean> loadApplyStatus(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgInfoChangeStatus(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
