/*
 * Submits the identity chosen for a scanned seal-revoke action to the ScanApi setWithdrawInfo
 * endpoint and returns a Flowable of ZTBHttpResult. Along with the identity fields it forwards
 * timestamp, sign and a sealInfos string, all unchanged. It then composes the shared
 * ioToMainScheduler and handleResultData transformers.
 */
package com.norvatro.appsign.scan.mvp.model.revoke;

import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.mvp.model.ScanSelectIdentityModel;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

import revokeidentity.ScanRevokeIdentityApi;

/**
 * 扫一扫选择身份(用印撤销)
 **/
public class ScanRevokeIdentityModel extends ScanSelectIdentityModel implements ScanRevokeIdentityApi {

    @Override
    public Flowable<ZTBHttpResult> revokeIdentity(String actionId, String actionType, String continueId,
                                                       String currentUserType, String orgId,
                                                       String platformCode, String userId, String timestamp,
                                                       String sign, String sealInfos) {
        // The endpoint here is setWithdrawInfo. Keep the ten String arguments in this order,
        // because a swap would still compile.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .setWithdrawInfo(actionId, actionType, continueId, currentUserType, orgId, platformCode,
                        userId, timestamp, sign, sealInfos)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
