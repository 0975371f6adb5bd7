/*
 * Loading view for invoice titles, with data callbacks for one title or a list, plus delete and
 * save notifications that take no arguments.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseLoadingView;

public interface InvoiceTitleView extends BaseLoadingView {
    void showInvoiceTitle(InvoiceTitleListBean bean);

    void onInvoiceTitleDeleted();

    void showInvoiceTitles(List<InvoiceTitleListBean> invoiceTitleListBeans);

    void onInvoiceTitleSaved();
}
