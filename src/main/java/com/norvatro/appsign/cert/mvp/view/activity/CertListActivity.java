/*
 * Lists certificate platforms in one of two modes chosen by fromType: 0 or any other value.
 * loadData picks the presenter call for the mode, and results arrive through showPlatforms into
 * CertPlatformAdapter. Tapping a row opens CertDetailActivity with that row's platform plus this
 * screen's orgInfo and fromType. The apply button opens the pay screen. A "refresh" event on the
 * event bus shows the loader and reloads the data.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.cert.mvp.model.CertListModel;
import com.norvatro.appsign.cert.mvp.presenter.CertListPresenter;
import com.norvatro.appsign.cert.mvp.view.adapter.CertPlatformAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.cert.binding.ListBinding;
import app.cert.api2.CertPlatformPresenterView;
import event.EventMessage;
import router.Router;

@Route(path = "/cert/CertListActivity")
public class CertListActivity extends ZTBBaseListActivity<CertListPresenter, CertPlatformBean> implements CertPlatformPresenterView {
    private ListBinding binding6;


    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    int fromType;

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding6.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // This screen supplies no refresh layout, unlike CertDetailActivity.
        return null;
    }

    @Override
    protected void bindViews() {
        // Only mode 0 sets the apply button's text. In the other mode tvApply keeps the text it
        // already has.
        if (fromType == 0) {
            binding6.tvTips.setText(R.string.cert_person_tips);
            binding6.tvApply.setText(R.string.cert_buy_user_cert);
        } else {
            binding6.tvTips.setText(R.string.cert_org_tips);
        }
    }

    @Override
    protected void bindListeners() {
        // The lambda's adapter parameter shadows the field, and openDetail reads the tapped item
        // from the field.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            openDetail(adapter, view, i);
        });
        binding6.tvApply.setOnClickListener(this::openPay);

    }

    private void openDetail(BaseQuickAdapter adapter, View view, int i) {
        // Forwards fromType so the detail screen derives the same type code ("01" for 1, otherwise
        // "00") and button label.
        Router.getInstance().build("/cert/CertDetailActivity")
                .withSerializable("platform", this.adapter.getItem(i))
                .withSerializable("orgInfo", orgInfo)
                .withInt("fromType", fromType)
                .navigation();
    }

    private void openPay(View v) {
        Router.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", orgInfo)
                .navigation();
    }

    @Override
    protected String getTitleText() {
        return getString(fromType == 0 ? R.string.cert_user : R.string.cert_org);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new CertPlatformAdapter();
    }

    @Override
    protected void loadData(int pageIndex) {
        // Mode 0 loads every certificate. Any other mode searches by organization id and so needs
        // orgInfo to be non-null.
        if (fromType == 0) {
            mPresenter.loadAllCerts();
        } else {
            mPresenter.searchCerts(orgInfo.getOrgId());
        }
    }

    @Override
    protected View getContentView() {
        binding6 = ListBinding.inflate(getLayoutInflater());
        return binding6.getRoot();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    /**
     * Returns true so this screen takes part in the event bus, which onEventBus below depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new CertListPresenter(new CertListModel(), this);
    }

    @Override
    public void showPlatforms(List<CertPlatformBean> platformBeanList) {
        bindListData(platformBeanList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        // Only the "refresh" type triggers a reload; any other type, such as "cert_auth_result",
        // is ignored. ThreadMode.MAIN delivers the message on the UI thread, so showLoading can
        // touch views directly.
        if ("refresh".equals(eventMessage.getType())) {
            showLoading();
            initData();

        }
    }
}
