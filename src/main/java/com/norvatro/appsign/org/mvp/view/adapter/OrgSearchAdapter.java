/*
 * Shows search results with organization name and code, styling each card by registration status.
 * Code "01" gets a white card and a detail icon. Any other value, including null, gets a gradient
 * card and a continue-verification icon.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;

import java.util.List;

public class OrgSearchAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

    public OrgSearchAdapter(List<OrgInfoBean> data) {
        super(R.layout.org_item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInfoBean item) {
        helper.setText(R.id.tvOrgName, item.getOrgName());
        helper.setText(R.id.tvOrgCode, item.getOrgCode());

        RelativeLayout relativeLayout = helper.getView(R.id.rlMain);
        ImageView imageView = helper.getView(R.id.ivTag);
        //已注册
        if ("01".equals(item.getRegisterStatus())) {
            // Both branches set the background and the icon, so a recycled card never keeps the
            // other style.
            relativeLayout.setBackgroundResource(com.norvatro.appsign.common.R.drawable.bg_white_card_10dp);
            imageView.setImageResource(R.mipmap.org_icon_detail);
        } else {
            relativeLayout.setBackgroundResource(com.norvatro.appsign.common.R.drawable.bg_gradient_org);
            imageView.setImageResource(R.mipmap.org_icon_continue_verify);
        }
    }
}
