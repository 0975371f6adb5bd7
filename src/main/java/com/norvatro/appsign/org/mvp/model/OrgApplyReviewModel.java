/*
 * Reads an application status through getApplyMainManagerStatus and revokes through
 * revokeApplyMainManager. The read composes handleResultData and emits an ApplyStatusBean, while
 * the revoke composes handleHttpResult and keeps ZTBHttpResult as its element type.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.ApplyStatusCancelApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyReviewModel extends BaseModel implements ApplyStatusCancelApi {
    /**
     * The id is sent as the only argument of getApplyMainManagerStatus, the endpoint
     * OrgApplyManagerGuideModel calls with an organisation name.
     */
    @Override
    public Flowable<ApplyStatusBean> loadApplyStatusById(String id) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getApplyMainManagerStatus(id)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<ZTBHttpResult> cancelApplyStatus(String id) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .revokeApplyMainManager(id)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
