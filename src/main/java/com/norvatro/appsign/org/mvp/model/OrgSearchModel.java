/*
 * Implements OrgChildInfoApi with three independent OrgApi calls: a name search that returns a
 * list, a user-status lookup, and a detail lookup. Each applies the scheduler transformer and then
 * handleResultData, and each yields OrgInfoBean or a list of them.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.OrgChildInfoApi;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgSearchModel extends BaseModel implements OrgChildInfoApi {

    /**
     * orgName is the only argument to searchOrgs.
     */
    @Override
    public Flowable<List<OrgInfoBean>> loadOrgInfoList(String orgName) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class).searchOrgs(orgName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Uses getOrgUserStatus, while loadOrgInfo below uses getOrgDetail, although both take an
     * orgId and return OrgInfoBean.
     */
    @Override
    public Flowable<OrgInfoBean> loadOrgInfoDetail(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgUserStatus(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<OrgInfoBean> loadOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
