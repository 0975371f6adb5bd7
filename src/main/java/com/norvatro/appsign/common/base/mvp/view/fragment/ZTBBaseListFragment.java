/*
 * Paged list fragment that shows a RecyclerView with a quick adapter inside the loading-state
 * frame of its parent, loading one page at a time through loadData. initView binds
 * pull-to-refresh, calls findViews and then binds the recycler and its adapter; initData loads the
 * current page. Pull-to-refresh sets pageIndex to 1 and load-more increments it. The subclass
 * answers each loadData call with showListData or showError. Page 1 replaces the data or shows the
 * empty state, later pages are appended, and a failed later page rolls pageIndex back by one.
 */
package com.norvatro.appsign.common.base.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.widget.LoadingRecyclerView;

import java.io.Serializable;
import java.util.List;

import listener.RefreshListener;

import contract.IPresenter;

import smartrefresh.RefreshContainer;

public abstract class ZTBBaseListFragment<P extends IPresenter, T extends Serializable> extends ZTBBaseLoadingPageFragment<P> {

    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected SmartRefreshLayout refreshLayout;
    /**
     * A 1-based page number shared by refresh, load-more, showListData and showError. It decides
     * whether results replace or append.
     */
    private int pageIndex = 1;
    /**
     * True only until the first onResume finishes.
     */
    protected boolean isFirstLoad = true;

    protected abstract void findViews();

    protected abstract void bindListeners();

    /**
     * The subclass should answer with showListData or showError for this page, because those are
     * the calls that stop the refresh and load-more spinners.
     */
    protected abstract void loadData(int pageIndex);

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    protected abstract ZTBLoadingRecyclerView getLoadingRecyclerView();

    protected abstract SmartRefreshLayout getSmartRefreshLayout();

    /**
     * A value above 1 gives a grid; 1 or less gives a vertical list.
     */
    protected int getSpanCount() {
        return 1;
    }

    protected boolean isLoadMoreDisabled() {
        return false;
    }

    private void setupRecyclerView() {
        // Example: a span count of 2 gives a two-column grid, while the default of 1 takes the
        // else branch.
        if (getSpanCount() > 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, getSpanCount()));
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        recyclerView.setAdapter(adapter);
    }

    private void bindRecyclerView() {
        recyclerView = getLoadingRecyclerView().getRecyclerView();
        adapter = createAdapter();
        // If either value is null nothing is set up, and showListData then returns without doing
        // anything.
        if (adapter == null || recyclerView == null) {
            return;
        }
        setupRecyclerView();
        // Without this listener pageIndex stays at 1 unless setPageIndex is called.
        if (!isLoadMoreDisabled()) {
            adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        }
        // A reload from the loading view reruns initData with the current pageIndex.
        getLoadingRecyclerView().setOnAfreshReqListener(new LoadingRecyclerView.OnReloadListener() {
            @Override
            public void onReload() {
                ZTBBaseListFragment.this.initData();
            }
        });
    }


    private void initRefreshLayout() {
        refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshListener);
        }
    }

    /**
     * The subclass layout is used directly as the content instead of the parent's ZTBLoadingPage
     * wrapper. The loading recycler view becomes the loadingPage that showContent, showEmpty and
     * showError switch.
     */
    @Override
    protected View createContentView() {
        View rootView = getContentView();
        loadingPage = getLoadingRecyclerView();
        return rootView;
    }

    protected void showListData(List<T> data) {
        if (adapter == null || recyclerView == null) {
            return;
        }

        // Stops the pull-to-refresh spinner whether or not data arrived.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        adapter.loadMoreComplete();
        // Example: on page 1 a list of 20 items replaces the adapter data. On page 3 a list of 5
        // items is appended.
        if (data != null && data.size() > 0) {
            showContent();
            if (pageIndex == 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
        } else if (pageIndex == 1) {
            showEmpty();
        }
        // a page with fewer than 20 items is treated as the last one
        if (data == null || data.size() < 20) {
            adapter.loadMoreEnd();
        }
    }


    /**
     * Starts again from page 1, the same as a pull-to-refresh but without the refresh layout.
     */
    protected void resetAndLoad() {
        pageIndex = 1;
        loadData(pageIndex);
    }


    protected void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    /**
     * Loads whatever page number pageIndex holds at the moment.
     */
    @Override
    public void initData() {
        loadData(pageIndex);
    }

    @Override
    public void initListener() {
        bindListeners();
    }

    /**
     * bindRecyclerView calls getLoadingRecyclerView().getRecyclerView(), so the loading recycler
     * view has to be non-null by this point.
     */
    @Override
    public void initView() {
        initRefreshLayout();
        findViews();
        bindRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called on every onResume, with true only the first time.
     */
    public void onFirstVisible(boolean isFirst) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the parent onResume, which calls onRevisible on resumes after the first.
        onFirstVisible(isFirstLoad);
        isFirstLoad = false;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void showError(String errorMessage) {
        // Example: if loading page 3 fails, pageIndex goes back to 2 and the adapter shows a
        // load-more failure, so the next load-more asks for page 3 again while the list stays
        // visible.
        if (pageIndex != 1) {
            pageIndex = pageIndex - 1;
            adapter.loadMoreFail();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            super.showError(errorMessage);
            showMessage(errorMessage);
        }
    }

    /**
     * Initialized as a field, so it already exists when initRefreshLayout attaches it.
     */
    private RefreshListener refreshListener = new RefreshListener() {
        @Override
        public void onRefresh(RefreshContainer refreshContainer) {
            setPageIndex(1);
            loadData(pageIndex);
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The increment already updates the field, and setPageIndex stores the same value
            // again.
            pageIndex++;
            setPageIndex(pageIndex);
            loadData(pageIndex);
        }
    };
}
