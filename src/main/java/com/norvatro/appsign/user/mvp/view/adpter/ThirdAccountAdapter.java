/*
 * Renders third-party accounts with their name and a bind switch that is on for any status except
 * "00". Taps on the switch go out as child clicks, so the host handles binding.
 */
package com.norvatro.appsign.user.mvp.view.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

/**
 * 第三方账号适配器
 */
public class ThirdAccountAdapter extends BaseQuickAdapter<ThirdAccountBean, BaseViewHolder> {
    public ThirdAccountAdapter() {
        super(R.layout.user_item_third_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdAccountBean item) {
        helper.setText(R.id.tvName, item.getName()); //名称
        helper.setChecked(R.id.switchBind, !"00".equals(item.getStatus())); //绑定状态
        helper.addOnClickListener(R.id.switchBind);
    }
}
