package app.ui.contract;

import com.norvatro.appsign.user.bean.InvoiceDetailBean;
import com.norvatro.appsign.user.bean.OrderCentreBean;

import java.util.List;

import api.ApiObservable;
import base.BaseApi;

public interface InvoiceDetailApi extends BaseApi {
    /**
     * Paged by int page and rows, while fetchInvoiceDetail takes the order as a String.
     */
    ApiObservable<List<OrderCentreBean>> fetchOrderList(int page, int rows);
    ApiObservable<InvoiceDetailBean> fetchInvoiceDetail(String order);
}
