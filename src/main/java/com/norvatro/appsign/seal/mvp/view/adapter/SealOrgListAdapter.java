/*
 * Shows each organisation's name and draws a divider under every row except the last.
 */
package com.norvatro.appsign.seal.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.seal.R;

/**
 * 企业列表list
 */
public class SealOrgListAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

    public SealOrgListAdapter() {
        super(R.layout.seal_item_org_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInfoBean bean) {
        helper.setText(R.id.tv_org_name,bean.getOrgName());
        // The divider shows only when the row's position is below count minus one; e.g. with 3
        // items, rows 0 and 1 get one and row 2 does not.
        helper.setGone(R.id.divider,helper.getBindingAdapterPosition()<getItemCount()-1);
    }
}
