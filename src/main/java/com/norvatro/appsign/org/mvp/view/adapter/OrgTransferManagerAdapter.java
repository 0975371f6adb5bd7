/*
 * Renders groups of members, each row showing a group name above its own nested list of members.
 * For every bound group the outer adapter builds a fresh OrgMemberChildAdapter, which draws name,
 * avatar and a check mark from each OrgMemberInfoBean's selected flag. Tapping a member flips that
 * flag on the bean itself and then passes the bean to the OnMemberSelectListener, if one was set
 * with setOnMemberSelectListener.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupListBean;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

import app.ImageLoader;

public class OrgTransferManagerAdapter extends BaseQuickAdapter<OrgGroupListBean, BaseViewHolder> {

    private OnMemberSelectListener listener;

    public OrgTransferManagerAdapter() {
        super(R.layout.org_item_member_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrgGroupListBean orgGroupListBean) {
        // Marks the group's last member so its row hides the divider; this indexes size() - 1, so
        // each group needs at least one member.
        orgGroupListBean.getMemberList().get(orgGroupListBean.getMemberList().size() - 1).setHideDivider(true);
        RecyclerView rvDepartMember = baseViewHolder.getView(R.id.rv_depart_member);
        rvDepartMember.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter and layout manager are made on every bind, so a recycled row drops
        // the previous group's members and click handler.
        BaseQuickAdapter<OrgMemberInfoBean, BaseViewHolder> childAdapter = new OrgMemberChildAdapter();
        rvDepartMember.setAdapter(childAdapter);
        childAdapter.setNewData(orgGroupListBean.getMemberList());
        baseViewHolder.setText(R.id.tv_depart_name, orgGroupListBean.getGroupName());
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgMemberInfoBean bean = (OrgMemberInfoBean) adapter.getData().get(position);
                // The flag is toggled before the listener check, so the selection changes even
                // when no listener is registered.
                bean.setSelected(!bean.isSelected());
                if (listener == null) {
                    return;
                }
                listener.onMemberSelected(bean);
            }
        });
    }

    public static class OrgMemberChildAdapter extends BaseQuickAdapter<OrgMemberInfoBean, BaseViewHolder> {

        public OrgMemberChildAdapter() {
            super(R.layout.org_item_depart_member);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrgMemberInfoBean item) {
            helper.setText(R.id.tv_name, item.getRealName())
                    .setGone(R.id.ivArrow, false);
            ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, item.getHeadPortrait(), (ImageView) helper.getView(R.id.iv_avatar), com.norvatro.appsign.common.R.mipmap.icon_default_header);
            // setGone here shows the check mark when the member is selected and hides it
            // otherwise.
            helper.setGone(R.id.btn_check,item.isSelected());
        }
    }

    public void setOnMemberSelectListener(OnMemberSelectListener listener) {
        this.listener = listener;
    }

    public interface OnMemberSelectListener{
        void onMemberSelected(OrgMemberInfoBean bean);
    }
}
