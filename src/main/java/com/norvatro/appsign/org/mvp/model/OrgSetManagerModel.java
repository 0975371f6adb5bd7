package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.OrgActionApi;

import app.RxTransformers;

import oh.c_2;

/**
 * Two manager-change requests. Every argument is a String forwarded positionally, so parameter
 * order must match OrgApi exactly.
 */
public class OrgSetManagerModel extends BaseModel implements OrgActionApi {
    @Override
    public c_2<ZTBHttpResult> submitOrgApply(String status, String requestId, String orgId, String applyInfo, String userId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .changeGroupManager(status, requestId, orgId, applyInfo, userId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    /**
     * action, orgId, applyInfo and userId go to changeOrgManager in that order. No requestId is
     * needed here, unlike submitOrgApply.
     */
    @Override
    public c_2<ZTBHttpResult> submitOrgUpdate(String action, String orgId, String applyInfo, String userId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .changeOrgManager(action, orgId, applyInfo, userId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }
}
