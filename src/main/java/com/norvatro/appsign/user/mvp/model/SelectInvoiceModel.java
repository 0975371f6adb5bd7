/*
 * Issues or reissues an invoice from a chosen title and loads titles to choose from.
 * saveInvoiceTitle and updateInvoiceTitle spread one InvoiceTitleListBean into ten fields after an
 * id and the invoiceType string; the first calls drawInvoice with an orderId and the second calls
 * reDrawInvoice with a drawInvoiceId. The other two methods load a default entry and search by key
 * through the same endpoints AddInvoiceTitleModel uses. Every method reads the AppApi service from
 * the ZTBHttpClient singleton and returns its CommonBean or title payload through
 * handleResultData.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import java.util.List;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.InvoiceTitleSubmitApi;

import io.reactivex.rxjava3.core.Flowable;

public class SelectInvoiceModel extends BaseModel implements InvoiceTitleSubmitApi {

    @Override
    public Flowable<CommonBean> saveInvoiceTitle(String orderId, String invoiceType, InvoiceTitleListBean invoiceTitleListBean) {
        // invoiceTitleListBean is dereferenced at once, so a null bean throws NullPointerException
        // before any request is built. Its getters are read once at call time, and later setter
        // calls on the bean are not seen by this request.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .drawInvoice(orderId,
                        invoiceType,
                        invoiceTitleListBean.getInvoiceType(),
                        invoiceTitleListBean.getInvoiceTitle(),
                        invoiceTitleListBean.getTaxNumber(),
                        invoiceTitleListBean.getAddress(),
                        invoiceTitleListBean.getTelephoneNum(),
                        invoiceTitleListBean.getBankName(),
                        invoiceTitleListBean.getBankAccount(),
                        invoiceTitleListBean.getEmail(),
                        invoiceTitleListBean.getInvoiceLine(),
                        invoiceTitleListBean.getReceivePhone())
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<CommonBean> updateInvoiceTitle(String drawInvoiceId, String invoiceType, InvoiceTitleListBean invoiceTitleListBean) {
        // Mirrors saveInvoiceTitle argument for argument; only the leading id and the endpoint
        // differ. A field added to one call should be added to the other in the same position.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .reDrawInvoice(drawInvoiceId,
                        invoiceType,
                        invoiceTitleListBean.getInvoiceType(),
                        invoiceTitleListBean.getInvoiceTitle(),
                        invoiceTitleListBean.getTaxNumber(),
                        invoiceTitleListBean.getAddress(),
                        invoiceTitleListBean.getTelephoneNum(),
                        invoiceTitleListBean.getBankName(),
                        invoiceTitleListBean.getBankAccount(),
                        invoiceTitleListBean.getEmail(),
                        invoiceTitleListBean.getInvoiceLine(),
                        invoiceTitleListBean.getReceivePhone())
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<InvoiceTitleListBean> fetchInvoiceTitleDefault() {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .getInvoiceLineType()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<InvoiceTitleListBean>> fetchInvoiceTitleList(String invoiceKey) {
        // Uses matchInvoiceTitle, the same search that AddInvoiceTitleModel makes, rather than
        // InvoiceTitleListModel's listInvoiceTitles.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .matchInvoiceTitle(invoiceKey)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
