/*
 * Declares a search of invoice titles by name, which returns a list, and a fetch of the default
 * title.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.InvoiceTitleListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface InvoiceTitleQueryApi extends BaseApi {
    Flowable<List<InvoiceTitleListBean>> fetchInvoiceTitleListByKey(String name);
    Flowable<InvoiceTitleListBean> fetchDefaultInvoiceTitleView();
}
