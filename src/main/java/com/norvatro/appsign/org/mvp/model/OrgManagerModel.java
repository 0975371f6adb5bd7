/*
 * Implements OrgDetailApi with six independent single-request Flowables. Each gets the OrgApi
 * service from the ZTBHttpClient singleton, calls one endpoint with the caller's ids, then applies
 * the scheduler transformer and then a result transformer. The methods share no state and need no
 * call order. Five unwrap their reply with handleResultData, and loadOrgFile alone keeps the
 * ZTBHttpResult through handleHttpResult.
 */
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

import io.reactivex.rxjava3.core.Flowable;

public class OrgManagerModel extends BaseModel implements OrgDetailApi {
    @Override
    public Flowable<OrgInfoBean> loadOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Sends orgId to changeGroupStatus, which is the same endpoint
     * OrgReceiveInviteModel.queryApplyStatus calls.
     */
    @Override
    public Flowable<ApplyStatusBean> loadApplyStatus(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .changeGroupStatus(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<OrgAuthTimeDetail> loadAuthTimeDetail(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgAndLegalSealAuthExpireTime(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Calls exitOrg with orgId and returns the ZTBHttpResult through handleHttpResult, not
     * handleResultData.
     */
    @Override
    public Flowable<ZTBHttpResult> loadOrgFile(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .exitOrg(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * orgId and groupType go to listMemberGroups unchanged and in that order.
     */
    @Override
    public Flowable<List<OrgGroupListBean>> loadOrgGroupList(String orgId, String groupType) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listMemberGroups(orgId, groupType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Takes a taskId instead of an orgId and passes it to getOrgInfoChangeStatus, which
     * OrgUpdateReviewModel.loadApplyStatus calls with an orgId.
     */
    @Override
    public Flowable<ApplyStatusBean> loadApplyStatusById(String taskId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgInfoChangeStatus(taskId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
