/*
 * Shows an organisation's operation records, filtered by a type chosen from a horizontal strip
 * above the list. initData asks the presenter for the types; when they arrive they fill the strip
 * and the first one is selected. Each selection calls refreshFirstPage, and loadData asks the
 * presenter for records.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import databinding.ActivityOrgOperationRecordBinding;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.IOrgOperationRecordView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.org.bean.OrgOperationRecordBean;
import com.norvatro.appsign.org.bean.OrgOperationTypeListBean;
import com.norvatro.appsign.org.mvp.model.OrgOperationRecordModel;
import com.norvatro.appsign.org.mvp.presenter.OrgOperationalRecordPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgOperationRecordAdapter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgOperationTypeAdapter;

import java.util.List;

/**
 * @描述: 企业操作记录界面
 */
@Route(path = "/org/OrgOperationRecordActivity")
public class OrgOperationRecordActivity extends ZTBBaseListActivity<OrgOperationalRecordPresenter, OrgOperationRecordBean>
        implements IOrgOperationRecordView {

    ActivityOrgOperationRecordBinding binding;

    /**
     * Created in bindViews; onTypesLoaded and bindListeners both use it, so bindViews must run
     * before either of them.
     */
    OrgOperationTypeAdapter typeAdapter;

    /**
     * Null until the types load; while it is null, loadData sends no request.
     */
    private OrgOperationTypeListBean selectedType;

    @Override
    protected String getTitleText() {
        return "操作记录";
    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgOperationRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public void initContract() {
        mPresenter = new OrgOperationalRecordPresenter(new OrgOperationRecordModel(), this);
    }

    @Override
    protected BaseQuickAdapter<OrgOperationRecordBean, BaseViewHolder> createAdapter() {
        return new OrgOperationRecordAdapter();
    }

    @Override
    public void initData() {
        mPresenter.loadTypes();
    }

    @Override
    public void onTypesLoaded(List<OrgOperationTypeListBean> list) {
        typeAdapter.setNewData(list);
        // An empty type list leaves nothing selected, so no records are requested.
        if (list.size() > 0) {
            setSelectedType(list.get(0));
        }
    }

    @Override
    public void onRecordsLoaded(List<OrgOperationRecordBean> list) {
        bindListData(list);
    }

    @Override
    protected void loadData(int page) {
        if (selectedType != null) {
            // Neither the page number nor the selected type is passed, so every page and every
            // type produce the same request.
            mPresenter.loadRecords();
        }
    }

    @Override
    protected void bindViews() {
        typeAdapter = new OrgOperationTypeAdapter();

        binding.rvType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rvType.setAdapter(typeAdapter);
    }

    @Override
    protected void bindListeners() {
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the type that is already selected still triggers a reload from the first
                // page.
                OrgOperationTypeListBean type = typeAdapter.getItem(position);
                setSelectedType(type);
            }
        });
    }

    private void setSelectedType(OrgOperationTypeListBean type) {
        // The field is set before refreshFirstPage so that any loadData it triggers sees the new
        // type.
        this.selectedType = type;
        refreshFirstPage();
    }

}
