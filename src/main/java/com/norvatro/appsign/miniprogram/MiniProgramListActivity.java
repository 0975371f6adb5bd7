/*
 * Shows the application-centre records in a four-column list without paging and opens a record
 * when it is tapped. The base list activity calls loadData, which asks the presenter for the
 * records. The presenter answers through showRecords, which hands the list to bindListData. Taps
 * are throttled and passed to the mini program service's cacheRecord, which decides how the record
 * opens.
 */
package com.norvatro.appsign.miniprogram;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import app.util.ClickThrottle;

import contract.MiniProgramListViewContract;

import databinding.ActivityMiniProgramListBinding;

@Route(path = "/miniprogram/MiniProgramListActivity")
public class MiniProgramListActivity extends ZTBBaseListActivity<MiniProgramListPresenter, ApplicationCenterBean.Records> implements MiniProgramListViewContract {

    @Override
    public void showRecords(ApplicationCenterBean data) {
        bindListData(data.getRecords());
    }

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.common.R.string.app_center);
    }



    @Override
    protected BaseQuickAdapter<ApplicationCenterBean.Records, BaseViewHolder> createAdapter() {
        return new MiniProgramAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.loadingRecyclerView;
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

    @Override
    protected void bindViews() {


    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickThrottle drops rapid repeated taps, so a quick double tap starts only one
                // open flow.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                ZTBServiceProvider.getInstance().getMiniProgramService().cacheRecord(MiniProgramListActivity.this.adapter.getItem(position));
            }
        });
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Load-more is off because the whole list arrives in one response, and loadData ignores
        // the page number.
        return true;
    }

    @Override
    protected void loadData(int page) {
        mPresenter.loadRecords();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // No refresh layout is supplied to the base class.
        return null;
    }

    ActivityMiniProgramListBinding binding;

    @Override
    protected View getContentView() {
        // The binding is created here, so getLoadingRecyclerView returns a view only after the
        // base class has asked for the content view.
        binding = ActivityMiniProgramListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }



    @Override
    public void initContract() {
        mPresenter = new MiniProgramListPresenter(new MiniProgramListModel(), this);
    }
}
