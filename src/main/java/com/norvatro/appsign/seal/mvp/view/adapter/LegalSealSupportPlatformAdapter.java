/*
 * Fills each supported-platform row with the platform's name and loads its icon from a URL into
 * the logo view.
 */
package com.norvatro.appsign.seal.mvp.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.seal.R;

import app.ImageLoader;

/**
 * 支持平台列表Adapter
 */
public class LegalSealSupportPlatformAdapter extends BaseQuickAdapter<PlatformInfoBean, BaseViewHolder> {

    public LegalSealSupportPlatformAdapter() {
        super(R.layout.seal_item_legal_support_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformInfoBean bean) {
        helper.<TextView>getView(R.id.tv_platform_name).setText(bean.getPlatformName());
        // The image is loaded from the bean's icon URL through the shared ImageLoader instance, so
        // this adapter does no caching of its own.
        ImageLoader.getInstance().displayUrl(mContext, bean.getPlatformIconUrl(), helper.getView(R.id.iv_platform_logo));
    }
}
