/*
 * Sends the identity chosen for a scanned login action to the ScanApi setScannedUserInfo endpoint
 * and returns a Flowable of ZTBHttpResult. Unlike the encrypt and sign models, this request
 * carries no timestamp or sign. The seven arguments go through unchanged, then the shared
 * ioToMainScheduler and handleResultData transformers are applied.
 */
package com.norvatro.appsign.scan.mvp.model.login;

import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.mvp.model.ScanSelectIdentityModel;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

import logincontract.LoginIdentityModel;

/**
 * 扫一扫选择身份(登录)
 **/
public class ScanLoginIdentityModel extends ScanSelectIdentityModel implements LoginIdentityModel {

    @Override
    public Flowable<ZTBHttpResult> loginIdentity(String actionId, String actionType, String continueId,
                                                      String currentUserType, String orgId, String platformCode, String userId) {
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .setScannedUserInfo(actionId, actionType, continueId, currentUserType, orgId, platformCode, userId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
