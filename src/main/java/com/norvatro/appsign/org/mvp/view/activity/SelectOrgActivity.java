/*
 * Lists the user's organizations and lets them pick one. On every resume the page asks the
 * presenter to load the list, and showOrgInfoList receives the result. That method refills the
 * shared orgList, switches between the list and empty views, and pre-marks the entry matching the
 * orgInfo passed in. Tapping a row marks it as selected, broadcasts it as a "select_org" event and
 * closes the page. The create link opens the registration guide route.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.org.binding.SelectOrgBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.SelectIdentityModel;
import com.norvatro.appsign.org.mvp.presenter.SelectIdentityPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.SelectIdentityAdapter;

import app.org.api2.OrgInfoListView;

import event.EventBusHelper;
import event.EventMessage;

import router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 名 称：选择法人单位
 */
@Route(path = "/org/SelectOrgActivity")
public class SelectOrgActivity
        extends ZTBBaseLoadingPageActivity<SelectIdentityPresenter>
        implements OrgInfoListView {

    /**
     * Index of the last tapped row; it stays -1 until a row is clicked and is read only right
     * after being set in onOrgItemClick.
     */
    private int selectedPosition = -1;
    private List<OrgInfoBean> orgList = new ArrayList<>();
    private SelectIdentityAdapter adapter;
    private SelectOrgBinding binding;

    /**
     * Organization the caller currently has chosen, filled from the "orgInfo" intent extra by the
     * generated injector; it may be null, in which case nothing is pre-marked.
     */
    @Autowired
    OrgInfoBean orgInfo;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_choose_org);
    }


    @Override
    protected void onPageResumed() {
        super.onPageResumed();
        // Reloads the list each time the page resumes, not just once on creation.
        initData();
    }

    @Override
    protected View getContentView() {
        binding = SelectOrgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new SelectIdentityPresenter(new SelectIdentityModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadIdentities();
    }

    @Override
    public void initListener() {
        // Relies on the adapter created in initView; if this ran first, adapter would still be
        // null.
        adapter.setOnItemClickListener(this::onOrgItemClick);
        binding.tvCreateOrg.setOnClickListener(SelectOrgActivity::openRegisterGuide);
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on orgList, which showOrgInfoList refills in place rather than
        // replacing.
        adapter = new SelectIdentityAdapter(orgList);
        binding.recyclerView.setAdapter(adapter);
    }


    /***
     * 选中机构，发送 select_org 事件后关闭页面
     */
    private void onOrgItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        // Selection is matched by orgId, not position, so every entry sharing the tapped orgId is
        // marked and all others are cleared; for example, tapping row 2 of three distinct
        // organizations leaves only row 2 selected.
        for (OrgInfoBean bean : this.adapter.getData()) {
            if (bean.getOrgId().equals(this.adapter.getItem(position).getOrgId())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }
        this.adapter.notifyDataSetChanged();
        final Bundle bundle = new Bundle();
        // The event carries the tapped bean under the key "org", so listeners for "select_org"
        // read it from the bundle.
        bundle.putSerializable("org", this.adapter.getItem(selectedPosition));
        EventBusHelper.getInstance().post(new EventMessage("select_org", bundle));
        finish();
    }

    @Override
    public void showOrgInfoList(List<OrgInfoBean> orgInfoBeans) {
        // Replaces the contents in place so the adapter, which was built on this same list, sees
        // the new rows.
        orgList.clear();
        orgList.addAll(orgInfoBeans);
        if (orgList.size() == 0) {
            binding.llOrg.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.llOrg.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            // Only sets flags and never clears them, so any marks already on the incoming beans
            // stay.
            if (ObjectUtils.isNotEmpty(orgInfo)) {
                for (OrgInfoBean bean : orgInfoBeans) {
                    if (bean.getOrgId().equals(orgInfo.getOrgId())) {
                        bean.setSelected(true);
                    }
                }
            }
        }
        // Runs in both branches, so stale rows are also dropped when the new list is empty.
        adapter.notifyDataSetChanged();
        showContent();
    }

    /**
     * Ignores the clicked view and only opens the registration guide route.
     */
    private static void openRegisterGuide(View view) {
        Router.getInstance()
                .build("/org/OrgRegisterGuideActivity").navigation();
    }
}
