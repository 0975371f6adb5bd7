/*
 * Lists an organization's seal make records behind four filter tabs. Each tab handler selects its
 * own tab, clears the other three, stores a status code in statusType and reloads from the first
 * page. loadData sends the org id, statusType and page number to the presenter, which returns rows
 * through showSealRecords. orgInfo comes from the router extras and must be set before
 * createAdapter and loadData run.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.CommonActivityRefreshListBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.model.OrgSealRecordModel;
import com.norvatro.appsign.seal.mvp.presenter.OrgSealRecordPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.OrgSealRecordAdapter;

import contract.SealRecordView;

import java.util.List;

@Route(path = "/seal/OrgSealRecordActivity")
public class OrgSealRecordActivity extends ZTBBaseListActivity<OrgSealRecordPresenter, SealInfoBean> implements SealRecordView {
    CommonActivityRefreshListBinding binding;

    @Autowired
    OrgInfoBean orgInfo;

    /**
     * The initial code matches the first tab, which bindViews marks as selected.
     */
    private String statusType = "03";

    /**
     * Each of the four handlers keeps exactly one tab selected and refreshes with its code: "03",
     * "05", "04" or "06" for tabs 1 to 4.
     */
    private void selectOfficialSealTab(View v) {
        binding.rlFilter1.setSelected(true);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter3.setSelected(false);
        binding.rlFilter4.setSelected(false);
        statusType = "03";
        refreshFirstPage();
    }

    private void selectContractTab(View v) {
        binding.rlFilter2.setSelected(true);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter3.setSelected(false);
        binding.rlFilter4.setSelected(false);
        statusType = "05";
        refreshFirstPage();
    }

    private void selectPersonalTab(View v) {
        binding.rlFilter3.setSelected(true);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter4.setSelected(false);
        statusType = "04";
        refreshFirstPage();
    }

    private void selectLegalSealTab(View v) {
        binding.rlFilter4.setSelected(true);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter3.setSelected(false);
        statusType = "06";
        refreshFirstPage();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_make_record);
    }

    @Override
    protected BaseQuickAdapter<SealInfoBean, BaseViewHolder> createAdapter() {
        // The adapter receives orgInfo at construction, so orgInfo must already be injected when
        // the base list builds it.
        return new OrgSealRecordAdapter(orgInfo);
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
        binding.tvFilter1.setOnClickListener(this::selectOfficialSealTab);
        binding.tvFilter2.setOnClickListener(this::selectContractTab);
        binding.tvFilter3.setOnClickListener(this::selectPersonalTab);
        binding.tvFilter4.setOnClickListener(this::selectLegalSealTab);
    }

    @Override
    protected void bindViews() {
        // The shared layout is switched to show the tab bar and the two middle tabs. Tab 4 gets a
        // layout weight of 3 so its text fits.
        binding.llTab.setVisibility(View.VISIBLE);
        binding.rlFilter2.setVisibility(View.VISIBLE);
        binding.rlFilter3.setVisibility(View.VISIBLE);
        binding.tvFilter1.setText(R.string.seal_official_seal);
        binding.tvFilter4.setText(R.string.seal_legal_seal);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rlFilter4.getLayoutParams();
        params.weight = 3;
        binding.rlFilter4.setLayoutParams(params);
        binding.rlFilter1.setSelected(true);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter3.setSelected(false);
        binding.rlFilter4.setSelected(false);
    }

    @Override
    protected void loadData(int page) {
        // The page number comes from the base list class, and statusType reflects the last tab
        // chosen.
        mPresenter.loadSealRecords(orgInfo.getOrgId(), statusType, page);
    }

    @Override
    public void showSealRecords(List<SealInfoBean> data) {
        // On the first page, after a tab switch or pull-to-refresh, the list returns to the top so
        // new results are not shown from the old scroll position.
        if (getPageIndex() == 1) {
            recyclerView.scrollToPosition(0);
        }
        bindListData(data);
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSealRecordPresenter(new OrgSealRecordModel(), this);
    }

}
