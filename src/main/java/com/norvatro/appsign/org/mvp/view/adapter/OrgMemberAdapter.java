/*
 * Renders members grouped by department. Each outer row shows a group name and hosts its own
 * nested list, built by an inner adapter from that group's member list. Taps on a member go to the
 * single listener registered through setItemListener, if one is set. Inner rows show the member's
 * name and avatar, plus legal, manager and department-manager tags, each shown when its flag is
 * "01".
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupListBean;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

import app.ImageLoader;

public class OrgMemberAdapter extends BaseQuickAdapter<OrgGroupListBean, BaseViewHolder> {

    /**
     * Optional callback; while it is null, member taps are ignored.
     */
    private OnMemberClickListener memberClickListener;

    public OrgMemberAdapter() {
        super(R.layout.org_item_member_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgGroupListBean item) {
        // Flags the last member, when the member list holds at least one entry.
        if (!item.getMemberList().isEmpty()) {
            item.getMemberList().get(item.getMemberList().size() - 1).setHideDivider(true);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_depart_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and inner adapter are created on every bind, so the nested list
        // always shows this group's members.
        DepartMemberAdapter adapter = new DepartMemberAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getMemberList());
        helper.setText(R.id.tv_depart_name, item.getGroupName());

        // The listener reads memberClickListener at tap time, so a listener set after binding
        // still receives taps.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgMemberInfoBean infoBean = (OrgMemberInfoBean) adapter.getItem(position);
                if (memberClickListener != null) {
                    memberClickListener.onMemberClick(infoBean);
                }
            }
        });
        helper.setGone(R.id.divider, helper.getBindingAdapterPosition() == getData().size() - 1);
    }

    public void setItemListener(OnMemberClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    /**
     * Implemented by the screen to react to a tapped member.
     */
    public interface OnMemberClickListener {

        void onMemberClick(OrgMemberInfoBean memberInfoBean);
    }

    /**
     * Draws one member row inside a group's nested list.
     */
    private class DepartMemberAdapter extends BaseQuickAdapter<OrgMemberInfoBean, BaseViewHolder> {

        public DepartMemberAdapter() {
            super(R.layout.org_item_depart_member);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrgMemberInfoBean item) {
            helper.setText(R.id.tv_name, item.getRealName())
                    .setGone(R.id.tag_legal, "01".equals(item.getOrgLegal()))
                    .setGone(R.id.tag_manager, "01".equals(item.getOrgManager()))
                    .setGone(R.id.tag_depart_manager, "01".equals(item.getGroupManager()));
            // The default header image is passed as the placeholder for the avatar.
            ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, item.getHeadPortrait(),
                    helper.getView(R.id.iv_avatar), com.norvatro.appsign.common.R.mipmap.icon_default_header);
            //最后一个item 隐藏divider
            helper.setGone(R.id.dividerView, helper.getBindingAdapterPosition() < getData().size() - 1);
        }
    }
}
