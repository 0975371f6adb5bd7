/*
 * Backs the invoice-title form with four AppApi calls: one submits a title's nine fields, one
 * deletes by id, one loads a single default entry and one searches titles by a key. Each method
 * fetches the service from the ZTBHttpClient singleton on every call and keeps no fields, so calls
 * are independent of each other.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.InvoiceTitleApi;

import io.reactivex.rxjava3.core.Flowable;

public class AddInvoiceTitleModel extends BaseModel implements InvoiceTitleApi {

    @Override
    public Flowable<ZTBHttpResult> submitInvoiceTitle(String dispearOrUpdata, String bearOrcompany, String unitName, String taxNumber, String productAddress, String unitPhone, String bankName, String bankAccount, String email) {
        // All nine strings are forwarded to addOrEditInvoiceTitle unchanged and in declaration
        // order. Reordering parameters on either side silently shifts a field such as taxNumber
        // into the wrong slot.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .addOrEditInvoiceTitle(dispearOrUpdata, bearOrcompany, unitName, taxNumber, productAddress, unitPhone, bankName, bankAccount, email)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<ZTBHttpResult> deleteInvoiceTitle(String invoiceId) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .deleteInvoiceTitle(invoiceId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<InvoiceTitleListBean> fetchDefaultInvoiceTitle() {
        // This is the same getInvoiceLineType request that InvoiceTitleListModel and
        // SelectInvoiceModel make, and handleResultData narrows it to one InvoiceTitleListBean.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .getInvoiceLineType()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<InvoiceTitleListBean>> fetchInvoiceTitles(String invoiceKey) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .matchInvoiceTitle(invoiceKey)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
