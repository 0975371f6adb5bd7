/*
 * Pages through the caller's own seal authorisation applications or through all of them, revokes
 * one, and fetches an AuthExpiredResult for an organisation. The two list methods share their
 * parameters and the fixed page size of 20, and differ only in calling listMySealAuthApplies or
 * listAllSealAuthApplies.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import app.org.api2.AuthRecordApi;

import java.util.List;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgAuthListModel extends BaseModel implements AuthRecordApi {

    /**
     * Calls takeBackSealAuth and composes handleResultWithRawData instead of handleResultData; it
     * is the only method in this class that does so. OrgLicenseModel uses the same transformer for
     * its AuthExpiredResult.
     */
    @Override
    public Flowable<AuthExpiredResult> loadAuthExpiredInfo(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .takeBackSealAuth(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultWithRawData());
    }

    /**
     * The reqState value fills the slot that OrgApplyAuthModel fills with authType.
     */
    @Override
    public Flowable<List<OrgApplyAuthRecordBean>> loadAuthRecords(String orgId, String appUserId, String reqState, int pageNum, String keyword) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .listMySealAuthApplies(orgId,appUserId,reqState,pageNum,20,keyword)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<ZTBHttpResult> cancelAuthRecord(String id) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .revokeSealAuth(id)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Matches loadAuthRecords except for the endpoint. For pageNum 2, both request the second page
     * of 20 items, so switching between them does not change paging.
     */
    @Override
    public Flowable<List<OrgApplyAuthRecordBean>> loadAuthRecordsPage(String orgId, String appUserId, String reqState, int pageNum, String keyword) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .listAllSealAuthApplies(orgId,appUserId,reqState,pageNum, 20,keyword)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
