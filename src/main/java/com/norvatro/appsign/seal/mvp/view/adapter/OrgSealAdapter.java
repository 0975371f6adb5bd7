/*
 * Binds organisation seal rows: type description, formatted seal number, delete button, tips text
 * and seal image. Visibility is toggled per row through setGone, whose true value shows a view and
 * false hides it.
 */
package com.norvatro.appsign.seal.mvp.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.seal.R;

import app.ImageLoader;

/**
 * 组织章列表Adapter
 */
public class OrgSealAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {

    public OrgSealAdapter() {
        super(R.layout.seal_item_org_seal);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean bean) {
        // The number row appears only when the seal number is non-empty, delete only when
        // isShowDelete is set, and tips only for seal type "06".
        helper.setText(R.id.tv_name, bean.getSealTypeDesc())
                .setText(R.id.tv_no, mContext.getString(R.string.seal_code, bean.getSealNumber()))
                .setGone(R.id.tv_no, !TextUtils.isEmpty(bean.getSealNumber()))
                .setGone(R.id.btn_delete, bean.isShowDelete())
                .setGone(R.id.tv_tips, "06".equals(bean.getSealType()));

        // Seal type "06" gets the legal placeholder; every other type, including null, gets the
        // generic seal placeholder.
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, bean.getSealImageUrl(), helper.getView(R.id.iv_seal),
                "06".equals(bean.getSealType()) ? com.norvatro.appsign.common.R.mipmap.icon_seal_legal_placeholder : com.norvatro.appsign.common.R.mipmap.icon_seal_placeholder);

        // Taps on delete and tips reach the adapter's child-click listener, and each view is
        // distinguished there by its id.
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.tv_tips);
    }

}
