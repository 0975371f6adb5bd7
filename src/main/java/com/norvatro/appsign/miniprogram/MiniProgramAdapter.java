/*
 * Binds each application record to a grid cell: the name text, an icon loaded from the record's
 * file URL when an icon object exists, and a "new" badge.
 */
package com.norvatro.appsign.miniprogram;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;

import app.ImageLoader;

public class MiniProgramAdapter extends BaseQuickAdapter<ApplicationCenterBean.Records, BaseViewHolder> {

    public MiniProgramAdapter() {
        super(R.layout.miniprogram_item_application_center);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplicationCenterBean.Records item) {
        holder.setText(R.id.tvName, item.getServiceName());
        if (item.getOutServiceIcon() != null) {
            ImageLoader.getInstance().displayUrl(mContext,item.getOutServiceIcon().getFileUrl(), (ImageView)holder.getView(R.id.ivIcon));
        }
        // The badge shows only for newCorner "1"; any other value, including null, hides it.
        holder.setVisible(R.id.iv_new,"1".equals(item.getNewCorner()));
    }
}
