/*
 * Loads the seals and scenes for an organisation and user, reads the organisation and legal seal
 * authorisation expiry times, and submits seal authorisation requests. The two submit methods take
 * the same seven Strings in the same order and differ only in the endpoint: applyLegalSealAuth or
 * applySealAuth. A presenter picks a path by choosing which method to call. Every method composes
 * the scheduling transformer and then handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgApplyAuthBean;

import app.org.api2.OrgAuthApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgApplySealModel extends BaseModel implements OrgAuthApi {
    @Override
    public Flowable<OrgApplyAuthBean> loadOrgApplyAuth(String orgId, String appUserId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getSealAndScene(orgId,appUserId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Arguments reach applyLegalSealAuth in declaration order. All of them are Strings, so
     * swapping legalRepCardNo and legalRepName at a call site still compiles.
     */
    @Override
    public Flowable<AuthExpiredResult> submitAuthApply(String appUserId, String orgId, String sealId, String legalRepCardNo, String applyReason, String legalRepName, String deputyAppUserId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .applyLegalSealAuth(appUserId,orgId,sealId,legalRepCardNo,applyReason,legalRepName,deputyAppUserId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Takes only orgId and returns one OrgAuthTimeDetail, which covers the expiry times from
     * getOrgAndLegalSealAuthExpireTime.
     */
    @Override
    public Flowable<OrgAuthTimeDetail> loadAuthTimeDetail(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgAndLegalSealAuthExpireTime(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Calls applySealAuth instead of applyLegalSealAuth. Apart from that it matches
     * submitAuthApply, including the argument order and the AuthExpiredResult element type.
     */
    @Override
    public Flowable<AuthExpiredResult> updateAuthApply(String appUserId,String orgId, String sealId, String legalRepCardNo, String applyReason, String legalRepName, String deputyAppUserId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .applySealAuth(appUserId,orgId,sealId,legalRepCardNo,applyReason,legalRepName,deputyAppUserId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
