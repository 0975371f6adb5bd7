/*
 * Declares invoice title calls: list titles by name, fetch the default, and save or update a
 * title. Both write calls take an InvoiceTitleListBean beside two Strings and yield a CommonBean.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface InvoiceTitleSubmitApi extends BaseApi {
    Flowable<List<InvoiceTitleListBean>> fetchInvoiceTitleList(String name);
    Flowable<InvoiceTitleListBean> fetchInvoiceTitleDefault();
    Flowable<CommonBean> saveInvoiceTitle(String invoiceTitle, String token, InvoiceTitleListBean extra);
    Flowable<CommonBean> updateInvoiceTitle(String param, String invoiceTitle, InvoiceTitleListBean extra);
}
