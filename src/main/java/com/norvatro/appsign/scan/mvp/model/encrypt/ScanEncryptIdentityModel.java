/*
 * Sends the identity chosen for a scanned encryption action to the ScanApi setEncryptCert endpoint
 * and returns the reply as a Flowable of ZTBHttpResult. All nine arguments are passed through
 * unchanged. The shared ioToMainScheduler and handleResultData transformers are then applied in
 * that order, and the caller subscribes to the result.
 */
package com.norvatro.appsign.scan.mvp.model.encrypt;

import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.mvp.model.ScanSelectIdentityModel;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

import encryptcontract.EncryptIdentityModel;

/**
 * 扫一扫选择身份(加密)
 **/
public class ScanEncryptIdentityModel extends ScanSelectIdentityModel implements EncryptIdentityModel {
    @Override
    public Flowable<ZTBHttpResult> encryptIdentity(String actionId, String actionType, String continueId,
                                                        String currentUserType, String orgId, String platformCode,
                                                        String userId, String timestamp, String sign) {
        // The timestamp and sign arguments are forwarded exactly as the caller gave them; no
        // signing happens in this model.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .setEncryptCert(actionId, actionType, continueId, currentUserType, orgId, platformCode, userId,
                        timestamp, sign)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
