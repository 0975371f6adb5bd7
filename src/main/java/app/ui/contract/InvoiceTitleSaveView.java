/*
 * Loading view for saving invoice titles; it receives one saved InvoiceTitleListBean, a CommonBean
 * save result, or a list of titles.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseLoadingView;

public interface InvoiceTitleSaveView extends BaseLoadingView {
    void showSavedInvoiceTitle(InvoiceTitleListBean bean);

    void showSaveResult(CommonBean commonBean);

    void showSavedInvoiceTitles(List<InvoiceTitleListBean> invoiceTitleListBeans);
}
