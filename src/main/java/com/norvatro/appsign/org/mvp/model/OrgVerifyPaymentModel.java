/*
 * Fetches a payment record from OrgApi, either by requester id and name or by payment id, and
 * returns it as a Flowable of OrgQueryPaymentBean. Both methods build the same chain: get the
 * OrgApi service from the shared ZTBHttpClient, call the endpoint, apply ioToMainScheduler, then
 * apply handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import app.org.api2.PaymentQueryApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgVerifyPaymentModel extends BaseModel implements PaymentQueryApi {

    @Override
    public Flowable<OrgQueryPaymentBean> loadPayment(String requesterId, String requesterName) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .verifyPayment(requesterId, requesterName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<OrgQueryPaymentBean> loadPaymentById(String paymentId) {
        // Uses the same chain as loadPayment; only the endpoint and its single argument differ.
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .queryPaymentRecord(paymentId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

}
