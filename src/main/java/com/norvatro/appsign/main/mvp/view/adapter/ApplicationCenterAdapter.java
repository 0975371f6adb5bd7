/*
 * Binds application-center records to grid items. A record whose id is "-1" becomes the "more"
 * entry with a bundled icon and text, and every other record shows its service name and a remote
 * icon. The new-corner badge is set on every bind in both branches, so a recycled view never keeps
 * the last state.
 */
package com.norvatro.appsign.main.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.main.R;

import java.util.List;

import app.ImageLoader;

/**
 * 应用中心页面-应用列表的适配器
 */

public class ApplicationCenterAdapter extends BaseQuickAdapter<ApplicationCenterBean.Records, BaseViewHolder> {

    public ApplicationCenterAdapter(List<ApplicationCenterBean.Records> data) {
        super(R.layout.main_item_application_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationCenterBean.Records item) {
        if ("-1".equals(item.getId())) {
            ImageView ivIcon = helper.getView(R.id.ivIcon);
            ivIcon.setImageResource(R.mipmap.main_app_more);
            helper.setText(R.id.tvName, com.norvatro.appsign.common.R.string.more);
        } else {
            helper.setText(R.id.tvName, item.getServiceName());
            // This assumes every record other than "-1" has a non-null service icon.
            ImageLoader.getInstance().displayUrl(mContext, item.getOutServiceIcon().getFileUrl(), (ImageView) helper.getView(R.id.ivIcon));
        }
        // Only a newCorner of exactly "1" shows the badge. Null or any other value hides it.
        helper.setVisible(R.id.iv_new, "1".equals(item.getNewCorner()));
    }
}
