/*
 * Binds the full package list to rows showing name, description and payer message, then styles
 * each row by its use status. The bind logic matches the detail list adapter and differs only in
 * view ids.
 */
package com.norvatro.appsign.cert.mvp.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.CertPlatformBean;

/**
 * @description : 所有套餐列表的适配器
 */
public class CertAllPackageAdapter extends BaseQuickAdapter<CertPlatformBean, BaseViewHolder> {

    public CertAllPackageAdapter() {
        super(R.layout.cert_item_all_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertPlatformBean item) {
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_date, item.getProductDesc())
                .setText(R.id.tv_buy_info, item.getPayerMsgDesc());
        // The divider is hidden only on the row whose binding position equals the last data index;
        // with 3 items, position 2 hides it and positions 0 and 1 show it.
        helper.setGone(R.id.divider, helper.getBindingAdapterPosition() == getData().size() - 1);
        // Status "00" and "01" each get their own background, icon and name/date colours. Every
        // other status, null included, gets the deprecated style, as on the package detail list,
        // so each bind restyles the whole row.
        if ("00".equals(item.getUseStatus())) {
            // "00" rows take the feature background and icon, and the name and date share one
            // colour.
            helper.setBackgroundRes(R.id.rl_item, R.mipmap.cert_bg_package_feature)
                    .setTextColor(R.id.tv_name, Color.parseColor("#0F4E4A"))
                    .setImageResource(R.id.iv_status, R.mipmap.cert_icon_package_feature)
                    .setTextColor(R.id.tv_date, Color.parseColor("#0F4E4A"));
        } else if ("01".equals(item.getUseStatus())) {
            // "01" rows take the current-package background and icon, and the name and date get
            // two different colours.
            helper.setBackgroundRes(R.id.rl_item, R.mipmap.cert_bg_package_now)
                    .setTextColor(R.id.tv_name, Color.parseColor("#3E2207"))
                    .setImageResource(R.id.iv_status, R.mipmap.cert_icon_package_now)
                    .setTextColor(R.id.tv_date, Color.parseColor("#5C462B"));
        } else {
            helper.setBackgroundRes(R.id.rl_item, R.mipmap.cert_bg_package_deprecated)
                    .setTextColor(R.id.tv_name, Color.parseColor("#666666"))
                    .setImageResource(R.id.iv_status, R.mipmap.cert_icon_package_deprecated)
                    .setTextColor(R.id.tv_date, Color.parseColor("#999999"));
        }
    }
}
