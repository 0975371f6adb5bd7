package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.OrgInfoFileApi;

import java.util.List;

import app.RxTransformers;

import oh.c_2;

/**
 * Supplies the organization list and one per-organization request, each built from the shared
 * OrgApi service on every call.
 */
public class OrgListModel extends BaseModel implements OrgInfoFileApi {

    @Override
    public c_2<List<OrgInfoBean>> loadOrgInfoList() {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listAllOrgs()
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    /**
     * Uses handleHttpResult, not handleResultData, so the caller receives the whole ZTBHttpResult
     * rather than an unwrapped body.
     */
    @Override
    public c_2<ZTBHttpResult> submitOrgInfoFile(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .deleteMyOrg(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleHttpResult());
    }
}
