/*
 * Binds package records on the package detail page: record name, the product description as the
 * date text, and the payer message. It then applies the same three-way status styling as the
 * all-packages list, with the status background going on the top block.
 */
package com.norvatro.appsign.cert.mvp.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.CertPlatformBean;

/**
 * @description : 套餐详情页面的适配器
 */
public class CertDetailAdapter extends BaseQuickAdapter<CertPlatformBean, BaseViewHolder> {

    public CertDetailAdapter() {
        super(R.layout.cert_item_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertPlatformBean item) {
        helper.setText(R.id.tvRecordName, item.getProductName())
                .setText(R.id.tvDate, item.getProductDesc())
                .setText(R.id.tvDes, item.getPayerMsgDesc());
        // Same last-row rule as the all-packages list: with 5 items, only position 4 hides its
        // divider.
        helper.setGone(R.id.divider, helper.getBindingAdapterPosition() == getData().size() - 1);
        // Calling equals on the constant means a null status falls through to the deprecated
        // branch instead of throwing. Each branch sets the background, icon and both colours, so
        // recycled rows are fully restyled.
        if ("00".equals(item.getUseStatus())) {
            helper.setBackgroundRes(R.id.llTop, R.mipmap.cert_bg_package_feature)
                    .setTextColor(R.id.tvRecordName, Color.parseColor("#0F4E4A"))
                    .setImageResource(R.id.iv_status, R.mipmap.cert_icon_package_feature)
                    .setTextColor(R.id.tvDate, Color.parseColor("#0F4E4A"));
        } else if ("01".equals(item.getUseStatus())) {
            helper.setBackgroundRes(R.id.llTop, R.mipmap.cert_bg_package_now)
                    .setTextColor(R.id.tvRecordName, Color.parseColor("#3E2207"))
                    .setImageResource(R.id.iv_status, R.mipmap.cert_icon_package_now)
                    .setTextColor(R.id.tvDate, Color.parseColor("#5C462B"));
        } else {
            helper.setBackgroundRes(R.id.llTop, R.mipmap.cert_bg_package_deprecated)
                    .setTextColor(R.id.tvRecordName, Color.parseColor("#666666"))
                    .setImageResource(R.id.iv_status, R.mipmap.cert_icon_package_deprecated)
                    .setTextColor(R.id.tvDate, Color.parseColor("#999999"));
        }
    }
}
