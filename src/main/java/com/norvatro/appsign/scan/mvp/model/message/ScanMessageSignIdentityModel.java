/*
 * Submits the identity chosen for a scanned message-signing action to the ScanApi messageSign
 * endpoint and returns the reply as a Flowable of ZTBHttpResult. All nine arguments, including the
 * caller's timestamp and sign, are passed in the same order. The shared ioToMainScheduler and
 * handleResultData transformers are then composed.
 */
package com.norvatro.appsign.scan.mvp.model.message;

import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.mvp.model.ScanSelectIdentityModel;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

import messagesign.ScanMessageSignIdentityApi;

/**
 * 扫一扫选择身份(消息签名)
 **/
public class ScanMessageSignIdentityModel extends ScanSelectIdentityModel implements ScanMessageSignIdentityApi {
    @Override
    public Flowable<ZTBHttpResult> messageSignIdentity(String actionId, String actionType, String continueId,
                                                            String currentUserType,
                                                            String orgId, String platformCode, String userId,
                                                            String timestamp, String sign) {
        // Every parameter is a String, so the argument order must match messageSign exactly; a
        // swapped pair would still compile.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .messageSign(actionId, actionType, continueId, currentUserType, orgId,
                        platformCode, userId, timestamp, sign)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
