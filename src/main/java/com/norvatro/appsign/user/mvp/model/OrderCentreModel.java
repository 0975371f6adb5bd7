/*
 * Reads order and invoice data. One call fetches an InvoiceDetailBean by invoice id, and the other
 * pages through listUserOrderForInvoice as a List of OrderCentreBean.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.user.bean.InvoiceDetailBean;
import com.norvatro.appsign.user.bean.OrderCentreBean;

import java.util.List;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.InvoiceDetailApi;

import io.reactivex.rxjava3.core.Flowable;

public class OrderCentreModel extends BaseModel implements InvoiceDetailApi {

    @Override
    public Flowable<InvoiceDetailBean> fetchInvoiceDetail(String invoiceId) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .getInvoiceDetail(invoiceId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<OrderCentreBean>> fetchOrderList(int pageNum, int pageSize) {
        // pageNum and pageSize are passed as given with no range check here, so the paging base
        // and any size limit are whatever the server accepts.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .listUserOrderForInvoice(pageNum, pageSize)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
