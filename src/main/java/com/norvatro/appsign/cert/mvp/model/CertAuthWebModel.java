/*
 * Implements CertPaymentApi with two requests on the CertApi service: submitOrder sends
 * agreeProtocol, and queryPayResult sends getCertOrgProtocol. Both compose ioToMainScheduler and
 * then handleResultData. They share no state, so this class imposes no order between them.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import app.cert.api.CertApi;

import app.cert.api2.CertPaymentApi;

import io.reactivex.rxjava3.core.Flowable;

public class CertAuthWebModel extends BaseModel implements CertPaymentApi {

    public CertAuthWebModel() {
    }

    /**
     * The four arguments go to agreeProtocol in the same order, and the answer is emitted as a
     * CommonBean.
     */
    @Override
    public Flowable<CommonBean> submitOrder(String isPersonalAuth, String orderId, String platformCode, String certCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .agreeProtocol(isPersonalAuth, orderId, platformCode, certCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Reads the protocol for orderId through getCertOrgProtocol and emits it as a PayResultBean.
     */
    @Override
    public Flowable<PayResultBean> queryPayResult(String orderId) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .getCertOrgProtocol(orderId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

}
