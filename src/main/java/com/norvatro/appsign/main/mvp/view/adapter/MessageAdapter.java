/*
 * Binds MessageListBean items to rows showing the title, creation time and content. The read type
 * chooses the text color for both the title and the content.
 */
package com.norvatro.appsign.main.mvp.view.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.main.R;
import com.norvatro.appsign.main.bean.MessageListBean;

/**
 * @Description: 消息适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.main_item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean item) {
        helper.setText(R.id.tv_title, item.getMsgTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getMsgContent());


        TextView titleTv = helper.getView(R.id.tv_title);
        TextView contentTv = helper.getView(R.id.tv_content);

        // A readType equal to "01" gives gray text, and any other value, null included, gives
        // black. Both colors are set on every bind because row views are recycled and would
        // otherwise keep the previous row's color.
        titleTv.setTextColor(ContextCompat.getColor(mContext, "01".equals(item.getReadType()) ? com.norvatro.appsign.common.R.color.text_gray_small : com.norvatro.appsign.common.R.color.black));
        contentTv.setTextColor(ContextCompat.getColor(mContext, "01".equals(item.getReadType()) ? com.norvatro.appsign.common.R.color.text_gray_small : com.norvatro.appsign.common.R.color.black));
    }
}
