package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.ApplyApi;

import app.RxTransformers;

import oh.c_2;

public class OrgUpdateAuthReviewModel extends BaseModel implements ApplyApi {

    /**
     * The three ids are forwarded to getOrgCertificateAuditsStatus in the order received. This
     * model does no checking of its own.
     */
    @Override
    public c_2<ApplyStatusBean> submitApply(String orgId, String operatorId, String type) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgCertificateAuditsStatus(orgId, operatorId, type)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }
}
