/*
 * Renders saved invoice titles with the name, a combined type label, the tax number for unit
 * titles, and a tappable edit area.
 */
package com.norvatro.appsign.user.mvp.view.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.user.R;

/**
 * 发票抬头 适配器
 */
public class InvoiceTitleAdapter extends BaseQuickAdapter<InvoiceTitleListBean, BaseViewHolder> {
    public InvoiceTitleAdapter() {
        super(R.layout.user_item_invoice_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceTitleListBean item) {
        helper.setText(R.id.tvName, item.getInvoiceTitle());
        // The label reads "<line> - <title kind>". Invoice line "p" gives the ordinary-invoice
        // text and any other value gives the VAT text. Invoice type "01" gives the unit title and
        // any other value gives the personal title, so "p" with "01" yields ordinary - unit.
        helper.setText(R.id.tvType, ("p".equals(item.getInvoiceLine()) ?
                (mContext.getString(R.string.user_ordinary_invoice_long) + " - ") :
                (mContext.getString(R.string.user_vat_invoice_long) + " - "))
                + ("01".equals(item.getInvoiceType()) ?
                mContext.getString(R.string.user_unit_invoice_title) :
                mContext.getString(R.string.user_person_invoice_title)));
        if ("01".equals(item.getInvoiceType())) {
            //如果为单位抬头 显示税号
            helper.setText(R.id.tvCode, item.getTaxNumber());
            helper.setGone(R.id.tvCode, true);
        } else {
            helper.setGone(R.id.tvCode, false);
        }
        // Taps on rlEdit are delivered through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.rlEdit);
    }
}
