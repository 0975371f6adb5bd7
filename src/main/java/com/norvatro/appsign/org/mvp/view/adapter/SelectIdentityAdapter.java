/*
 * Lists organisations to choose an identity from, showing each name, a selector mark on the
 * selected item, and a divider between rows.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;

import java.util.List;

public class SelectIdentityAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

    public SelectIdentityAdapter(List<OrgInfoBean> groups) {
        super(R.layout.org_item_identity_list, groups);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrgInfoBean item) {
        holder.setText(R.id.tv_name, item.getOrgName())
                .getView(R.id.btn_selector).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // setGone shows the divider when true, so with three items positions 0 and 1 show it and
        // the last row at position 2 hides it.
        holder.setGone(R.id.divider,holder.getBindingAdapterPosition() < getItemCount() -1);
    }
}
