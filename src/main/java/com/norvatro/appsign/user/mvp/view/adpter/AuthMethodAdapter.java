/*
 * Binds each authentication-method dictionary entry to a user_item_auth_method row, using the
 * dictionary value as the title and the remark as the description, and loading the icon URL into
 * ivIcon through the shared ImageLoader.
 */
package com.norvatro.appsign.user.mvp.view.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.user.R;

import app.ImageLoader;

/**
 * 认证方式的适配器
 */
public class AuthMethodAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    public AuthMethodAdapter() {
        super(R.layout.user_item_auth_method);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        helper.setText(R.id.tvTitle, item.getDictValue());
        helper.setText(R.id.tvDes, item.getRemark());
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The icon field is passed as a URL, and ImageLoader fills the ImageView of the recycled
        // row.
        ImageLoader.getInstance().displayUrl(mContext, item.getIcon(), ivIcon);
    }
}
