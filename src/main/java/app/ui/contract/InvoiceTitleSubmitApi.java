package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;

import java.util.List;

import api.ApiObservable;
import base.BaseApi;

public interface InvoiceTitleSubmitApi extends BaseApi {
    ApiObservable<List<InvoiceTitleListBean>> fetchInvoiceTitleList(String name);
    ApiObservable<InvoiceTitleListBean> fetchInvoiceTitleDefault();
    /**
     * Save and update both take the full InvoiceTitleListBean as extra and return a CommonBean.
     */
    ApiObservable<CommonBean> saveInvoiceTitle(String invoiceTitle, String token, InvoiceTitleListBean extra);
    ApiObservable<CommonBean> updateInvoiceTitle(String param, String invoiceTitle, InvoiceTitleListBean extra);
}
