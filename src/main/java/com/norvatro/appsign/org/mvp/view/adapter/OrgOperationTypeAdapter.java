/*
 * List adapter that shows each OrgOperationTypeListBean as one org_item_operation_type row, with
 * the type's name as its only bound value.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgOperationTypeListBean;

public class OrgOperationTypeAdapter extends BaseQuickAdapter<OrgOperationTypeListBean, BaseViewHolder> {

    public OrgOperationTypeAdapter() {
        super(R.layout.org_item_operation_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgOperationTypeListBean item) {
        // Writes the item's name into the row's tv_type_name text view.
        helper.setText(R.id.tv_type_name, item.getName());
    }
}
