/*
 * Loads an organisation's details and the member-group list for a user within it. Each comes from
 * one OrgApi call with the shared scheduling and handleResultData transformers.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import app.org.api2.OrgGroupListApi;

import java.util.List;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgBaseInfoModel extends BaseModel implements OrgGroupListApi {
    /**
     * The orgName value is forwarded as the only argument of getOrgDetail, the endpoint that
     * OrgAccountAuthModel.loadOrgInfo calls with an orgId.
     */
    @Override
    public Flowable<OrgInfoBean> loadOrgInfo(String orgName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgDetail(orgName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Arguments go to listMemberGroups in the order orgName, userId, and the method emits a list
     * of OrgGroupListBean.
     */
    @Override
    public Flowable<List<OrgGroupListBean>> loadOrgGroupList(String orgName, String userId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .listMemberGroups(orgName,userId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
