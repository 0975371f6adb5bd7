package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import app.org.api2.OrgDetailApi;

import java.util.List;

import app.RxTransformers;

import oh.c_2;

/**
 * Backs organization management. Every method fetches OrgApi from the ZTBHttpClient singleton on
 * each call, and this class declares no fields of its own.
 */
public class OrgManagerModel extends BaseModel implements OrgDetailApi {
    @Override
    public c_2<OrgInfoBean> loadOrgInfo(String orgId) {
        // Each chain applies ioToMainScheduler first and then a result transformer. New requests
        // in these models should follow the same order.
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    @Override
    public c_2<ApplyStatusBean> loadApplyStatus(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .changeGroupStatus(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    @Override
    public c_2<OrgAuthTimeDetail> loadAuthTimeDetail(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgAndLegalSealAuthExpireTime(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    /**
     * Returns the ZTBHttpResult through handleHttpResult instead of an unwrapped body, so callers
     * get the result object itself.
     */
    @Override
    public c_2<ZTBHttpResult> loadOrgFile(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .exitOrg(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleHttpResult());
    }

    /**
     * groupType is passed through unchanged alongside orgId. This model applies no filtering of
     * its own.
     */
    @Override
    public c_2<List<OrgGroupListBean>> loadOrgGroupList(String orgId, String groupType) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listMemberGroups(orgId, groupType)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    /**
     * Takes a task id, not an organization id, and sends it to getOrgInfoChangeStatus.
     */
    @Override
    public c_2<ApplyStatusBean> loadApplyStatusById(String taskId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgInfoChangeStatus(taskId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }
}
