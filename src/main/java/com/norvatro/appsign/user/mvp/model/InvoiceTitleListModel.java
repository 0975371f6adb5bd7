/*
 * Loads invoice titles for a list screen. One call searches listInvoiceTitles by a key and returns
 * a List of InvoiceTitleListBean, and the other loads a single default entry from
 * getInvoiceLineType. Both use the ZTBHttpClient singleton and handleResultData and keep no state.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import java.util.List;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.InvoiceTitleQueryApi;

import io.reactivex.rxjava3.core.Flowable;

public class InvoiceTitleListModel extends BaseModel implements InvoiceTitleQueryApi {

    @Override
    public Flowable<List<InvoiceTitleListBean>> fetchInvoiceTitleListByKey(String invoiceKey) {
        // This search goes through listInvoiceTitles, whereas AddInvoiceTitleModel and
        // SelectInvoiceModel search through matchInvoiceTitle, so results may come from a
        // different endpoint.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .listInvoiceTitles(invoiceKey)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<InvoiceTitleListBean> fetchDefaultInvoiceTitleView() {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .getInvoiceLineType()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
