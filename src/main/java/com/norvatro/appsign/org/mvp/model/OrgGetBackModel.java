/*
 * Calls retrieveOrgGroup and retrieveOrg on OrgApi. Each returns an OrgRegisterBean after the
 * scheduling transformer and handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgRegisterCreateApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgGetBackModel extends BaseModel implements OrgRegisterCreateApi {
    /**
     * Parameters reach retrieveOrgGroup in declaration order: secGroupName, mainGroupName,
     * btnName, btnCode. All four are Strings, so an ordering mistake at a call site still
     * compiles.
     */
    @Override
    public Flowable<OrgRegisterBean> loadRegister(String secGroupName, String mainGroupName, String btnName, String btnCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .retrieveOrgGroup(secGroupName,mainGroupName, btnName, btnCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Five Strings go to retrieveOrg in the order appUserId, operatorMobile, mainGroupName,
     * listen, designated.
     */
    @Override
    public Flowable<OrgRegisterBean> submitRegister(String appUserId, String operatorMobile, String mainGroupName, String listen, String designated) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .retrieveOrg(appUserId, operatorMobile,
                        mainGroupName, listen, designated)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
