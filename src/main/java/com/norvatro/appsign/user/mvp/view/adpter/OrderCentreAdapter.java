/*
 * Renders order records as rows of order details plus an invoice button whose visibility, label
 * and style follow the amount and the invoice status.
 */
package com.norvatro.appsign.user.mvp.view.adpter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.OrderCentreBean;

/**
 * 订单中心适配器
 */
public class OrderCentreAdapter extends BaseQuickAdapter<OrderCentreBean, BaseViewHolder> {
    public OrderCentreAdapter() {
        super(R.layout.user_item_order_centre);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCentreBean item) {
        helper.setText(R.id.tvPackage, item.getProductName())
                .setText(R.id.tvMoney, item.getPayAmount())
                .setText(R.id.tvOrderCode, item.getOrderSn())
                .setText(R.id.tvCertType, "00".equals(item.getCaType()) ?
                        mContext.getString(R.string.user_person_cert) :
                        mContext.getString(R.string.user_org_cert))
                .setText(R.id.tvPlatform, item.getPlatformName())
                .setText(R.id.tvPayUser, "00".equals(item.getCaType()) ?
                        item.getCreateUser() : item.getOrgName())
                .setText(R.id.tvDate, item.getPaymentTime());
        // The button is removed only when the amount parses to zero: "" shows it without parsing,
        // "0.00" hides it and "12.5" shows it. A non-numeric amount throws NumberFormatException.
        helper.setGone(R.id.tvButton, TextUtils.isEmpty(item.getPayAmount()) ||
                Double.parseDouble(item.getPayAmount()) != 0);
        // Status "00" or "02" gets the filled blue invoicing style and any other status gets the
        // outlined view-invoice style. Both branches set text, colour and background, so recycled
        // rows don't keep the old styling.
        if ("00".equals(item.getInvoiceStatus()) || "02".equals(item.getInvoiceStatus())) {
            helper.setText(R.id.tvButton, mContext.getString(R.string.user_invoicing))
                    .setTextColor(R.id.tvButton,
                            ContextCompat.getColor(mContext,
                                    com.norvatro.appsign.common.R.color.white))
                    .setBackgroundRes(R.id.tvButton, com.norvatro.appsign.common.R.drawable.btn_blue_small);
        } else {
            helper.setText(R.id.tvButton, mContext.getString(R.string.user_view_invoice))
                    .setTextColor(R.id.tvButton,
                            ContextCompat.getColor(mContext,
                                    com.norvatro.appsign.common.R.color.blue_common))
                    .setBackgroundRes(R.id.tvButton, com.norvatro.appsign.common.R.drawable.btn_blue_white);
        }
        // Both views report taps through the item-child click listener.
        helper.addOnClickListener(R.id.tvButton, R.id.tvCopy);
    }
}
