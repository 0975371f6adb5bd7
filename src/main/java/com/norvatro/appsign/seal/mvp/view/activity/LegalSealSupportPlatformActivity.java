/*
 * Single-page list of platforms that support legal seals, built on the base list activity. The
 * activity supplies the binding, recycler view and adapter, returns no refresh layout and turns
 * load-more off. Each load asks the presenter for the whole list, and the presenter's result is
 * passed to bindListData. The binding is created in getContentView, and the recycler getter reads
 * from it.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.model.LegalSealSupportPlatformModel;
import com.norvatro.appsign.seal.mvp.presenter.LegalSealSupportPlatformPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.LegalSealSupportPlatformAdapter;

import contract.LegalSealSupportPlatformView;
import app.seal.binding.LegalSealSupportPlatformBinding;

import java.util.List;

@Route(path = "/seal/LegalSealSupportPlatformActivity")
public class LegalSealSupportPlatformActivity
        extends ZTBBaseListActivity<LegalSealSupportPlatformPresenter, PlatformInfoBean>
        implements LegalSealSupportPlatformView {

    LegalSealSupportPlatformBinding binding;

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_legal_seal_explain);
    }

    @Override
    protected View getContentView() {
        // Assigns the binding that getLoadingRecyclerView reads.
        return (binding = LegalSealSupportPlatformBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Returns no refresh layout, so the base class gets none for this list.
        return null;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Load-more is off, which fits loadData always fetching the full list.
        return true;
    }

    @Override
    protected BaseQuickAdapter<PlatformInfoBean, BaseViewHolder> createAdapter() {
        return new LegalSealSupportPlatformAdapter();
    }

    @Override
    protected void loadData(int pageIndex) {
        mPresenter.loadSupportPlatforms();
    }

    @Override
    public void initContract() {
        mPresenter = new LegalSealSupportPlatformPresenter(new LegalSealSupportPlatformModel(), this);
    }

    @Override
    public void showPlatformList(List<PlatformInfoBean> platformInfoBeans) {
        // Hands the full list to the base class for display.
        bindListData(platformInfoBeans);
    }
}
