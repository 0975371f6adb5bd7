/*
 * Implements OrgInfoLoadApi with one lookup that passes the organisation id to getOrgDetail. It
 * composes the scheduler transformer and then handleResultData, so subscribers receive an
 * OrgInfoBean.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.OrgInfoLoadApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgRegisterTypeSelectModel extends BaseModel implements OrgInfoLoadApi {

    @Override
    public Flowable<OrgInfoBean> loadOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
