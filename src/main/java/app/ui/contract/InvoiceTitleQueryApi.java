package app.ui.contract;

import com.norvatro.appsign.common.bean.InvoiceTitleListBean;

import java.util.List;

import api.ApiObservable;
import base.BaseApi;

public interface InvoiceTitleQueryApi extends BaseApi {
    ApiObservable<List<InvoiceTitleListBean>> fetchInvoiceTitleListByKey(String name);
    /**
     * Lookup by name, plus a no-argument default fetch.
     */
    ApiObservable<InvoiceTitleListBean> fetchDefaultInvoiceTitleView();
}
