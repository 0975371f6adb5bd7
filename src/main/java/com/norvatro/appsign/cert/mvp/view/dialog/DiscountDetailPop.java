/*
 * Provides a list adapter that turns each discount detail entry, a map of strings, into one row
 * with a title and a negative yuan amount; the outer layout class only hosts the adapter.
 */
package com.norvatro.appsign.cert.mvp.view.dialog;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.internal.LinkedTreeMap;
import com.norvatro.appsign.cert.R;

public class DiscountDetailPop extends RelativeLayout {


    protected DiscountDetailPop() {
        super(null);
    }

    public static class DiscountDetailListAdapter extends BaseQuickAdapter<LinkedTreeMap<String, String>, BaseViewHolder> {

        public DiscountDetailListAdapter() {

            super(R.layout.cert_item_discount_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, LinkedTreeMap<String, String> item) {
            // 只显示第一项
            for (String key : item.keySet()) {
                // The loop breaks after the first key in iteration order, and Gson's LinkedTreeMap
                // keeps insertion order, so {"coupon":"5","x":"1"} shows coupon and -￥5. An empty
                // map leaves both texts as the layout inflated them.
                helper.setText(R.id.tv_title,key).setText(R.id.tv_value,"-￥"+item.get(key));
                break;
            }


        }
    }
}
