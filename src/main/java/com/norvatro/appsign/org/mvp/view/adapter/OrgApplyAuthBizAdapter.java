/*
 * Renders business-type dictionary entries with a switch icon whose look depends on the entry key,
 * the auth type given at construction and an editable flag. Entries keyed "01" also get a tips
 * icon, which opens a one-button alert about seal authorization.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;

public class OrgApplyAuthBizAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {

    private String authType;

    private boolean editable = true;

    public OrgApplyAuthBizAdapter(String authType) {
        super(R.layout.org_item_apply_auth_biz);
        this.authType = authType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        helper.setText(R.id.tv_biz_name, item.getDictValue())
                .setText(R.id.tv_remark, item.getRemark());
        //01 强制  非01 可编辑更改
        if ("01".equals(item.getDictKey()) && !editable) {
            ((ImageView) helper.getView(R.id.biz_switch)).setImageResource(com.norvatro.appsign.common.R.mipmap.icon_check_disable);
        } else if ("01".equals(authType)) {
            ((ImageView) helper.getView(R.id.biz_switch)).setImageResource(com.norvatro.appsign.common.R.mipmap.icon_check_required);
        } else {
            ((ImageView) helper.getView(R.id.biz_switch)).setImageResource(com.norvatro.appsign.common.R.drawable.check_style);
            // Only this branch reflects the bean's selected flag; in the other two branches the
            // view keeps whatever selected state the recycled row had.
            helper.getView(R.id.biz_switch).setSelected(item.isSelected());
        }
        // The tips icon shows only for key "01", but its listener is attached on every row.
        helper.setGone(R.id.ivTips, "01".equals(item.getDictKey()));
        helper.getView(R.id.ivTips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle(R.string.org_seal_auth_tips)
                        .setPositiveButton(mContext.getString(com.norvatro.appsign.common.R.string.confirm), null)
                        .show();
            }
        });
    }
}
