/*
 * Lists the seals of one authorization record, each with its name and an image loaded from its URL
 * with a type-based placeholder. Type "06" seals also show a tips label, and taps on it reach the
 * adapter's child-click listener.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordSealBean;

import app.ImageLoader;

/***
 * 单个申请授权印章
 */
public class OrgApplyAuthSealListAdapter extends BaseQuickAdapter<OrgApplyAuthRecordSealBean, BaseViewHolder> {

    public OrgApplyAuthSealListAdapter() {
        super(R.layout.org_item_apply_auth_record_seal);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgApplyAuthRecordSealBean item) {
        // The tips label is visible only for type "06", yet it is registered for child clicks on
        // every row.
        helper.setText(R.id.tv_name, item.getSealName())
                .setGone(R.id.tv_tips, "06".equals(item.getSealType()));
        // Type "06" passes the legal-person placeholder and any other type the generic seal
        // placeholder.
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, item.getSealUrl(),
                helper.getView(R.id.iv_seal),
                "06".equals(item.getSealType()) ? com.norvatro.appsign.common.R.mipmap.icon_seal_legal_placeholder : com.norvatro.appsign.common.R.mipmap.icon_seal_placeholder);

        //法人章备注
        helper.addOnClickListener(R.id.tv_tips);
    }
}
