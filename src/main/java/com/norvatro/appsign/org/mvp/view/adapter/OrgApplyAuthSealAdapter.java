/*
 * Shows each seal as a name plus an image loaded from its URL. Type "06" gets the legal-person
 * placeholder and any other type the generic one, and the row's selected state follows the bean.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.org.R;

import app.ImageLoader;

/***
 * 印章选择
 */
public class OrgApplyAuthSealAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {

    public OrgApplyAuthSealAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean item) {
        helper.setText(R.id.tv_name, item.getSealTypeDesc());
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, item.getSealImageUrl(),
                helper.getView(R.id.iv_seal),
                "06".equals(item.getSealType()) ? com.norvatro.appsign.common.R.mipmap.icon_seal_legal_placeholder : com.norvatro.appsign.common.R.mipmap.icon_seal_placeholder);
        // Set on every bind so a recycled row never keeps another seal's highlight.
        helper.itemView.setSelected(item.isSelected());
    }
}
