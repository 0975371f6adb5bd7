/*
 * Search-result list adapter for OrgSmsMemberBean rows, showing each member's name and avatar with
 * a checkbox that reports the member to the removal listener.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgSmsMemberBean;

import app.ImageLoader;

public class AdapterInvitationSearch extends BaseQuickAdapter<OrgSmsMemberBean, BaseViewHolder> {

    private InvitationAdapter.OnMemberRemoveListener listener;

    protected AdapterInvitationSearch() {
        // The layout id passed is 0 rather than a row layout resource.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrgSmsMemberBean bean) {
        helper.setText(R.id.name, bean.userName);
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.check);
        ImageView header = (ImageView) helper.getView(R.id.header);
        ImageLoader.getInstance().displayUrl(mContext, bean.headerUrl, header);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox has already toggled when this runs. A click that checks the box is
                // undone and reported as a removal, while a click that unchecks it triggers no
                // callback.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    // With no listener set, the box is unchecked but no one is told.
                    if (listener != null) {
                        listener.onRemove(bean);
                    }
                }
            }
        });
    }

}
