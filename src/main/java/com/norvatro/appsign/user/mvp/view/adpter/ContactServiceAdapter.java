/*
 * Renders contact-service dictionary entries as rows with a key label, an optional video icon and
 * a divider. Each entry's remark holds JSON that is parsed into a RemarkBean to decide whether the
 * icon appears.
 */
package com.norvatro.appsign.user.mvp.view.adpter;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.RemarkBean;

/**
 * 联系客服适配器
 */
public class ContactServiceAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    public ContactServiceAdapter() {
        super(R.layout.user_item_contact_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        helper.setText(R.id.tvKey, item.getDictValue());
        RemarkBean remarkBean = GsonUtils.fromJson(item.getRemark(), RemarkBean.class);
        boolean isVideo = "01".equals(remarkBean.getType());
        // In this adapter library, setGone with true keeps the view visible and false removes it,
        // so the video icon shows only for type "01".
        helper.setGone(R.id.ivVideo, isVideo);
        // The divider is hidden on the final row (position size - 1) and shown on every other row.
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }
    }
}
