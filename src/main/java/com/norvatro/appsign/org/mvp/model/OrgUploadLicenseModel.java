/*
 * Implements OrgInfoRegisterApi with two OrgApi calls. One reads organisation detail by id through
 * getOrgDetail. The other uploads a legal authorisation file through uploadLegalAuthFile, and both
 * are unwrapped with handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgInfoRegisterApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgUploadLicenseModel extends BaseModel implements OrgInfoRegisterApi {

    /**
     * Takes the orgId alone and yields an OrgInfoBean.
     */
    @Override
    public Flowable<OrgInfoBean> loadOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<OrgRegisterBean> saveOrgRegister(String orgId,
                                                String operatorId,
                                                String legalName,
                                                String legalIdType,
                                                String legalIdNo,
                                                String fileId) {
        // The literal "00" is always the second argument, between orgId and operatorId. The other
        // five values follow in declared order, with fileId last, and the reply is unwrapped into
        // OrgRegisterBean.
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .uploadLegalAuthFile(orgId, "00", operatorId, legalName, legalIdType, legalIdNo, fileId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
