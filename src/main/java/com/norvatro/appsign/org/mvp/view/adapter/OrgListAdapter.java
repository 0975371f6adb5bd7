/*
 * Draws the user's organization cards. The card whose id matches the current organization id from
 * AppHelper gets a selected mark, a blue border and the selected logo. Each card's status image
 * reflects registration and join state, and unregistered cards show their options row. Taps on the
 * delete button go to the adapter's child-click listener.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;

import app.AppHelper;

public class OrgListAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

    public OrgListAdapter() {
        super(R.layout.org_item_org_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInfoBean item) {
        ImageView imageView = helper.getView(R.id.ivOrgLogo);
        helper.setText(R.id.tvOrgName, item.getOrgName());
        // The current card shows the selected mark and hides the status image, and every other
        // card does the reverse.
        helper.setGone(R.id.ivSelected, AppHelper.getOrgId(mContext).equals(item.getOrgId()));
        helper.setGone(R.id.tvOrgStatus, !AppHelper.getOrgId(mContext).equals(item.getOrgId()));
        // The task-count badge shows only when the count is positive; zero or a negative count
        // hides it and leaves its old text in place.
        helper.setGone(R.id.tvTaskCount, item.getTaskCount() > 0);
        if (item.getTaskCount() > 0) {
            helper.setText(R.id.tvTaskCount, "" + item.getTaskCount());
        }

        //当前顶部选中机构状态
        ((LinearLayout) helper.getView(R.id.llMain)).setBackgroundResource(AppHelper.getOrgId(mContext).equals(item.getOrgId()) ? com.norvatro.appsign.common.R.drawable.bg_blue_stroke_light_10dp : com.norvatro.appsign.common.R.drawable.bg_white_card_10dp);
        imageView.setImageResource(AppHelper.getOrgId(mContext).equals(item.getOrgId()) ? R.mipmap.org_icon_selected_logo : R.mipmap.org_icon_unselect_logo);

        //加入机构入驻状态
        ImageView ivRegisterStatus = helper.getView(R.id.tvOrgStatus);
        // Registered cards hide the options row. A null join status falls to the pending image,
        // because equals is called on the string literal.
        if (item.isRegisterSuccess()) {
            helper.setGone(R.id.llOptions, false);
            //加入后的机构状态 01通过 02拒绝 其他为申请中
            if ("01".equals(item.getIsJoin())) {//申请通过
                ivRegisterStatus.setImageResource(R.mipmap.org_bg_auth);
            } else if ("02".equals(item.getIsJoin())) {//申请拒绝
                ivRegisterStatus.setImageResource(R.mipmap.org_bg_refuse);
            } else {
                ivRegisterStatus.setImageResource(R.mipmap.org_bg_apply);
            }
        } else {
            ivRegisterStatus.setImageResource(R.mipmap.org_bg_not_auth);
            helper.setGone(R.id.llOptions, true);
        }
        helper.addOnClickListener(R.id.tvDelete);
    }
}
