/*
 * Screen listing every certificate package for one organization and platform, built on
 * ZTBBaseListActivity. orgId and platformCode arrive as route extras, and loadData asks
 * CertAllPackagePresenter for the platforms. showCertPlatforms then hands the returned list to
 * bindListData, and CertAllPackageAdapter renders it. The layout comes from
 * CommonActivityRefreshListBinding, whose recycler and refresh views are given to the base class.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.view.View;

import app.binding.CommonActivityRefreshListBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.cert.mvp.model.CertAllPackageModel;
import com.norvatro.appsign.cert.mvp.presenter.CertAllPackagePresenter;
import com.norvatro.appsign.cert.mvp.view.adapter.CertAllPackageAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import java.util.List;

import app.cert.api2.CertPlatformView;

/**
 * 显示所有套餐
 */
@Route(path = "/cert/CertAllPackageActivity")
public class CertAllPackageActivity extends ZTBBaseListActivity<CertAllPackagePresenter, CertPlatformBean> implements CertPlatformView {
    /**
     * Set by the generated Autowired injector from the "platformCode" extra; it keeps its prior
     * value, null by default, when the extra is absent.
     */
    @Autowired
    String platformCode;
    @Autowired
    String orgId;

    /**
     * Null until getContentView inflates it, so getLoadingRecyclerView and getRefreshLayout only
     * work after that call.
     */
    CommonActivityRefreshListBinding binding4;

    @Override
    public void initContract() {
        mPresenter = new CertAllPackagePresenter(new CertAllPackageModel(), this);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.cert_more_package);
    }

    @Override
    public void showCertPlatforms(List<CertPlatformBean> platforms) {
        bindListData(platforms);
    }

    @Override
    protected BaseQuickAdapter<CertPlatformBean, BaseViewHolder> createAdapter() {
        return new CertAllPackageAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding4.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding4.refreshLayout;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void bindListeners() {

    }

    /**
     * Returning true turns off paging, so the whole list comes from a single loadPlatforms call.
     */
    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding4 = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding4.getRoot();
    }

    /**
     * type is ignored, so the first load and every refresh repeat the same request with the same
     * two ids.
     */
    @Override
    protected void loadData(int type) {
        mPresenter.loadPlatforms(orgId, platformCode);
    }
}
