/*
 * Holds two calls behind the FeedbackApi contract. Both end in handleHttpResult, so callers get a
 * ZTBHttpResult rather than an unwrapped payload.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.FeedbackApi;

import io.reactivex.rxjava3.core.Flowable;

public class EditEmailModel extends BaseModel implements FeedbackApi {

    @Override
    public Flowable<ZTBHttpResult> submitFeedback(String email, String invoiceLins, String invoiceId) {
        // email, invoiceLins and invoiceId are passed to sendInvoiceEmail in that order.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .sendInvoiceEmail(email, invoiceLins, invoiceId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<ZTBHttpResult> fetchFeedbackDetail(String invoiceId) {
        // Only the first editUserInfo argument is filled, with invoiceId, and a fixed empty string
        // goes second. EditHeaderModel calls the same endpoint with the positions reversed.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .editUserInfo(invoiceId,"")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
