/*
 * Shows each group's name and its manager, with the manager name prefixed by a localized label.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

public class OrgGroupAdapter extends BaseQuickAdapter<OrgGroupOrBankBean, BaseViewHolder> {

    public OrgGroupAdapter() {
        super(R.layout.org_item_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgGroupOrBankBean item) {
        helper.setText(R.id.tvName, item.getGroupName());
        // Plain string concatenation, so a null manager name prints as "null" after the label.
        helper.setText(R.id.tvManager, mContext.getString(R.string.org_manager_name) + item.getGroupManagerName());
    }
}
