/*
 * Submits a certificate application by forwarding seven Strings to CertApi.agreeCertProtocol. The
 * call is composed with ioToMainScheduler and handleResultData, giving one CommonBean stream.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.cert.api.CertApi;

import app.cert.api2.CertApplyApi;

public class CertCAWebModel extends BaseModel implements CertApplyApi {

    public CertCAWebModel() {
    }

    /**
     * Arguments reach agreeCertProtocol in the declared order. Swapping two of these same-typed
     * Strings would still compile but send the wrong fields.
     */
    @Override
    public Flowable<CommonBean> submitApplication(String requestId, String certCode, String platformCode, String isRedFrame, String isPersonalAuth, String certLogo, String certName) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .agreeCertProtocol(requestId, certCode, platformCode, isRedFrame, isPersonalAuth, certLogo, certName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
