/*
 * Lists groups for selection, each with its name, a labelled manager name and a selector mark
 * shown when the bean is selected. Every row except the last has a divider.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

public class OrgSelectGroupAdapter extends BaseQuickAdapter<OrgGroupOrBankBean, BaseViewHolder> {

    public OrgSelectGroupAdapter() {
        super(R.layout.org_item_select_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgGroupOrBankBean item) {
        helper.setText(R.id.tvKey, item.getGroupName());
        helper.setText(R.id.tvValue, mContext.getString(R.string.org_manager_name) + item.getGroupManagerName());
        helper.setGone(R.id.btn_selector, item.isSelected());
        // Compares the holder's binding position with the data size; for example, with 3 groups
        // only position 2 hides its divider.
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }
    }
}
