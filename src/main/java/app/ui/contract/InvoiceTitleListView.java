/*
 * Loading view that receives either a whole list of InvoiceTitleListBean entries or a single
 * InvoiceTitleListBean item.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseLoadingView;

public interface InvoiceTitleListView extends BaseLoadingView {
    void showInvoiceTitleList(List<InvoiceTitleListBean> item);
    void showInvoiceTitleItem(InvoiceTitleListBean item);
}
