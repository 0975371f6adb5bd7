/*
 * Binds organisation entries to rows that show each organisation's name, and sets each row's
 * divider visibility by comparing its binding position with the item count.
 */
package com.norvatro.appsign.cert.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.common.contract.OrgInfoBean;

public class CertOrgListAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

    /**
     * The constructor takes only the layout, so the rows come from data set later on the base
     * adapter.
     */
    public CertOrgListAdapter() {
        super(R.layout.cert_item_org_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInfoBean item) {
        helper.setText(R.id.tv_org_name, item.getOrgName());
        helper.setGone(R.id.divider, helper.getBindingAdapterPosition() < getItemCount() - 1);
    }
}
