/*
 * Paged list of exchange records built on the base list activity. It supplies the adapter, the
 * recycler view and the refresh layout from one shared layout binding. loadData forwards the
 * requested page to the presenter, which answers through onRecordsLoaded into bindListData.
 * Tapping an item's bottom bar toggles that record's expanded state and redraws only that row.
 */
package com.norvatro.appsign.cdkey.mvp.view.activity;

import android.view.View;

import app.binding.CommonActivityRefreshListBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.cdkey.R;
import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;
import com.norvatro.appsign.cdkey.mvp.model.ExchangeRecordModel;
import com.norvatro.appsign.cdkey.mvp.presenter.ExchangeRecordPresenter;
import com.norvatro.appsign.cdkey.mvp.view.adapter.ExchangeRecordAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import java.util.List;

import contract.IExchangeRecordView;

@Route(path = "/cdkey/ExchangeRecordActivity")
public class ExchangeRecordActivity extends
        ZTBBaseListActivity<ExchangeRecordPresenter, ExchangeInfoBean> implements IExchangeRecordView {

    /**
     * Set in getContentView; getLoadingRecyclerView and getRefreshLayout return views from it, so
     * they need that call to have run first.
     */
    private CommonActivityRefreshListBinding binding3;

    @Override
    protected String getTitleText() {
        return getString(R.string.cdkey_exchange_records);
    }

    @Override
    protected BaseQuickAdapter<ExchangeInfoBean, BaseViewHolder> createAdapter() {
        return new ExchangeRecordAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding3.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding3.refreshLayout;
    }

    @Override
    protected void bindViews() {

    }

    /**
     * 兑换记录item展开点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter registers only llBottom for child clicks; the id check still ignores any
        // other view.
        if (view.getId() == R.id.llBottom) {
            // The flag is stored on the bean itself, so it survives row recycling; convert reads
            // it. For example, tapping a collapsed row sets it to true, and the redraw shows the
            // up arrow and the detail block.
            this.adapter.getItem(position).setExpand(!this.adapter.getItem(position).isExpand());
            // Only the tapped position is redrawn, not the whole list.
            this.adapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void loadData(int page) {
        // The page number is passed on unchanged; what it counts from is up to the base class and
        // the presenter.
        mPresenter.loadRecords(page);
    }

    @Override
    protected View getContentView() {
        binding3 = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding3.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ExchangeRecordPresenter(new ExchangeRecordModel(), this);
    }

    @Override
    public void onRecordsLoaded(List<ExchangeInfoBean> data) {
        bindListData(data);
    }
}
