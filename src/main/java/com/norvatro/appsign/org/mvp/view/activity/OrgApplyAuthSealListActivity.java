/*
 * Lists the seals attached to one authorisation record, identified by authId, using the shared
 * list base class. The base class calls loadData, which asks the presenter for the seals. The
 * result returns through showApplySeals into the adapter. Paging and pull-to-refresh are both
 * switched off, so the list arrives as one batch.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;

import app.binding.CommonActivityRefreshListBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordSealBean;
import com.norvatro.appsign.org.mvp.model.OrgApplyAuthSealListModel;
import com.norvatro.appsign.org.mvp.presenter.OrgApplyAuthSealListPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgApplyAuthSealListAdapter;

import app.org.api2.SealListView;
import router.Router;

import java.util.List;

@Route(path = "/org/OrgApplyAuthSealListActivity")
public class OrgApplyAuthSealListActivity extends ZTBBaseListActivity<OrgApplyAuthSealListPresenter, OrgApplyAuthRecordSealBean> implements SealListView {


    /**
     * Created in getContentView, which must run before the base class asks for the recycler view
     * or the refresh layout.
     */
    CommonActivityRefreshListBinding binding;
    @Autowired
    String authId;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_seal_info);
    }

    @Override
    protected BaseQuickAdapter<OrgApplyAuthRecordSealBean, BaseViewHolder> createAdapter() {
        return new OrgApplyAuthSealListAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Returning true means the base class never asks for a next page.
     */
    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void bindListeners() {
        // Only the tips link inside a row reacts, opening the list of platforms that support the
        // seal; other child clicks do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (view.getId() == R.id.tv_tips) { // 印章支持平台
                    Router.getInstance().build("/seal/LegalSealSupportPlatformActivity").navigation();
                }
            }
        });
    }

    @Override
    protected void bindViews() {
        // Pull-to-refresh is switched off, so the list is loaded only through loadData.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void loadData(int pageIndex) {
        // The whole seal list for authId is requested in one call, whatever page index is given.
        mPresenter.loadSealList(authId);
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyAuthSealListPresenter(new OrgApplyAuthSealListModel(), this);
    }

    @Override
    public void showApplySeals(List<OrgApplyAuthRecordSealBean> list) {
        // Passes the presenter's result to the base class, which fills the adapter.
        bindListData(list);
    }
}
