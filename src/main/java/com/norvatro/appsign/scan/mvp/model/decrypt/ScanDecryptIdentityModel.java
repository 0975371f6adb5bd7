/*
 * Extends the identity-selection model with one extra request that sends cipher, key, iv and
 * verification values for an identity. All the inherited requests work unchanged.
 */
package com.norvatro.appsign.scan.mvp.model.decrypt;

import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.mvp.model.ScanSelectIdentityModel;

import app.RxTransformers;

import app.image.loader.DecryptIdentityModel;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

public class ScanDecryptIdentityModel extends ScanSelectIdentityModel
        implements DecryptIdentityModel {
    @Override
    public Flowable<ZTBHttpResult> decryptIdentity(
            String qrCode, String imOrgId, String timestamp, String identityId,
            String cipher, String key, String iv, String verification,
            String response, String clientId) {
        // The ten arguments go to setDecryptInfo in the order they arrive, so callers must keep
        // that order exactly. Swapping key and iv, which are both Strings, would still compile.
        return ZTBHttpClient.getInstance()
                .getApiService(ScanApi.class)
                .setDecryptInfo(qrCode, imOrgId, timestamp, identityId,
                        cipher, key, iv, verification,
                        response, clientId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
