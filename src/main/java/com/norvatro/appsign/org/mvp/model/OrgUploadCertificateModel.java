/*
 * Implements OrgInfoUpdateApi with two OrgApi calls. One reads an organisation's detail into
 * OrgInfoBean through handleResultData. The other uploads authorisation details with two ID-card
 * file ids and keeps the raw ZTBHttpResult through handleHttpResult.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.OrgInfoUpdateApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgUploadCertificateModel extends BaseModel implements OrgInfoUpdateApi {

    /**
     * Uses the same getOrgDetail chain as the other models' loadOrgInfo methods.
     */
    @Override
    public Flowable<OrgInfoBean> loadOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<ZTBHttpResult> updateOrgInfo(String orgId,
                                            String orgName,
                                            String legalName,
                                            String legalIdNumber,
                                            String callPhoneNumberAddress,
                                            String callMobile,
                                            String frontFileId, String backFileId) {
        // The literal "01" fills both the second and eighth arguments. The eight caller values
        // fill the remaining slots in declared order, with orgId first, the five text fields third
        // to seventh, and frontFileId and backFileId ninth and tenth.
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .uploadOrgAuthFileWithIdCards(orgId, "01", orgName, legalName, legalIdNumber, callPhoneNumberAddress, callMobile, "01", frontFileId, backFileId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
