/*
 * Binds each DictionaryBean to a list row: the dict value goes in tvKey, the two modes fixed at
 * construction choose how the rest of the row looks, and the llItem click goes to the adapter's
 * child-click listener.
 */
package com.norvatro.appsign.common.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.bean.DictionaryBean;

public class DictionaryListAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    private int keyMode;
    private int valueMode;

    public DictionaryListAdapter(int keyMode, int valueMode) {
        super(R.layout.common_item_dctionary_list);
        this.keyMode = keyMode;
        this.valueMode = valueMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean bean) {
        helper.setText(R.id.tvKey, bean.getDictValue());
        // Only keyMode 1 together with valueMode 1 writes the key into tvValue with a plus sign,
        // e.g. key 44 becomes "+44"; every other pair passes false for tvValue and true for
        // ivArrow.
        if (keyMode == 1 && valueMode == 1) {
            helper.setGone(R.id.tvValue, true);
            helper.setText(R.id.tvValue, "+" + bean.getDictKey());
        } else {
            helper.setGone(R.id.tvValue, false);
            helper.setGone(R.id.ivArrow, true);
        }
        helper.addOnClickListener(R.id.llItem);
    }
}
