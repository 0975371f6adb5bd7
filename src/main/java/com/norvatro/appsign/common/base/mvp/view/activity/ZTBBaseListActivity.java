/*
 * Base list screen that loads data a page at a time into a quick adapter. Pull-to-refresh reloads
 * page 1, and the adapter's load-more fetches later pages. Subclasses provide the layout, the
 * loading recycler view, the refresh layout, the adapter and loadData(pageIndex), then report
 * results through bindListData or failures through showError. pageIndex is the shared state:
 * refresh resets it to 1, load-more increments it before loading, and a failed later page steps it
 * back. A page with fewer than 20 records ends load-more.
 */
package com.norvatro.appsign.common.base.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import java.io.Serializable;
import java.util.List;

import smartrefresh.RefreshKernel;

import refreshlistener.OnRefreshListener;

import contract.IPresenter;

/**
 * @describe:带下拉刷新和加载更多的列表基类
 */
public abstract class ZTBBaseListActivity<P extends IPresenter, T extends Serializable> extends ZTBBaseLoadingPageActivity<P> {
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * One-based; page 1 means replace the list, any higher page means append.
     */
    private int pageIndex = 1;

    private void setupLayoutManager() {
        // Two or more columns switch to a grid; otherwise it is a vertical list.
        if (getColumnCount() > 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, getColumnCount()));
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setAdapter(adapter);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    protected abstract void loadData(int pageIndex);


    private OnRefreshListener refreshListener = refreshKernel -> onRefresh(refreshKernel);
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = this::onLoadMore;

    private void initRecyclerView() {
        recyclerView = getLoadingRecyclerView().getRecyclerView();
        adapter = createAdapter();
        if (adapter != null && recyclerView != null) {
            setupLayoutManager();
            if (!isLoadMoreDisabled()) {
                adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
            }
            // Load-more fires when three items remain before the end of the list.
            adapter.setPreLoadNumber(3);
            // Retrying from the loading view reloads the current page, not page 1.
            getLoadingRecyclerView().setOnAfreshReqListener(() -> reloadData());
        }
    }

    private void initRefreshLayout() {
        refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            // The refresh layout's own load-more is off because the adapter handles paging.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(refreshListener);
        }
    }

    protected int getColumnCount() {
        return 1;
    }

    protected boolean isLoadMoreDisabled() {
        return false;
    }

    protected abstract ZTBLoadingRecyclerView getLoadingRecyclerView();

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected int getPageIndex() {
        return pageIndex;
    }

    private void reloadData() {
        loadData(pageIndex);
    }

    protected void refreshFirstPage() {
        pageIndex = 1;
        loadData(pageIndex);
    }

    protected void setPageIndex(int pageNum) {
        pageIndex = pageNum;
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout 下拉刷新布局
     */
    private void onRefresh(RefreshKernel refreshlayout) {
        // Resets to page 1, so the result replaces the list in bindListData.
        refreshFirstPage();
    }

    private void onLoadMore() {
        // After page 1 has loaded, scrolling near the end sets pageIndex to 2 and requests page 2.
        pageIndex += 1;
        setPageIndex(pageIndex);
        loadData(pageIndex);
    }

    @Override
    protected View createPageView() {
        // The subclass layout is used as-is, not wrapped in a loading page; the loading recycler
        // view acts as loadingPage, so showContent, showEmpty and showError switch its states.
        // getContentView runs before getLoadingRecyclerView.
        View view = getContentView();
        loadingPage = getLoadingRecyclerView();
        return view;
    }

    /**
     * @param records 查询出来的数据
     */
    protected void bindListData(List<T> records) {
        if (null != adapter && null != recyclerView) {
            if (refreshLayout != null) {
                // Both spinners are stopped whatever the result is.
                refreshLayout.finishRefresh();
            }
            adapter.loadMoreComplete();
            if (records == null || records.size() == 0) {
                // An empty result shows the empty state only on page 1; an empty later page leaves
                // the existing rows in place.
                if (pageIndex == 1) {
                    showEmpty();
                }
            } else {
                showContent();
                if (pageIndex == 1) {
                    adapter.setNewData(records);
                } else {
                    if (records.size() > 0) {
                        adapter.addData(records);
                    }
                }
            }
            // Page 1 with 20 records keeps load-more on; page 2 with 7 records is appended and
            // load-more ends. A null result also ends it.
            if (records == null || records.size() < 20) {//不足一页（20条）视为没有更多
                adapter.loadMoreEnd();
            }
        }
    }

    protected abstract void bindViews();

    protected abstract void bindListeners();

    @Override
    public void initData() {
        // Also reached from onRetry, and loads the current pageIndex.
        loadData(pageIndex);
    }


    @Override
    public void initListener() {
        bindListeners();
    }

    @Override
    public void initView() {
        //初始化RefreshView
        initRefreshLayout();
        // Runs after the refresh layout is set and before the recycler view is, so subclass view
        // binding can rely on the refresh layout but not on the adapter.
        bindViews();
        //初始化列表
        initRecyclerView();
    }

    @Override
    public void showError(String errorTips) {
        // If page 3 fails, pageIndex drops back to 2, so the next load-more requests page 3 again.
        // A page 1 failure shows the error state and a toast instead.
        if (pageIndex != 1) {
            pageIndex -= 1;
            adapter.loadMoreFail();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            super.showError(errorTips);
            showMessage(errorTips);
        }
    }
}
