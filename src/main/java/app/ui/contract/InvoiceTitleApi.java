package app.ui.contract;

import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import api.ApiObservable;
import base.BaseApi;

public interface InvoiceTitleApi extends BaseApi {
    ApiObservable<List<InvoiceTitleListBean>> fetchInvoiceTitles(String type);
    ApiObservable<InvoiceTitleListBean> fetchDefaultInvoiceTitle();
    ApiObservable<ZTBHttpResult> deleteInvoiceTitle(String id);
    /**
     * Nine positional String parameters, so arguments must follow this exact order. default_true
     * is also passed as a String.
     */
    ApiObservable<ZTBHttpResult> submitInvoiceTitle(String id, String type, String title, String number,
                                                    String address, String phone, String bank, String account, String default_true);
}
