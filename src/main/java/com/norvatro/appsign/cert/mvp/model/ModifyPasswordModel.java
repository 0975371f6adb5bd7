/*
 * Wraps four password-related CertApi requests. Each is composed with ioToMainScheduler and
 * handleHttpResult, so callers receive the raw ZTBHttpResult. The method names differ from the
 * endpoints they reach: fetchStatus sends setFacialPasswordStatus, queryStatus sends
 * resetPassword, queryStatusById sends setPassword and checkStatus sends updatePassword. The class
 * keeps no state, so any order the server needs between these calls is up to the caller.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.cert.api.CertApi;

import app.cert.api2.CertStatusApi;

public class ModifyPasswordModel extends BaseModel implements CertStatusApi {

    public ModifyPasswordModel() {
    }

    /**
     * Sends the same setFacialPasswordStatus request as CertPasswordModel.fetchData, with isFacial
     * as its only value.
     */
    @Override
    public Flowable<ZTBHttpResult> fetchStatus(String isFacial) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .setFacialPasswordStatus(isFacial)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * Sends oldPassword and transType to resetPassword, in that order.
     */
    @Override
    public Flowable<ZTBHttpResult> queryStatus(String oldPassword, String transType) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .resetPassword(oldPassword, transType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * Sends only newPassword, with no transType, to setPassword.
     */
    @Override
    public Flowable<ZTBHttpResult> queryStatusById(String newPassword) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .setPassword(newPassword)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * Sends newPassword and transType to updatePassword. By contrast, queryStatus sends an old
     * password to resetPassword.
     */
    @Override
    public Flowable<ZTBHttpResult> checkStatus(String newPassword, String transType) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .updatePassword(newPassword, transType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
