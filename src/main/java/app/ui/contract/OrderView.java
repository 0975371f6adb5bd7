/*
 * Loading view for orders that receives an OrderCentreBean list, one InvoiceDetailBean, or an
 * error text through showError.
 */
package app.ui.contract;

import com.norvatro.appsign.user.bean.InvoiceDetailBean;
import com.norvatro.appsign.user.bean.OrderCentreBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrderView extends BaseLoadingView {
    void showOrders(List<OrderCentreBean> orderCentreBeans);
    void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean);
    void showError(String errorTips);
}
