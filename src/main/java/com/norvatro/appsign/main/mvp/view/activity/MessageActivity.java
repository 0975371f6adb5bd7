/*
 * Shows the paged message list inside the shared list-screen base class, which drives loading
 * through loadData and showMessageList. Tapping a row marks an unread message read, both locally
 * and through the presenter, then jumps to its target. The title bar's right icon asks the
 * presenter to mark every message read. When that is confirmed, the list reloads, a toast appears
 * and a "message" event is broadcast. A "close" event whose bundle has isSelect true finishes the
 * screen.
 */
package com.norvatro.appsign.main.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import event.EventMessage;
import event.EventBusHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.main.R;
import com.norvatro.appsign.main.bean.MessageListBean;
import com.norvatro.appsign.main.mvp.model.MessageModel;
import com.norvatro.appsign.main.mvp.presenter.MessagePresenter;
import com.norvatro.appsign.main.mvp.view.adapter.MessageAdapter;

import java.util.List;

import contract.MessageView;
import messagebinding.ActivityMessageBinding;

public class MessageActivity extends ZTBBaseListActivity<MessagePresenter, MessageListBean> implements MessageView {

    /**
     * Set in createContentView; getRecyclerView and getRefreshLayout read it, so the base class
     * must inflate the content first.
     */
    private ActivityMessageBinding binding;

    @Override
    protected View createContentView() {

        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isEventEnabled() {
        // Returning true makes the base class deliver bus events to onEvent.
        return true;
    }

    @Override
    protected void onEvent(String message, Bundle bundle) {

        if ("close".equals(message)) {


            // A missing isSelect key reads as false, so only an explicit true closes the screen.
            if (bundle.getBoolean("isSelect")) {
                finish();
            }
        }

    }

    @Override
    protected BaseQuickAdapter<MessageListBean, BaseViewHolder> createAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, and its callbacks arrive in
        // showMessageList and onAllMessagesRead.
        presenter = new MessagePresenter(new MessageModel(), this);
    }

    @Override
    protected String getTitleText() {
        return "消息中心";
    }

    @Override
    protected void initView() {
        getTitleBar().getRightImageView().setImageResource(R.mipmap.main_icon_message_clean);
        //清空
        getTitleBar().getRightImageView().setOnClickListener(this::onCleanClick);


        setEmptyView(com.norvatro.appsign.common.R.mipmap.widget_img_page_empty, "暂无新消息");
    }

    private void onCleanClick(View v) {
        cleanAll();
    }

    private void cleanAll() {
        presenter.markAllRead();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

                //去查看消息详情
                MessageListBean item = (MessageListBean) adapter.getItem(position);
                //设置为已读
                if (!"01".equals(item.getReadType())) {
                    // "01" is the value treated as read. The item is updated in memory and its row
                    // redrawn before the server call, so the row changes at once. Rows already
                    // read skip the call.
                    item.setReadType("01");

                    adapter.notifyItemChanged(position);
                    presenter.markRead(item.getMsgId());
                }

                //跳转
                ZTBServiceProvider.getInstance().getJumpService().jump(context, item.getJumpType(), item.getOrgId(), item.getWebUrl());

            }
        });
    }

    @Override
    protected void loadData(int pageNum) {
        // The base class supplies the page number; results come back through showMessageList.
        presenter.loadMessages(pageNum);
    }

    @Override
    public void showMessageList(List<MessageListBean> dataList) {
        setListData(dataList);
    }

    @Override
    public void onAllMessagesRead() {
        refreshData();
        showToast("消息全部已读");
        // Posted with a null bundle, so listeners must not read one.
        EventBusHelper.getInstance().post(new EventMessage("message", null));
    }
}
