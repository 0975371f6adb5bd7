/*
 * Binds seal-type choices, marking the selected row and tinting its name by the bean's type
 * string.
 */
package com.norvatro.appsign.seal.mvp.view.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.SealTypeBean;

/**
 * 签章类型列表Adapter
 */
public class SealTypeAdapter extends BaseQuickAdapter<SealTypeBean, BaseViewHolder> {

    public SealTypeAdapter() {
        super(R.layout.seal_item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealTypeBean bean) {
        helper.setText(R.id.tv_type_name, bean.getSealName());
        // The selected flag is set on the row container, so the row's drawable can use a selected
        // state to highlight the current choice.
        helper.getView(R.id.llMain).setSelected(bean.isSelect());
        // Exact, case-sensitive matches on "RED", "BLUE" and "BLACK" map to the matching colour
        // constants. Any other value, including null, falls back to the shared blue_common colour.
        if ("RED".equals(bean.getSealType())) {
            helper.setTextColor(R.id.tv_type_name, Color.RED);
        } else if ("BLUE".equals(bean.getSealType())) {
            helper.setTextColor(R.id.tv_type_name, Color.BLUE);
        } else if ("BLACK".equals(bean.getSealType())) {
            helper.setTextColor(R.id.tv_type_name, Color.BLACK);
        } else {
            helper.setTextColor(R.id.tv_type_name, ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common));
        }
    }

}
