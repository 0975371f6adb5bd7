/*
 * Calls remindJoinApplyManager and revokeJoinApply, and reads state through four endpoints that
 * emit either OrgJoinStateBean or ApplyStatusBean. The reminder and revoke methods compose
 * handleHttpResult and keep ZTBHttpResult. The four read methods compose handleResultData and emit
 * the bean named in each signature.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgJoinStateBean;

import app.org.api2.OrgJoinApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgJoinReviewModel extends BaseModel implements OrgJoinApi {

    /**
     * Sends appUserId to remindJoinApplyManager through handleHttpResult.
     */
    @Override
    public Flowable<ZTBHttpResult> remindJoinApplyManager(String appUserId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .remindJoinApplyManager(appUserId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * Passes orgName and then orgId to getUserIdentify, the two-argument endpoint that
     * OrgJoinModel.loadApplyStatusByOrg calls with a user id and name.
     */
    @Override
    public Flowable<ApplyStatusBean> loadJoinApplyStatus(String orgName, String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getUserIdentify(orgName,orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Sends organizerId to revokeJoinApply through handleHttpResult.
     */
    @Override
    public Flowable<ZTBHttpResult> revokeJoinApply(String organizerId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .revokeJoinApply(organizerId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * The only read here that emits OrgJoinStateBean. It calls getJoinApplyStatus with
     * organizerId, the same kind of id that revokeJoinApply takes.
     */
    @Override
    public Flowable<OrgJoinStateBean> loadJoinState(String organizerId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getJoinApplyStatus(organizerId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Calls getRetrieveOrgGroupStatus with orgName and then organizerId, so the result comes from
     * the same endpoint OrgGetBackReviewModel uses for group retrieval status.
     */
    @Override
    public Flowable<ApplyStatusBean> loadJoinStatus(String orgName, String organizerId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getRetrieveOrgGroupStatus(orgName,organizerId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());

    }

    /**
     * The deptId value is the only argument to getRetrieveOrgStatus.
     * OrgGetBackReviewModel.loadApplyStatusById and OrgJoinModel.queryApplyStatus also call this
     * endpoint.
     */
    @Override
    public Flowable<ApplyStatusBean> loadJoinStatusById(String deptId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getRetrieveOrgStatus(deptId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
