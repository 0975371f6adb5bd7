/*
 * Binds platform certificates to rows that show a logo loaded by URL through the shared image
 * loader, the platform name and an end-date line.
 */
package com.norvatro.appsign.cert.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.CertPlatformBean;

import app.ImageLoader;

/**
 * @description : 平台证书列表的适配器
 */
public class CertPlatformAdapter extends BaseQuickAdapter<CertPlatformBean, BaseViewHolder> {

    public CertPlatformAdapter() {
        super(R.layout.cert_item_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertPlatformBean item) {
        ImageLoader.getInstance().displayUrl(mContext, item.getPlatformIconUrl(),
                (ImageView) helper.getView(R.id.iv_platform_logo));
        helper.setText(R.id.tv_platform_name, item.getPlatformName());
        // The date line is the localized "time to" prefix followed directly by the end time, with
        // no separator added; by Java string concatenation, a null end time prints as "null".
        helper.setText(R.id.tv_platform_date, mContext.getString(R.string.cert_time_to) + item.getEndTime());
    }
}
