/*
 * Binds organisation seal history rows, showing version, seal name, author and timestamp. Rows
 * marked unavailable switch to the invalidation wording.
 */
package com.norvatro.appsign.seal.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.seal.R;

import app.ImageLoader;

/**
 * 组织章历史记录列表Adapter
 */
public class OrgSealRecordAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {

    /**
     * Stored from the constructor; the binding code below never reads it.
     */
    private OrgInfoBean orgInfo;

    public OrgSealRecordAdapter(OrgInfoBean orgInfo) {
        super(R.layout.seal_item_seal_history);
        this.orgInfo = orgInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean bean) {
        // The title joins description and version with "@", e.g. description "Contract" and
        // version 3 give "Contract@3". When isAvailable equals "00", the user and time lines use
        // the invalid-person and invalid-time strings. Both lines still read createUser and
        // createTime.
        helper.setText(R.id.tv_name, bean.getSealTypeDesc() + "@" + bean.getVersionNum())
                .setText(R.id.tv_org, bean.getSealName())
                .setText(R.id.tv_user, "00".equals(bean.getIsAvailable()) ? mContext.getString(R.string.seal_invalid_person, bean.getCreateUser()) : mContext.getString(R.string.seal_make_person, bean.getCreateUser()))
                .setText(R.id.tv_time, "00".equals(bean.getIsAvailable()) ? mContext.getString(R.string.seal_invalid_time, bean.getCreateTime()) : mContext.getString(R.string.seal_make_time, bean.getCreateTime()));
        // Type "06" gets the legal placeholder while the image loads or fails; every other type
        // gets the generic one.
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, bean.getSealImageUrl(), helper.getView(R.id.iv_seal),
                "06".equals(bean.getSealType()) ? com.norvatro.appsign.common.R.mipmap.icon_seal_legal_placeholder : com.norvatro.appsign.common.R.mipmap.icon_seal_placeholder);

    }

}
