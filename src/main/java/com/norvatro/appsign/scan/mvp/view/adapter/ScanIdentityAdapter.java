/*
 * Binds each identity row to the scan_item_identity_list layout, showing the organisation name and
 * a selector mark for the chosen entry.
 */
package com.norvatro.appsign.scan.mvp.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;

/**
 * 扫码选择个人身份和机构身份列表的适配器
 */
public class ScanIdentityAdapter extends BaseQuickAdapter<ScanIdentityListBean, BaseViewHolder> {

    public ScanIdentityAdapter() {
        super(R.layout.scan_item_identity_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanIdentityListBean item) {
        // Unselected rows use GONE, so the mark takes no space; the adapter only reads isSelected
        // and never changes it.
        helper.setText(R.id.tv_name, item.getOrgName())
                .getView(R.id.btn_selector)
                .setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
