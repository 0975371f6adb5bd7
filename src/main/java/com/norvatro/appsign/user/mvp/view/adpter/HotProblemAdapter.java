/*
 * Renders one row per hot-problem dictionary entry: its key text, a video icon when the type in
 * the remark JSON is "01", and a divider controlled by the entry's hideDivider flag.
 */
package com.norvatro.appsign.user.mvp.view.adpter;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.RemarkBean;

/**
 * 热点问题 适配器
 */
public class HotProblemAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    public HotProblemAdapter() {
        super(R.layout.user_item_hot_problem);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        helper.setText(R.id.tvKey, item.getDictValue());
        RemarkBean remarkBean = GsonUtils.fromJson(item.getRemark(), RemarkBean.class);
        boolean isVideo = "01".equals(remarkBean.getType());
        helper.setGone(R.id.ivVideo, isVideo);
        // HelpCentreAdapter sets this flag on the last entry of each nested list, so that row ends
        // without a divider.
        helper.setGone(R.id.divider, !item.isHideDivider());
    }
}
