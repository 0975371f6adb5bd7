/*
 * Binds personal signature rows, reusing the organisation seal row layout. The layout holds the
 * name, seal number, image and delete button.
 */
package com.norvatro.appsign.seal.mvp.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.seal.R;

import app.ImageLoader;

/**
 * 个人签名列表Adapter
 */
public class UserSealAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {


    public UserSealAdapter() {
        // Shares its layout with OrgSealAdapter, but this adapter never sets visibility on delete
        // or tips, so their state comes from the layout.
        super(R.layout.seal_item_org_seal);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean bean) {
        // The number line is shown only when the seal number is non-empty.
        helper.setText(R.id.tv_name, bean.getSealTypeDesc())
                .setText(R.id.tv_no, mContext.getString(R.string.seal_code, bean.getSealNumber()))
                .setGone(R.id.tv_no, !TextUtils.isEmpty(bean.getSealNumber()));
        // Type "02" uses the common legal placeholder; every other type uses this module's
        // signature placeholder.
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, bean.getSealImageUrl(), helper.getView(R.id.iv_seal),
                "02".equals(bean.getSealType()) ? com.norvatro.appsign.common.R.mipmap.icon_seal_legal_placeholder : R.mipmap.seal_icon_sign_placeholder);
        // Delete taps are sent to the adapter's child-click listener.
        helper.addOnClickListener(R.id.btn_delete);

    }
}
