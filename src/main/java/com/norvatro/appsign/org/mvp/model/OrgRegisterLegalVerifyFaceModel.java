/*
 * Implements SimpleRequestApi by calling verifyLegalFaceAuth on the shared OrgApi service with the
 * caller's organisation and operator ids.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.SimpleRequestApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgRegisterLegalVerifyFaceModel extends BaseModel implements SimpleRequestApi {

    @Override
    public Flowable<Object> submitRequest(String orgId, String operatorId) {
        // The literal "03" is always the third argument, so callers cannot send any other value in
        // that slot.
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .verifyLegalFaceAuth(orgId, operatorId, "03")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
