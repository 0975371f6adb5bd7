/*
 * Pages through an organization's authorization records under three status tabs. Each tab sets
 * selectedStatus and asks the base list to refresh from the first page. loadData sends orgId, the
 * fixed code "00", that status, the page index and authSceneType to the presenter. Records come
 * back through showAuthRecords and go to the base list's bindListData.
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
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;
import com.norvatro.appsign.org.mvp.model.OrgApplyAuthModel;
import com.norvatro.appsign.org.mvp.presenter.OrgApplyAuthPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgApplyAuthAdapter;

import app.org.api2.AuthRecordView;

import java.util.List;

@Route(path = "/org/OrgApplyInvalidActivity")
public class OrgApplyInvalidActivity extends ZTBBaseListActivity<OrgApplyAuthPresenter, OrgApplyAuthRecordBean>
    implements AuthRecordView {
    CommonActivityRefreshListBinding binding;


    /**
     * orgId and authSceneType come from the string extras of the same names and are passed
     * unchanged with every page request.
     */
    @Autowired
    String orgId;
    @Autowired
    String authSceneType;

    /**
     * Status code sent with each page request; "01" matches the first tab, which bindViews marks
     * as selected at start.
     */
    private String selectedStatus = "01";

    @Override
    protected String getTitleText() {
        return getString(R.string.org_invalid_auth);
    }

    @Override
    protected BaseQuickAdapter<OrgApplyAuthRecordBean, BaseViewHolder> createAdapter() {
        return new OrgApplyAuthAdapter(false, "00", false);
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
    protected void bindViews() {
        // Shows the tab bar, labels the tabs bound to filters 1, 2 and 4, and marks filter 1
        // selected so the highlight agrees with the starting status "01".
        binding.llTab.setVisibility(View.VISIBLE);
        binding.tvFilter1.setText(com.norvatro.appsign.common.R.string.expired_up);
        binding.tvFilter2.setText(com.norvatro.appsign.common.R.string.already_refuse);
        binding.tvFilter4.setText(com.norvatro.appsign.common.R.string.already_take_back);
        binding.rlFilter2.setVisibility(View.VISIBLE);
        binding.rlFilter1.setSelected(true);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter4.setSelected(false);
    }

    @Override
    protected void bindListeners() {
        // Status codes per tab: tvFilter1 sends "01", tvFilter2 sends "02", and tvFilter4 sends
        // "03".
        binding.tvFilter1.setOnClickListener(this::onTabOneClick);
        binding.tvFilter2.setOnClickListener(this::onTabTwoClick);
        binding.tvFilter4.setOnClickListener(this::onTabThreeClick);
    }

    /**
     * Each tab handler selects its own row and clears the other two, then stores the status before
     * refreshFirstPage, so any loadData that refresh runs uses the new tab.
     */
    private void onTabOneClick(View v) {
        binding.rlFilter1.setSelected(true);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter4.setSelected(false);
        selectedStatus = "01";
        refreshFirstPage();
    }

    private void onTabTwoClick(View v) {
        binding.rlFilter2.setSelected(true);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter4.setSelected(false);
        selectedStatus = "02";
        refreshFirstPage();
    }

    private void onTabThreeClick(View v) {
        binding.rlFilter2.setSelected(false);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter4.setSelected(true);
        selectedStatus = "03";
        refreshFirstPage();
    }

    @Override
    protected void loadData(int pageIndex) {
        // Example: after a tap on tvFilter4, loading page index p calls loadAuthRecords(orgId,
        // "00", "03", p, authSceneType); only selectedStatus and pageIndex change between calls.
        mPresenter.loadAuthRecords(orgId, "00", selectedStatus, pageIndex, authSceneType);
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyAuthPresenter(new OrgApplyAuthModel(), this);
    }

    @Override
    public void showAuthRecords(List<OrgApplyAuthRecordBean> data) {
        // Passes the returned records to the base list class unchanged.
        bindListData(data);
    }

    @Override
    public void showEmptyAuthRecords() {

    }
}
