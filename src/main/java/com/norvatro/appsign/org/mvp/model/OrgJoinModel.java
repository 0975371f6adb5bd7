/*
 * Looks up a user's identity status, submits a request through joinOrgAndCreateGroup, calls
 * joinOrgAsNormal, and reads retrieval status by group and by organisation. Submit and status
 * calls compose handleResultData and emit beans. The joinOrgAsNormal call composes
 * handleHttpResult and returns the ZTBHttpResult wrapper.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgApplyApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgJoinModel extends BaseModel implements OrgApplyApi {
    /**
     * Calls getUserIdentify with appUserId and appUserName. OrgJoinReviewModel.loadJoinApplyStatus
     * calls the same endpoint with orgName and orgId.
     */
    @Override
    public Flowable<ApplyStatusBean> loadApplyStatusByOrg(String appUserId, String appUserName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getUserIdentify(appUserId,appUserName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The five Strings reach joinOrgAndCreateGroup in declaration order: orgId, orgName, btnCode,
     * orgSignCode, orgAgentTel.
     */
    @Override
    public Flowable<OrgRegisterBean> submitOrgApply(String orgId, String orgName, String btnCode, String orgSignCode, String orgAgentTel) {

        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .joinOrgAndCreateGroup(orgId, orgName, btnCode,
                        orgSignCode, orgAgentTel)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * It is declared as cancelOrgApply but calls joinOrgAsNormal, the same endpoint
     * OrgChangeGroupModel.queryOrgStatus uses, passing orgId, orgName and mainGroupName in order.
     */
    @Override
    public Flowable<ZTBHttpResult> cancelOrgApply(String orgId, String orgName, String mainGroupName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .joinOrgAsNormal(orgId, orgName, mainGroupName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * The secGroupName and orgName values fill the two arguments of getRetrieveOrgGroupStatus,
     * which OrgGetBackReviewModel fills with orgName and btnCode.
     */
    @Override
    public Flowable<ApplyStatusBean> loadApplyStatusOf(String secGroupName, String orgName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getRetrieveOrgGroupStatus(secGroupName, orgName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The orgName value is the only argument to getRetrieveOrgStatus;
     * OrgJoinReviewModel.loadJoinStatusById sends a deptId there instead.
     */
    @Override
    public Flowable<ApplyStatusBean> queryApplyStatus(String orgName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getRetrieveOrgStatus(orgName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
