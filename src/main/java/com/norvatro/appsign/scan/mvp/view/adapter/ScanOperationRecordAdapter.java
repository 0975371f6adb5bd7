/*
 * Renders one operation record per row: platform name, operation, time and user name, plus the
 * platform icon loaded from its URL.
 */
package com.norvatro.appsign.scan.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import app.ImageLoader;

public class ScanOperationRecordAdapter extends BaseQuickAdapter<ScanOperationRecordBean, BaseViewHolder> {

    /**
     * Fixed at construction, so a change of identity type needs a new adapter.
     */
    private String userTypeCode;

    public ScanOperationRecordAdapter(String userTypeCode) {
        super(R.layout.scan_item_operation_record);
        this.userTypeCode = userTypeCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanOperationRecordBean item) {
        helper.setText(R.id.tv_name, item.getPlatformName())
                .setText(R.id.tv_operation, item.getOperationName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_user, item.getUserName())
                .setGone(R.id.tv_user, "00".equals(userTypeCode));
        // The icon goes through the shared ImageLoader into iv_logo, keyed by the record's
        // platform icon URL.
        ImageLoader.getInstance().displayUrl(mContext, item.getPlatformIconUrl(), (ImageView) helper.getView(R.id.iv_logo));
    }
}
