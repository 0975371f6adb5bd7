/*
 * Renders help-type tabs whose look follows each entry's selected flag. The container's selected
 * state drives its view state, and the title grows from 16 to 18 when the entry is selected.
 */
package com.norvatro.appsign.user.mvp.view.adpter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.user.R;

/**
 * 帮助类型适配器
 */
public class HelperTypeAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    public HelperTypeAdapter() {
        super(R.layout.user_item_helper_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        RelativeLayout rlMain = helper.getView(R.id.rl_main);
        rlMain.setSelected(item.isSelected());
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getDictValue());
        // TextView.setTextSize(float) reads the value in sp.
        tvTitle.setTextSize(item.isSelected() ? 18 : 16);
    }
}
