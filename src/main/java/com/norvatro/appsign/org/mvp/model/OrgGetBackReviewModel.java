/*
 * Reads request status by organisation and code or by id, reads basic organisation information,
 * and calls two revoke endpoints. Status and information reads compose handleResultData and emit
 * beans. Both revokes compose handleHttpResult and are exposed as Flowable of Object, so callers
 * get no typed result from them.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.ApplyStatusQueryApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgGetBackReviewModel extends BaseModel implements ApplyStatusQueryApi {
    /**
     * Calls getRetrieveOrgGroupStatus with orgName and then btnCode.
     * OrgJoinModel.loadApplyStatusOf and OrgJoinReviewModel.loadJoinStatus also use this endpoint.
     */
    @Override
    public Flowable<ApplyStatusBean> loadApplyStatusByCode(String orgName,String btnCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getRetrieveOrgGroupStatus(orgName,btnCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Calls revokeRetrieveOrg with orgName only; submitApplyStatus below calls
     * revokeRetrieveOrgGroup with an extra id.
     */
    @Override
    public Flowable<Object> cancelGetBack(String orgName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .revokeRetrieveOrg(orgName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * Uses getOrgBaseInfo, not the getOrgDetail endpoint that OrgBaseInfoModel uses, although both
     * emit OrgInfoBean.
     */
    @Override
    public Flowable<OrgInfoBean> loadOrgInfoByName(String orgName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgBaseInfo(orgName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The id is the only argument to getRetrieveOrgStatus.
     */
    @Override
    public Flowable<ApplyStatusBean> loadApplyStatusById(String id) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getRetrieveOrgStatus(id)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Calls revokeRetrieveOrgGroup with orgName and id. The name submitApplyStatus is fixed by
     * ApplyStatusQueryApi and does not match the endpoint it reaches.
     */
    @Override
    public Flowable<Object> submitApplyStatus(String orgName, String id) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .revokeRetrieveOrgGroup(orgName, id)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
