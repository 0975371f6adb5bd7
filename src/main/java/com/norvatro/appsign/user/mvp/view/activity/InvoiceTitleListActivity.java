/*
 * Shows the user's invoice titles as a single-page list and lets them add, edit or, in picking
 * mode, choose one. On start the presenter loads the default title, whose "01" line flag decides
 * whether non-"p" titles may be picked, then loads the full list, which is reloaded whenever a
 * "refresh" event arrives. With fromType 2 a tap returns the chosen title through an EventBus
 * "select_invoice" message and closes the screen. Any other fromType opens the edit screen for the
 * tapped title. An empty result hides the list and shows the empty layout.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.InvoiceTitleListModel;
import com.norvatro.appsign.user.mvp.presenter.InvoiceTitleListPresenter;
import com.norvatro.appsign.user.mvp.view.adpter.InvoiceTitleAdapter;

import event.EventBusHelper;
import event.EventMessage;

import java.io.Serializable;
import java.util.List;

import app.user.binding.InvoiceTitleListBinding;

import app.ui.contract.InvoiceTitleListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ClickThrottle;
import router.Router;

@Route(path = "/my/InvoiceTitleListActivity")
public class InvoiceTitleListActivity extends ZTBBaseListActivity<InvoiceTitleListPresenter, InvoiceTitleListBean> implements InvoiceTitleListView {

    /**
     * Set only from the default title in showInvoiceTitleItem. It stays false if that title is
     * empty or never arrives, which limits picking mode to titles whose invoice line is "p".
     */
    private boolean ordinaryInvoice = false;
    private InvoiceTitleListBinding binding;

    /**
     * Filled from the "fromType" extra by the injector; 2 switches item taps to picking mode and
     * any other value, including the default 0, makes a tap open the edit screen.
     */
    @Autowired
    int fromType;

    @Autowired
    String type;

    @Override
    protected boolean isLoadMoreDisabled() {
        // Only one page is ever loaded, since loadData ignores its page argument and always asks
        // for the whole list.
        return true;
    }

    /**
     * Only taps on the rlEdit child react; the item at position i is sent as "invoiceTitle" with
     * isEdit true.
     */
    private void onEditItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.rlEdit) {
            Router.getInstance().build("/my/AddInvoiceTitleActivity")
                    .withSerializable("invoiceTitle", (Serializable) adapter.getData().get(i))
                    .withBoolean("isEdit", true).navigation();
        }
    }

    private static void openAddInvoiceTitle(View v) {
        Router.getInstance().build("/my/AddInvoiceTitleActivity").withBoolean("isEdit", false).navigation();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.user_invoice_title);
    }

    @Override
    protected BaseQuickAdapter<InvoiceTitleListBean, BaseViewHolder> createAdapter() {
        return new InvoiceTitleAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.smartRefresh;
    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemChildClickListener(this::onEditItemChildClick);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In picking mode a title whose invoice line is "p" can always be chosen, while
                // any other title can be chosen only when the default title set ordinaryInvoice.
                // For example, a default title with isInvoiceLine "01" makes every title
                // selectable.
                if (fromType == 2) {
                    if (!"p".equals(((InvoiceTitleListBean) InvoiceTitleListActivity.this.adapter.getItem(position)).getInvoiceLine())
                            && !ordinaryInvoice) {
                        // Fast repeated taps return here, so alerts do not stack; the throttle
                        // applies only to the alert branch.
                        if (ClickThrottle.isRapidClick()) return;
                        new ZTBAlertDialog.AlertBuilder(mContext)
                                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                                .setMessage(R.string.user_select_ordinary_invoice)
                                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), null).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("invoice", (Serializable) InvoiceTitleListActivity.this.adapter.getItem(position));
                        // The chosen title travels in the bundle under "invoice"; whichever screen
                        // wants it must subscribe to the "select_invoice" action before this
                        // screen finishes.
                        EventBusHelper.getInstance().post(new EventMessage("select_invoice", bundle));
                        InvoiceTitleListActivity.this.finish();
                    }
                } else {
                    //跳转到编辑发票抬头页面
                    Router.getInstance().build("/my/AddInvoiceTitleActivity")
                            .withSerializable("invoiceTitle", (Serializable) InvoiceTitleListActivity.this.adapter.getData().get(position))
                            .withBoolean("isEdit", true).navigation();
                }
            }
        });
        binding.btnAdd.setOnClickListener(view -> openAddInvoiceTitle(view));
    }

    @Override
    protected void bindViews() {
        // The default title's answer arrives in showInvoiceTitleItem and sets ordinaryInvoice
        // before any pick is judged.
        mPresenter.loadDefaultInvoiceTitle();
    }

    @Override
    protected void loadData(int page) {
        mPresenter.loadInvoiceTitles("");
    }

    @Override
    protected View getContentView() {
        // binding is assigned here, and getLoadingRecyclerView, getRefreshLayout and bindListeners
        // all dereference it.
        binding = InvoiceTitleListBinding.inflate(getLayoutInflater());
        return binding.getRootLayout();
    }

    @Override
    public void initContract() {
        mPresenter = new InvoiceTitleListPresenter(new InvoiceTitleListModel(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessage eventMessage) {
        // Any "refresh" message reloads the whole list with the same empty argument loadData uses.
        if ("refresh".equals(eventMessage.getAction())) {
            mPresenter.loadInvoiceTitles("");
        }
    }

    @Override
    public void showInvoiceTitleList(List<InvoiceTitleListBean> titleBeans) {
        // On an empty result bindListData is skipped, so earlier adapter data is left in place but
        // hidden behind llEmpty.
        if (titleBeans.size() > 0) {
            bindListData(titleBeans);
            binding.smartRefresh.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        } else {
            binding.smartRefresh.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInvoiceTitleItem(InvoiceTitleListBean invoiceTitle) {
        // A null or empty title leaves ordinaryInvoice at its previous value.
        if (ObjectUtils.isNotEmpty(invoiceTitle)) {
            ordinaryInvoice = "01".equals(invoiceTitle.getIsInvoiceLine());
        }
    }

    @Override
    public boolean useEventBus() {
        // Returns true so refreshData can receive the "refresh" message.
        return true;
    }
}
