/*
 * Declares invoice title management calls: list titles by type, fetch the default title, delete
 * one by id, and submit one title with all its fields, each yielding a Flowable.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface InvoiceTitleApi extends BaseApi {
    Flowable<List<InvoiceTitleListBean>> fetchInvoiceTitles(String type);
    Flowable<InvoiceTitleListBean> fetchDefaultInvoiceTitle();
    Flowable<ZTBHttpResult> deleteInvoiceTitle(String id);
    /**
     * All nine parameters are Strings, so the compiler cannot catch swapped arguments, and
     * default_true is passed as text too.
     */
    Flowable<ZTBHttpResult> submitInvoiceTitle(String id, String type, String title, String number,
                                                    String address, String phone, String bank, String account, String default_true);
}
