/*
 * Shows the paged message list on top of ZTBBaseListFragment: the base class calls loadData with a
 * page number, the presenter fetches that page, and showMessages hands it back to showListData.
 * Tapping a message marks it read and follows its jump target. The clear icon in the title bar
 * marks everything read, after which onClearSuccess reloads from the start and posts a "message"
 * EventBus event. The list also reloads each time the fragment is shown.
 */
package com.norvatro.appsign.main.mvp.view.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.fragment.ZTBBaseListFragment;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.main.bean.MessageListBean;
import com.norvatro.appsign.main.mvp.model.MessageModel;
import com.norvatro.appsign.main.mvp.presenter.MessagePresenter;
import com.norvatro.appsign.main.mvp.view.adapter.MessageAdapter;

import event.EventBusHelper;

import event.EventMessage;

import java.util.List;

import viewbinding.FragmentMessageBinding;

import contract.MessageView;

@Route(path = "/main/MessageFragment")
public class MessageFragment extends ZTBBaseListFragment<MessagePresenter, MessageListBean> implements MessageView {

    FragmentMessageBinding binding;

    private void onClearClick(View v) {
        clearAllMessages();
    }

    private void clearAllMessages() {
        presenter.markAllRead();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected BaseQuickAdapter<MessageListBean, BaseViewHolder> createAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindListeners() {
        // Points the load-more footer at the shared footer layout and its loading, failed and end
        // views.
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.common_layout_footer;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // MessageFragment.this is needed because the callback parameter named adapter
                // hides the field.
                MessageListBean dataBean = (MessageListBean) MessageFragment.this.adapter.getItem(position);
                // Only messages not already "01" are marked read. The item is changed and its row
                // redrawn before the server call, so repeat taps send no extra requests. The jump
                // below runs whether or not the message was unread.
                if (!"01".equals(dataBean.getReadType())) {
                    dataBean.setReadType("01");
                    MessageFragment.this.adapter.notifyItemChanged(position);
                    presenter.markMessageRead(dataBean.getMsgId());
                }
                ZTBServiceProvider.getInstance().getPublicService().handleJump(context, dataBean.getJumpType(), dataBean.getOrgId(), dataBean.getWebUrl(), dataBean.getServiceInfo(), dataBean.getMsgId());
            }
        });
    }

    @Override
    protected void findViews() {
        getTitleBar().setTitleText(getString(com.norvatro.appsign.main.R.string.main_msg_center));
        getTitleBar().getRightImageView().setImageResource(com.norvatro.appsign.main.R.mipmap.main_icon_message_clean);
        getTitleBar().getRightImageView().setOnClickListener(v -> onClearClick(v));
        getTitleBar().hideLeftView();
        // Gives the base class the empty-list image and text used for its error page.
        showErrorPage(R.mipmap.widget_img_page_empty, getString(com.norvatro.appsign.main.R.string.main_msg_no_new));
    }

    @Override
    protected void loadData(int pageNo) {
        presenter.loadMessages(pageNo);
    }

    @Override
    protected View getContentView() {
        binding = FragmentMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        presenter = new MessagePresenter(new MessageModel(), this);
    }

    @Override
    public void showMessages(List<MessageListBean> messages) {
        showListData(messages);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown, the list starts again from its first page.
        if (!hidden) {
            resetAndLoad();
        }
    }

    @Override
    public void onClearSuccess() {
        // Reloads first so the cleared state shows, then shows a confirmation and posts "message"
        // over EventBus.
        resetAndLoad();
        showMessage(getString(com.norvatro.appsign.main.R.string.main_read_all_success));
        EventBusHelper.getInstance().post(new EventMessage("message", null));
    }

    @Override
    protected void onRevisible() {
    }
}
