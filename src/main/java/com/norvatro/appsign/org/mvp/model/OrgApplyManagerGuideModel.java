/*
 * Reads a status through OrgApi.getApplyMainManagerStatus and returns it as an ApplyStatusBean
 * after handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.ApplyStatusSimpleApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyManagerGuideModel extends BaseModel implements ApplyStatusSimpleApi {

    /**
     * The orgName value is the only argument to getApplyMainManagerStatus.
     * OrgApplyReviewModel.loadApplyStatusById calls the same endpoint with its id.
     */
    @Override
    public Flowable<ApplyStatusBean> loadApplyStatusForOrg(String orgName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getApplyMainManagerStatus(orgName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
