/*
 * Binds OrgAuthWillExpiredBean items to rows with the organization name, the authorization type
 * and the remaining days. The day count chooses which status view is shown and its wording.
 */
package com.norvatro.appsign.main.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.common.bean.OrgAuthWillExpiredBean;
import com.norvatro.appsign.main.R;

public class OrgAuthWillExpiredListAdapter extends BaseQuickAdapter<OrgAuthWillExpiredBean, BaseViewHolder> {

    public OrgAuthWillExpiredListAdapter() {
        super(R.layout.org_item_list_auth_will_expired);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgAuthWillExpiredBean item) {
        // Example: days 3 shows willExpiredView with "3". Days 0 shows expiredView with the
        // today-expired text. Days -2 shows expiredView with the expired text. Exactly one of the
        // two views is visible for any value.
        helper.setText(R.id.tvOrgName, item.getOrgName())
                .setText(R.id.tvAuthType, item.getIdentifierName(mContext))
                .setGone(R.id.willExpiredView, item.getDays() > 0)
                .setGone(R.id.expiredView, item.getDays() <= 0)
                .setText(R.id.expiredView, item.getDays() < 0 ?
                        mContext.getString(com.norvatro.appsign.common.R.string.expired) : mContext.getString(com.norvatro.appsign.common.R.string.main_today_expired))
                .setText(R.id.tvExpiredDay, String.valueOf(item.getDays()));
    }
}
