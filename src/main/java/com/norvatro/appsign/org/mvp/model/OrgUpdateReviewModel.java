package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.ApplyStatusApi;

import app.RxTransformers;

import oh.c_2;

public class OrgUpdateReviewModel extends BaseModel implements ApplyStatusApi {

    /**
     * Reads change status through getOrgInfoChangeStatus. handleResultData unwraps the result to
     * ApplyStatusBean.
     */
    @Override
    public c_2<ApplyStatusBean> loadApplyStatus(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgInfoChangeStatus(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }
}
