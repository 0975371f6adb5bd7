/*
 * Binds price packages as selectable cards. Text fields come straight from the item, two optional
 * parts are hidden by string flags, and every colour and the card background switch on the item's
 * selected flag. The adapter keeps no selection state of its own; it reads isSelected from each
 * bean on every bind.
 */
package com.norvatro.appsign.cert.mvp.view.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.PriceListBean;

import java.util.List;

public class CertPackageAdapter extends BaseQuickAdapter<PriceListBean, BaseViewHolder> {

    public CertPackageAdapter(List<PriceListBean> data) {
        super(R.layout.cert_item_package, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceListBean item) {
        // The tips view is gone when priceType is "01", and the original-price block is gone when
        // isDiscount is "01"; any other value, null included, shows them. The original price gets
        // a "¥" prefix, so "199" becomes "¥199", while the current price is shown as given.
        helper.setText(R.id.tvPackageName, item.getPayServiceName())
                .setText(R.id.tvPackagePrice, item.getCertPrice())
                .setText(R.id.tvPackageDes, item.getProductDesc())
                .setText(R.id.tvOriginalPrice, "¥" + item.getOriginalPrice())
                .setGone(R.id.tvPackageTips, "01".equals(item.getPriceType()))
                .setGone(R.id.llOriginalPrice, "01".equals(item.getIsDiscount()));

        // Six views take the accent colour when selected. When unselected, name, unit and price
        // fall back to black, and tips, description and original price fall back to gray shades.
        helper.setTextColor(R.id.tvPackageName, ContextCompat.getColor(mContext, item.isSelected() ? com.norvatro.appsign.common.R.color.col_2B3986 : com.norvatro.appsign.common.R.color.black))
                .setTextColor(R.id.tvPackageTips, ContextCompat.getColor(mContext, item.isSelected() ? com.norvatro.appsign.common.R.color.col_2B3986 : com.norvatro.appsign.common.R.color.text_gray_small))
                .setTextColor(R.id.tvPackageDes, ContextCompat.getColor(mContext, item.isSelected() ? com.norvatro.appsign.common.R.color.col_2B3986 : com.norvatro.appsign.common.R.color.text_gray))
                .setTextColor(R.id.tvOriginalPrice, ContextCompat.getColor(mContext, item.isSelected() ? com.norvatro.appsign.common.R.color.col_2B3986 : com.norvatro.appsign.common.R.color.text_gray))
                .setTextColor(R.id.tv_unit, ContextCompat.getColor(mContext, item.isSelected() ? com.norvatro.appsign.common.R.color.col_2B3986 : com.norvatro.appsign.common.R.color.black))
                .setTextColor(R.id.tvPackagePrice, ContextCompat.getColor(mContext, item.isSelected() ? com.norvatro.appsign.common.R.color.col_2B3986 : com.norvatro.appsign.common.R.color.black));
        ((TextView) helper.getView(R.id.tvOriginalPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The next step's setFlags replaces the whole paint flag set of the original price with
        // strike-through plus anti-alias. Selected cards use a mipmap image background and
        // unselected cards a drawable, and one of the two is set on every bind.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.llMain, R.mipmap.cert_bg_package_selected);
        } else {
            helper.setBackgroundRes(R.id.llMain, R.drawable.cert_bg_package_normal);
        }
    }
}
