/*
 * List adapter that inflates org_item_operation_record for each OrgOperationRecordBean; convert
 * sets no item data, so each row shows the layout exactly as it was inflated.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgOperationRecordBean;

public class OrgOperationRecordAdapter extends BaseQuickAdapter<OrgOperationRecordBean, BaseViewHolder> {

    public OrgOperationRecordAdapter() {
        super(R.layout.org_item_operation_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgOperationRecordBean item) {
    }
}
