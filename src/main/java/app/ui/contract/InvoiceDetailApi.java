/*
 * Declares a paged order list fetch, which takes a page number and a rows count, and an invoice
 * detail lookup keyed by an order string.
 */
package app.ui.contract;

import com.norvatro.appsign.user.bean.InvoiceDetailBean;
import com.norvatro.appsign.user.bean.OrderCentreBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface InvoiceDetailApi extends BaseApi {
    Flowable<List<OrderCentreBean>> fetchOrderList(int page, int rows);
    Flowable<InvoiceDetailBean> fetchInvoiceDetail(String order);
}
