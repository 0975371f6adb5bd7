/*
 * Renders help-centre categories, each as a titled row holding its own nested list of dictionary
 * entries shown by a HotProblemAdapter. Taps on a nested entry are routed back through the one
 * DictionaryClickListener set on this outer adapter, so the host listens in one place.
 */
package com.norvatro.appsign.user.mvp.view.adpter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.HelpCentreBean;

/**
 * 帮助中心
 */
public class HelpCentreAdapter extends BaseQuickAdapter<HelpCentreBean, BaseViewHolder> {

    /**
     * Null until set, and while it is null, nested item clicks are ignored.
     */
    private DictionaryClickListener dictionaryListener;

    public HelpCentreAdapter() {
        super(R.layout.user_item_help_centre);
    }

    /**
     * The position indexes the category's dict list, which is the nested adapter's data, so the
     * clicked DictionaryBean is taken from the category captured at bind time.
     */
    private void onDictItemClick(HelpCentreBean item, BaseQuickAdapter helpAdapter,
                                 View view, int position) {
        if (dictionaryListener != null) {
            dictionaryListener.onDictionaryClick(item.getDictList().get(position));
        }
    }

    public void setDictionaryClickListener(DictionaryClickListener dictionaryListener) {
        this.dictionaryListener = dictionaryListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCentreBean item) {
        // Marks the last entry so that HotProblemAdapter leaves out its divider. An empty dict
        // list makes this get(-1) throw IndexOutOfBoundsException.
        item.getDictList().get(item.getDictList().size() - 1).setHideDivider(true);
        RecyclerView recyclerView = helper.getView(R.id.rv_dictionary);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter and layout manager are created on every bind, replacing whatever
        // the recycled view held.
        BaseQuickAdapter hotProblemAdapter = new HotProblemAdapter();
        recyclerView.setAdapter(hotProblemAdapter);
        hotProblemAdapter.setNewData(item.getDictList());
        hotProblemAdapter.setOnItemClickListener((adapter, view, position) ->
                onDictItemClick(item, adapter, view, position));
        helper.setText(R.id.tv_type, item.getName());
        // Unlike the nested rows, this divider is shown only on the last category row.
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.divider, true);
        } else {
            helper.setGone(R.id.divider, false);
        }
    }

    public interface DictionaryClickListener {
        /**
         * 点击字典条目回调
         *
         * @param dictionary bean
         */
        void onDictionaryClick(DictionaryBean dictionary);
    }
}
