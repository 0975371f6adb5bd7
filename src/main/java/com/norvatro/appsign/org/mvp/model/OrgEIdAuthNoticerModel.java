/*
 * Fetches OrgEIdBean data in two ways: getElectricLicenseQrId with no arguments, or
 * getElectricLicenseBusinessLicense for a given organisation and user. Both compose the scheduling
 * transformer and then handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.OrgEIdApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgEIdAuthNoticerModel extends BaseModel implements OrgEIdApi {

    /**
     * Both methods emit OrgEIdBean, so a presenter can handle either result with the same code.
     */
    @Override
    public Flowable<OrgEIdBean> loadOrgEId() {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getElectricLicenseQrId()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The orgId and userId values are passed to getElectricLicenseBusinessLicense in that order.
     */
    @Override
    public Flowable<OrgEIdBean> loadOrgEIdFor(String orgId, String userId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getElectricLicenseBusinessLicense(orgId,userId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
