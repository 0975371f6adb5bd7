/*
 * Binds personal signature history rows; these never show the organisation line. The author line
 * and the time wording depend on whether the record is marked unavailable.
 */
package com.norvatro.appsign.seal.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.seal.R;

import app.ImageLoader;

/**
 * 历史记录列表Adapter
 */
public class UserSealRecordAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {

    public UserSealRecordAdapter() {
        super(R.layout.seal_item_seal_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean bean) {
        // The org line is always hidden. When isAvailable equals "00", the author line is hidden
        // and the time uses the invalid-time string. Otherwise the author line shows the maker and
        // the time uses the make-time string.
        helper.setText(R.id.tv_name, bean.getSealTypeDesc() + "@" + bean.getVersionNum())
                .setGone(R.id.tv_org, false)
                .setText(R.id.tv_time, "00".equals(bean.getIsAvailable()) ? mContext.getString(R.string.seal_invalid_time, bean.getCreateTime()) : mContext.getString(R.string.seal_make_time, bean.getCreateTime()))
                .setGone(R.id.tv_user, !"00".equals(bean.getIsAvailable()))
                .setText(R.id.tv_user, mContext.getString(R.string.seal_make_person, bean.getCreateUser()));
        // Every row uses the legal placeholder, whatever its seal type.
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, bean.getSealImageUrl(), helper.getView(R.id.iv_seal),
                com.norvatro.appsign.common.R.mipmap.icon_seal_legal_placeholder);

    }

}
