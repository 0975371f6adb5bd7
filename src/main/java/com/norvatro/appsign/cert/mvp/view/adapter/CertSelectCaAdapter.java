/*
 * Binds CA options to rows showing the CA logo and name, and toggles the selector button from each
 * item's selected flag.
 */
package com.norvatro.appsign.cert.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.CertCaBean;

import app.ImageLoader;

public class CertSelectCaAdapter extends BaseQuickAdapter<CertCaBean, BaseViewHolder> {

    public CertSelectCaAdapter() {
        super(R.layout.cert_item_select_ca);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertCaBean item) {
        // The logo is loaded by URL, and a common placeholder image is passed to the loader along
        // with it.
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext,
                item.getCertLogo(),
                (ImageView) helper.getView(R.id.ivLogo),
                com.norvatro.appsign.common.R.mipmap.icon_placeholder);
        ((TextView) helper.getView(R.id.tvCaName)).setText(item.getCertName());
        helper.setGone(R.id.btn_selector, item.isSelected());

    }
}
