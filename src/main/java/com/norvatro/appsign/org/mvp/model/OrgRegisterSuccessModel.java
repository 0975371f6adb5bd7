/*
 * Fetches one organisation's detail for OrgInfoQueryApi by calling getOrgDetail on the OrgApi
 * service from the ZTBHttpClient singleton. It then applies the scheduler transformer and
 * handleResultData to yield an OrgInfoBean.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.OrgInfoQueryApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgRegisterSuccessModel extends BaseModel implements OrgInfoQueryApi {

    @Override
    public Flowable<OrgInfoBean> loadOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
