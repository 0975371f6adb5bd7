/*
 * Binds one exchange record bean to a list row. The caType value "00" picks the user name and the
 * person tag; any other value picks the organization name and the organization tag. The bean's
 * expanded flag sets the arrow icon and whether the detail block shows. llBottom is registered for
 * child clicks so ExchangeRecordActivity can toggle that flag.
 */
package com.norvatro.appsign.cdkey.mvp.view.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cdkey.R;
import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeInfoBean, BaseViewHolder> {

    public ExchangeRecordAdapter() {
        super(R.layout.cdkey_item_exchange_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeInfoBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // Caps the title at the screen width minus 130dp; on a 1080px-wide screen at 3x density
        // that is 1080 - 390 = 690px.
        tvTitle.setMaxWidth(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(130));
        helper.setText(R.id.tvTitle, item.getTicketName())
                .setText(R.id.tvValidityDate, mContext.getString(R.string.cdkey_until)
                        + item.getValidityTermEndTime())
                .setText(R.id.tvPlatform, item.getPlatformName())
                .setText(R.id.tvAccount, "00".equals(item.getCaType()) ? item.getUserName() :
                        item.getOrgName())
                .setText(R.id.tvTime, item.getCreateTime())
                .setText(R.id.tvPerson, item.getUserName())
                .setText(R.id.tvOrder, item.getOrderSn())
                .setText(R.id.tvLimit, mContext.getString(R.string.cdkey_only) + item.getPlatformName());
        helper.setImageResource(R.id.ivArrow, item.isExpand() ? R.mipmap.cdkey_icon_arrow_up :
                R.mipmap.cdkey_icon_arrow_down);
        // The second argument means visible: the detail block is shown when the row is expanded
        // and gone otherwise.
        helper.setGone(R.id.llDetail, item.isExpand());
        //设置点击监听
        helper.addOnClickListener(R.id.llBottom);
        // The tag image follows the same "00" rule as the account text above.
        if ("00".equals(item.getCaType())) {
            helper.setImageResource(R.id.tvType, R.mipmap.cdkey_bg_record_tag_person);
        } else {
            helper.setImageResource(R.id.tvType, R.mipmap.cdkey_bg_record_tag_org);
        }
    }
}
