/*
 * Binds payment modes from dictionary entries: the entry value becomes the label, an icon is
 * loaded by URL, and a check mark's selected state follows the item's flag.
 */
package com.norvatro.appsign.cert.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.common.bean.DictionaryBean;

import app.ImageLoader;

public class PayModeAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {

    public PayModeAdapter() {
        super(R.layout.cert_item_pay_mode);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        helper.setText(R.id.tvPayName, item.getDictValue());
        ImageLoader.getInstance().displayUrl(mContext, item.getIcon(), (ImageView) helper.getView(R.id.ivPayIcon));
        // Selection lives in each bean, so after a flag changes the row has to be bound again for
        // the check mark to follow.
        helper.getView(R.id.ivChecked).setSelected(item.isSelected());
    }
}
