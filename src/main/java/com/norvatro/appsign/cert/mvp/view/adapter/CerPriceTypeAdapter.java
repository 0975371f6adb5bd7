/*
 * Binds a list of price-type options to rows, styling each row by its selected flag: a selected
 * row gets the selected view state and bold 18dp text in the accent colour, an unselected one
 * plain 16dp text in gray.
 */
package com.norvatro.appsign.cert.mvp.view.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.PriceTypeBean;

import java.util.List;

public class CerPriceTypeAdapter extends BaseQuickAdapter<PriceTypeBean, BaseViewHolder> {

    public CerPriceTypeAdapter(List<PriceTypeBean> data) {
        super(R.layout.cert_item_price_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceTypeBean item) {
        helper.setText(R.id.tvName, item.getDesc());
        // Every style below is set in both the selected and unselected case, so a recycled row
        // never keeps an earlier item's look.
        helper.getView(R.id.rlMain).setSelected(item.isSelected());
        ((TextView) helper.getView(R.id.tvName)).getPaint().setFakeBoldText(item.isSelected());
        helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, item.isSelected()
                ? com.norvatro.appsign.common.R.color.col_2B3986 : com.norvatro.appsign.common.R.color.text_gray));
        ((TextView) helper.getView(R.id.tvName)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.isSelected() ? 18 : 16);
    }
}
