/*
 * Implements OrgRegisterReviewApi with two calls keyed by organisation id. One reads a temporary
 * organisation's audit info through getTempOrgAuditInfo and unwraps it into OrgRegisterReviewBean.
 * The other sends the id to deleteMyOrg.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;

import app.org.api2.OrgRegisterReviewApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgRegisterReviewModel extends BaseModel implements OrgRegisterReviewApi {

    @Override
    public Flowable<OrgRegisterReviewBean> loadRegisterReview(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getTempOrgAuditInfo(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Calls deleteMyOrg, the same endpoint as OrgListModel.submitOrgInfoFile, and keeps the raw
     * ZTBHttpResult through handleHttpResult.
     */
    @Override
    public Flowable<ZTBHttpResult> approveRegisterReview(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .deleteMyOrg(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
