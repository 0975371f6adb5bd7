/*
 * Shows a paged list of the user's seal-making records, filtered by one of two status codes chosen
 * from two tabs. The base list activity drives paging through loadData. The presenter's reply
 * arrives in onRecordsLoaded and is handed back to the base class through bindListData. Switching
 * tabs changes filterStatus and reloads from the first page.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.view.View;

import app.binding.CommonActivityRefreshListBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.model.UserSealHistoryListModel;
import com.norvatro.appsign.seal.mvp.presenter.UserSealHistoryListPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.UserSealRecordAdapter;

import contract.UserSealHistoryListView;

import java.util.List;

@Route(path = "/seal/UserSealHistoryListActivity")
public class UserSealHistoryListActivity extends ZTBBaseListActivity<UserSealHistoryListPresenter, SealInfoBean>
        implements UserSealHistoryListView {
    CommonActivityRefreshListBinding binding;


    /**
     * "01" matches the first tab, which bindViews marks selected, so the first load and the
     * highlighted tab agree.
     */
    private String filterStatus = "01";

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_make_record);
    }

    @Override
    protected BaseQuickAdapter<SealInfoBean, BaseViewHolder> createAdapter() {
        return new UserSealRecordAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindListeners() {

        binding.tvFilter1.setOnClickListener(view -> onFilterOneClick(view));

        // The second visible filter is the one bound as tvFilter4/rlFilter4 and maps to status
        // "02".
        binding.tvFilter4.setOnClickListener(view -> onFilterTwoClick(view));
    }

    private void onFilterOneClick(View view){
        binding.rlFilter1.setSelected(true);
        binding.rlFilter4.setSelected(false);

        // Set before refreshFirstPage so that the reload requests the new status.
        filterStatus = "01";

        refreshFirstPage();
    }

    private void onFilterTwoClick(View view){
        binding.rlFilter4.setSelected(true);
        binding.rlFilter1.setSelected(false);

        filterStatus = "02";

        refreshFirstPage();
    }

    @Override
    protected void bindViews() {

        binding.llTab.setVisibility(View.VISIBLE);

        binding.rlFilter1.setSelected(true);
        binding.rlFilter4.setSelected(false);
    }

    @Override
    protected void loadData(int pageIndex) {
        // Each page request carries the current filter, so paging after a tab switch stays within
        // that status.
        mPresenter.loadSealHistory(filterStatus, pageIndex);
    }

    @Override
    public void onRecordsLoaded(List<SealInfoBean> list) {
        // On page 1 the list jumps back to the top so a new filter's results start from the
        // beginning; later pages leave the scroll position alone.
        if(getPageIndex()==1){
            recyclerView.scrollToPosition(0);
        }
        bindListData(list);
    }

    @Override
    protected View getContentView() {
        binding= CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new UserSealHistoryListPresenter(new UserSealHistoryListModel(), this);
    }
}
