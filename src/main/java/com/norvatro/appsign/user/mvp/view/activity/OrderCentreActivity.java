/*
 * Shows the user's orders as a paged list of 20 per page, on top of a list base class that
 * supplies the adapter, the refresh layout and the page number. Each row's action button either
 * opens invoice selection or first fetches the existing invoice detail, depending on the row's
 * invoice status. The copy button puts the order number on the clipboard. selectedOrder carries
 * the tapped row from the click to showInvoiceDetail, and a "refresh" event reloads from the first
 * page.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.InvoiceDetailBean;
import com.norvatro.appsign.user.bean.OrderCentreBean;
import com.norvatro.appsign.user.mvp.model.OrderCentreModel;
import com.norvatro.appsign.user.mvp.presenter.OrderCentrePresenter;
import com.norvatro.appsign.user.mvp.view.adpter.OrderCentreAdapter;

import java.util.List;

import app.user.binding.OrderCentreBinding;

import app.ui.contract.OrderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ClickThrottle;
import event.EventMessage;

@Route(path = "/my/OrderCentreActivity")
public class OrderCentreActivity extends ZTBBaseListActivity<OrderCentrePresenter, OrderCentreBean> implements OrderView {

    /**
     * Assigned in getContentView; the recycler and refresh views handed to the base class are read
     * from it.
     */
    private OrderCentreBinding binding100;
    private OrderCentreBean selectedOrder;

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding100.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding100.smartRefresh;
    }

    @Override
    protected View getContentView() {
        binding100 = OrderCentreBinding.inflate(getLayoutInflater());
        return binding100.getRootLayout();
    }

    @Override
    protected BaseQuickAdapter<OrderCentreBean, BaseViewHolder> createAdapter() {
        return new OrderCentreAdapter();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.tvButton) {
                // Rapid repeat taps are dropped before any navigation or request.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Invoice status "00" or "02" goes straight to invoice selection with the order
                // id, pay amount and fromType 2. Any other status, including null, loads the
                // existing invoice detail instead.
                if ("00".equals(adapter.getItem(position).getInvoiceStatus()) || "02".equals(adapter.getItem(position).getInvoiceStatus())) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/SelectInvoiceActivity")
                            .withString("orderId", adapter.getItem(position).getOrderId())
                            .withString("money", adapter.getItem(position).getPayAmount())
                            .withInt("fromType", 2)
                            .navigation();
                } else {
                    // showInvoiceDetail takes the pay amount from this remembered order, not from
                    // the reply.
                    selectedOrder = adapter.getItem(position);
                    showLoading();
                    mPresenter.loadInvoiceDetail(selectedOrder.getOrderId());
                }
            } else if (view.getId() == R.id.tvCopy) {
                ClipboardUtils.copyText(adapter.getItem(position).getOrderSn());
                showMessage(getString(R.string.user_copy_success));
            }
        });
    }

    @Override
    protected void loadData(int currPage) {
        // The page size is fixed at 20; currPage comes from the base class paging.
        mPresenter.loadOrders(currPage, 20);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.user_order_center);
    }

    @Override
    public void initContract() {
        mPresenter = new OrderCentrePresenter(new OrderCentreModel(), this);
    }

    @Override
    public void showOrders(List<OrderCentreBean> beans) {
        bindListData(beans);
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean) {
        // useStatus "01" opens the invoice detail screen with the reply object and the remembered
        // order's amount. Any other value shows the failure dialog.
        if ("01".equals(invoiceDetailBean.getUseStatus())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/my/InvoiceDetailActivity")
                    .withString("money", selectedOrder.getPayAmount())
                    .withSerializable("invoiceDetail", invoiceDetailBean)
                    .navigation();
        } else {
            showErrorConfirmDialog(getString(R.string.user_get_invoice_fail));
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        if ("refresh".equals(event.getType())) {
            // A "refresh" event restarts paging from the first page; other event types are
            // ignored.
            refreshFirstPage();
        }
    }
}
