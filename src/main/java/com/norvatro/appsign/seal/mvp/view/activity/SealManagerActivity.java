/*
 * Lists the current user's organizations for seal management on top of the shared list screen.
 * There is no paging and no pull-to-refresh layout. Each call to loadData asks the presenter for
 * the whole organization list, and onListLoaded hands the result to bindListData. bindViews shows
 * the user's real name, installs an empty view whose create button opens organization
 * registration, and links the personal seal area to the user's seal list.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.model.SealManageModel;
import com.norvatro.appsign.seal.mvp.presenter.SealManagePresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.SealOrgListAdapter;

import app.seal.binding.SealManagerLayoutBinding;

import contract.SealManageView;

import router.Router;

import java.util.List;

@Route(path = "/seal/SealManagerActivity")
public class SealManagerActivity extends ZTBBaseListActivity<SealManagePresenter, OrgInfoBean> implements SealManageView {
    SealManagerLayoutBinding binding;

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_manage);
    }

    @Override
    protected BaseQuickAdapter<OrgInfoBean, BaseViewHolder> createAdapter() {
        return new SealOrgListAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Paging is off because loadData always reloads the full list.
        return true;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // No refresh layout is supplied to the base list screen.
        return null;
    }

    @Override
    protected void loadData(int pageNumber) {
        // pageNumber is ignored, so every call fetches the complete list.
        mPresenter.loadOrgList();
    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the organization seal list with an int extra fromType of 1, whichever row
                // was tapped.
                Router.getInstance().build("/seal/OrgSealListActivity").withInt("fromType", 1).navigation();
            }
        });
    }

    @Override
    public void initContract() {
        mPresenter = new SealManagePresenter(new SealManageModel(), this);
    }

    @Override
    protected void bindViews() {
        // Reads the logged-in user's real name from the shared user service.
        binding.userNameText.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName());
        View emptyView = View.inflate(mContext, com.norvatro.appsign.common.R.layout.common_org_empty_view, null);
        binding.recyclerView.setEmptyView(emptyView);
        // Removes any click listener on the empty view itself. Only its create button, wired
        // below, navigates.
        binding.recyclerView.getEmptyView().setOnClickListener(null);
        emptyView.findViewById(com.norvatro.appsign.common.R.id.btnCreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
            }
        });
        binding.userSealLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/seal/UserSealListActivity").navigation();
            }
        });
    }

    @Override
    protected View getContentView() {
        binding = SealManagerLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onListLoaded(List<OrgInfoBean> list) {
        bindListData(list);
    }
}
