/*
 * Submits the identity chosen for a scanned signing action to the ScanApi setSignUserAndCertInfo
 * endpoint and returns a Flowable of ZTBHttpResult. It takes the same ten arguments as the revoke
 * model, including timestamp, sign and sealInfos, and forwards them unchanged. The shared
 * ioToMainScheduler and handleResultData transformers are then composed.
 */
package com.norvatro.appsign.scan.mvp.model.sign;

import signidentity.ScanSignIdentityApi;

import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.mvp.model.ScanSelectIdentityModel;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

/**
 * 扫一扫选择身份(签字)
 **/
public class ScanSignIdentityModel extends ScanSelectIdentityModel implements ScanSignIdentityApi {

    @Override
    public Flowable< ZTBHttpResult > signIdentity(String actionId, String actionType, String continueId,
                                                       String currentUserType, String orgId, String platformCode,
                                                       String userId, String timestamp, String sign,
                                                       String sealInfos) {
        // Every parameter is a String, so the order must match setSignUserAndCertInfo exactly; a
        // swapped pair would compile and send the wrong fields.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .setSignUserAndCertInfo(actionId, actionType, continueId, currentUserType, orgId, platformCode, userId, timestamp,
                        sign, sealInfos)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
