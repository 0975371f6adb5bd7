/*
 * Lists certificate handling records for one platform, using the base list activity's recycler
 * view and refresh layout with load-more turned off. loadData asks the presenter for records using
 * the platform's orgId, a type code derived from fromType and the platform code. Results come back
 * through showCertPlatformList and are bound into CertDetailAdapter. A register button, labelled
 * according to fromType, opens the pay screen with orgInfo.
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
import com.norvatro.appsign.cert.mvp.model.CertDetailModel;
import com.norvatro.appsign.cert.mvp.presenter.CertDetailPresenter;
import com.norvatro.appsign.cert.mvp.view.adapter.CertDetailAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import java.util.List;

import app.cert.api2.CertPlatformListView;
import router.Router;

@Route(path = "/cert/CertDetailActivity")
public class CertDetailActivity extends ZTBBaseListActivity<CertDetailPresenter, CertPlatformBean> implements CertPlatformListView {
    /**
     * Inflated in getContentView. Both layout accessors and bindViews read it, so they depend on
     * that having run.
     */
    private CommonActivityRefreshListBinding binding5;

    @Autowired
    CertPlatformBean platform;

    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    int fromType;

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding5.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding5.refreshLayout;
    }

    @Override
    protected void bindViews() {
        binding5.tvRegister.setVisibility(View.VISIBLE);
        // fromType 1 selects the org_cert label, and any other value shows cert_buy_user_cert.
        binding5.tvRegister.setText(fromType == 1 ? com.norvatro.appsign.common.R.string.org_cert : R.string.cert_buy_user_cert);
    }

    @Override
    protected void bindListeners() {


        binding5.tvRegister.setOnClickListener(this::openPay);
    }

    /**
     * Only orgInfo is forwarded. fromType and platform are not passed to the pay screen.
     */
    private void openPay(View v) {
        Router.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", orgInfo)
                .navigation();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.cert_handling_records);
    }

    @Override
    protected BaseQuickAdapter<CertPlatformBean, BaseViewHolder> createAdapter() {
        return new CertDetailAdapter();
    }

    @Override
    protected void loadData(int pageIndex) {
        // pageIndex is unused, and with load-more disabled each load requests the full record
        // list. fromType 1 maps to "01" and anything else to "00". platform must have been
        // injected, or this dereference fails.
        mPresenter.loadCertDetail(platform.getOrgId(), fromType == 1 ? "01" : "00", platform.getPlatformCode());

    }

    @Override
    protected View getContentView() {
        binding5 = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding5.getRoot();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new CertDetailPresenter(new CertDetailModel(), this);
    }

    @Override
    public void showCertPlatformList(List<CertPlatformBean> entityList) {
        bindListData(entityList);
    }
}
