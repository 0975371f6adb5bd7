/*
 * Implements OrgActionApi with two manager-change requests on the shared OrgApi service. Both
 * return a ZTBHttpResult and compose the scheduler transformer followed by handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.OrgActionApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgSetManagerModel extends BaseModel implements OrgActionApi {
    /**
     * status, requestId, orgId, applyInfo and userId go to changeGroupManager as its five
     * arguments in that order.
     */
    @Override
    public Flowable<ZTBHttpResult> submitOrgApply(String status, String requestId, String orgId, String applyInfo, String userId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .changeGroupManager(status, requestId, orgId, applyInfo, userId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * action, orgId, applyInfo and userId go to changeOrgManager in that order.
     */
    @Override
    public Flowable<ZTBHttpResult> submitOrgUpdate(String action, String orgId, String applyInfo, String userId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .changeOrgManager(action, orgId, applyInfo, userId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
