/*
 * Reads a status through OrgApi.changeGroupStatus and returns it as an ApplyStatusBean.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.ApplyStatusApi2;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgChangeGroupReviewModel extends BaseModel implements ApplyStatusApi2 {
    /**
     * The orgName value is passed unchanged as the only argument. The result goes through
     * handleResultData, so the element type is the bean rather than a ZTBHttpResult.
     */
    @Override
    public Flowable<ApplyStatusBean> queryApplyStatus(String orgName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .changeGroupStatus(orgName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
