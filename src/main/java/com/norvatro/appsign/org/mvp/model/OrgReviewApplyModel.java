/*
 * Implements AuthExpiredApi with three calls: auditing a task, revoking a task, and listing
 * waiting tasks a page at a time. The two task actions finish with handleResultWithRawData into
 * AuthExpiredResult, while the list uses handleResultData. All three apply the scheduler
 * transformer first.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgWaitTaskBean;

import app.org.api2.AuthExpiredApi;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgReviewApplyModel extends BaseModel implements AuthExpiredApi {

    /**
     * legalSealAuth and auditResult become the two arguments of auditTask, in that order.
     */
    @Override
    public Flowable<AuthExpiredResult> loadAuthExpired(String legalSealAuth, String auditResult) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .auditTask(legalSealAuth, auditResult)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultWithRawData());
    }

    /**
     * taskId is the only argument to revokeTask, and its reply uses the same raw-data transformer
     * as loadAuthExpired.
     */
    @Override
    public Flowable<AuthExpiredResult> loadAuthExpiredById(String taskId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .revokeTask(taskId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultWithRawData());
    }

    /**
     * pageIndex is turned into text with String.valueOf, so 3 is sent as "3". The fourth argument
     * is always the text "20", whatever the caller passes.
     */
    @Override
    public Flowable<List<OrgWaitTaskBean>> loadWaitTasks(String orgId, String type, int pageIndex) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listWaitTasks(orgId, type, String.valueOf(pageIndex), String.valueOf(20))
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
