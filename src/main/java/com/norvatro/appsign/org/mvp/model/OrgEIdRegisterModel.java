/*
 * Calls two OrgApi endpoints for an organisation and user: editElectricLicenseOrgInfo, which also
 * takes a btnCode, and registerElectricLicenseOrg. They differ in the transformer they compose and
 * in what they emit.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgRegisterLookupApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgEIdRegisterModel extends BaseModel implements OrgRegisterLookupApi {
    /**
     * Sends orgId, userId and btnCode to editElectricLicenseOrgInfo and composes handleHttpResult.
     * Subscribers therefore get the ZTBHttpResult wrapper rather than a data bean.
     */
    @Override
    public Flowable<ZTBHttpResult> verifyOrgRegister(String orgId, String userId, String btnCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .editElectricLicenseOrgInfo(orgId,userId, btnCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * Calls registerElectricLicenseOrg with orgId and userId and uses handleResultData, so the
     * Flowable emits an OrgRegisterBean.
     */
    @Override
    public Flowable<OrgRegisterBean> loadOrgRegister(String orgId, String userId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .registerElectricLicenseOrg(orgId,userId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
