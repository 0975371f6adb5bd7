package com.norvatro.appsign.cert.mvp.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.CertPlatformBean;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * @description : 所有套餐列表的适配器
 */
public class CertAllPackageAdapter extends BaseQuickAdapter<CertPlatformBean, BaseViewHolder> {

    // Initial background, colours and icon of each holder, as inflated from the layout.
    private final Map<BaseViewHolder, Object[]> initialStyles = new WeakHashMap<>();

    public CertAllPackageAdapter() {
        super(R.layout.cert_item_all_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertPlatformBean item) {
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_date, item.getProductDesc())
                .setText(R.id.tv_buy_info, item.getPayerMsgDesc());
        // The flag is true only for the last row. With an empty list, size() - 1 is -1, which no
        // bound position matches.
        helper.setGone(R.id.divider, helper.getBindingAdapterPosition() == getData().size() - 1);
        Object[] initial = initialStyles.get(helper);
        if (initial == null) {
            initial = new Object[]{helper.getView(R.id.rl_item).getBackground(),
                    ((TextView) helper.getView(R.id.tv_name)).getTextColors(),
                    ((ImageView) helper.getView(R.id.iv_status)).getDrawable(),
                    ((TextView) helper.getView(R.id.tv_date)).getTextColors()};
            initialStyles.put(helper, initial);
        }
        // Only use status "00" and "01" set a background, icon and colours here. Any other status,
        // null included, gets the row's initial values from the layout back.
        if ("00".equals(item.getUseStatus())) {
            helper.setBackgroundRes(R.id.rl_item, R.mipmap.cert_bg_package_feature)
                    .setTextColor(R.id.tv_name, Color.parseColor("#0F4E4A"))
                    .setImageResource(R.id.iv_status, R.mipmap.cert_icon_package_feature)
                    .setTextColor(R.id.tv_date, Color.parseColor("#0F4E4A"));
        } else if ("01".equals(item.getUseStatus())) {
            helper.setBackgroundRes(R.id.rl_item, R.mipmap.cert_bg_package_now)
                    .setTextColor(R.id.tv_name, Color.parseColor("#3E2207"))
                    .setImageResource(R.id.iv_status, R.mipmap.cert_icon_package_now)
                    .setTextColor(R.id.tv_date, Color.parseColor("#5C462B"));
        } else {
            helper.getView(R.id.rl_item).setBackground((Drawable) initial[0]);
            ((TextView) helper.getView(R.id.tv_name)).setTextColor((ColorStateList) initial[1]);
            ((ImageView) helper.getView(R.id.iv_status)).setImageDrawable((Drawable) initial[2]);
            ((TextView) helper.getView(R.id.tv_date)).setTextColor((ColorStateList) initial[3]);
        }
    }
}
