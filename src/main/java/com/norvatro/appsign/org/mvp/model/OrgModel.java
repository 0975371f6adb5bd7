/*
 * Implements OrgDetailApi2 with two Flowables on the OrgApi service from the ZTBHttpClient
 * singleton. One fetches an organisation's detail by id, and the other queries certificate audit
 * status. Both apply the scheduler transformer and then handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.OrgDetailApi2;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgModel extends BaseModel implements OrgDetailApi2 {
    @Override
    public Flowable<OrgInfoBean> queryOrgDetail(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * certType, orgId and userId are passed to getOrgCertificateAuditsStatus in that order.
     * OrgUpdateAuthReviewModel passes its own three values with orgId first, so each caller fixes
     * the argument order itself.
     */
    @Override
    public Flowable<ApplyStatusBean> submitApply(String certType, String orgId, String userId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgCertificateAuditsStatus(certType, orgId, userId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
