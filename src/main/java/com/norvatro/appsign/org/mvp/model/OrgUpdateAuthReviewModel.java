/*
 * Implements ApplyApi by querying getOrgCertificateAuditsStatus on the shared OrgApi service and
 * unwrapping the reply into ApplyStatusBean.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.ApplyApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgUpdateAuthReviewModel extends BaseModel implements ApplyApi {

    /**
     * orgId, operatorId and type are passed in that order, whereas OrgModel.submitApply passes
     * certType first to the same endpoint.
     */
    @Override
    public Flowable<ApplyStatusBean> submitApply(String orgId, String operatorId, String type) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgCertificateAuditsStatus(orgId, operatorId, type)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
