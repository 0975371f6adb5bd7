package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.OrgChildInfoApi;

import java.util.List;

import app.RxTransformers;

import oh.c_2;

/**
 * Search by name, then organization lookups by id. Two different endpoints return OrgInfoBean
 * here, so pick the one that matches the screen.
 */
public class OrgSearchModel extends BaseModel implements OrgChildInfoApi {

    @Override
    public c_2<List<OrgInfoBean>> loadOrgInfoList(String orgName) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class).searchOrgs(orgName)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    /**
     * Reads getOrgUserStatus, while loadOrgInfo below reads getOrgDetail for the same id.
     */
    @Override
    public c_2<OrgInfoBean> loadOrgInfoDetail(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgUserStatus(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    @Override
    public c_2<OrgInfoBean> loadOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }
}
