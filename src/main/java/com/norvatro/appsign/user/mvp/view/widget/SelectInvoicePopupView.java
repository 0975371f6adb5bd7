/*
 * A drop-down popup lists invoice titles, highlights a search keyword in each title and shows the
 * tax number spaced in groups of four. setInvoices may come before or after onCreate: the list is
 * held in a field and handed to the adapter whenever the adapter exists. Tapping a row rebinds the
 * list, passes that row's item to the selection listener and dismisses the popup. Dismissal then
 * calls the dismiss listener.
 */
package com.norvatro.appsign.user.mvp.view.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.utils.StringUtils;

import java.util.List;

public class SelectInvoicePopupView extends PartShadowPopupView {
    private OnSelectedListener selectListener;
    private OnDismissListener dismissListener;
    /**
     * setInvoices may run before the adapter exists, so the list is kept here and handed over when
     * onCreate() creates the adapter.
     */
    private List<InvoiceTitleListBean> invoiceList;
    private RecyclerView recyclerView;
    private InvoiceListAdapter adapter;
    /**
     * Read by the adapter on every row bind, so it must be set before rows are rebound.
     */
    private String searchKeyword;
    public SelectInvoicePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.user_view_select_invoice_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InvoiceListAdapter();
        // Passes the list stored by an earlier setInvoices, or null if none was given yet.
        adapter.setNewData(invoiceList);
        recyclerView.setAdapter(adapter);
        // The lambda's first parameter shadows the field, which is why the body uses this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.notifyDataSetChanged();
            if (selectListener != null) {
                // The item is read before dismiss, so the listener gets the row that was tapped.
                selectListener.onSelected(this.adapter.getItem(position));
            }
            // Runs after the selection callback, and dismissal in turn triggers onDismiss and the
            // dismiss listener.
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setInvoices(List<InvoiceTitleListBean> invoiceList,String keyword) {
        // The keyword is stored before setNewData, so the rebound rows highlight the new keyword
        // rather than the old one.
        this.searchKeyword = keyword;
        this.invoiceList = invoiceList;
        if (adapter != null) {
            adapter.setNewData(invoiceList);
            // A new list always starts at its first row instead of keeping the old scroll offset.
            recyclerView.scrollToPosition(0);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.selectListener = listener;
    }

    /**
     * This listener is called only from onDismiss(), after super.onDismiss().
     */
    public void setOnShowStatusChangedListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }


    public interface OnSelectedListener {
        void onSelected(InvoiceTitleListBean data);
    }

    public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceTitleListBean, BaseViewHolder> {

        public InvoiceListAdapter() {
            super(R.layout.user_item_select_invoice_popup);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceTitleListBean item) {
            // Marks the parts of the title that match the current keyword.
            SpannableStringBuilder highlightMatches = StringUtils.highlightMatches(mContext,item.getInvoiceTitle(),searchKeyword);
            helper.setText(R.id.tv_name,highlightMatches);
            // The tax number is spaced every four characters and placed into the user_tax string
            // resource.
            helper.setText(R.id.tv_tax, mContext.getString(R.string.user_tax, StringUtils.addSpaceEvery4(item.getTaxNumber())));
            // The flag passed is true for every row except the last, so the last row's divider is
            // set differently from all the others.
            helper.setGone(R.id.divider, helper.getBindingAdapterPosition() != getData().size() - 1);
        }
    }
}
