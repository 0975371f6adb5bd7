/*
 * Shows one tab of seal authorization records for an organisation. The arguments bundle supplies
 * orgInfo and a tab position; position 0 fetches pages through searchAuthRecords and any other
 * value through loadAuthRecords, both with type "01", and results come back through
 * showAuthRecords into showListData. Child taps on take back or cancel open a confirmation dialog
 * whose positive button hands the record to the presenter. The list reloads through resetAndLoad
 * when the fragment becomes visible again or showEmptyAuthRecords is called.
 */
package com.norvatro.appsign.org.mvp.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.fragment.ZTBBaseListFragment;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;
import com.norvatro.appsign.org.mvp.model.OrgAuthListModel;
import com.norvatro.appsign.org.mvp.presenter.OrgAuthListPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgApplyAuthAdapter;

import app.binding.CommonActivityRefreshListBinding;
import app.org.api2.AuthRecordView2;

import app.util.ClickThrottle;

import java.util.List;

/**
 * 签章列表
 */
public class OrgAuthListFragment extends ZTBBaseListFragment<OrgAuthListPresenter, OrgApplyAuthRecordBean> implements AuthRecordView2 {

    private CommonActivityRefreshListBinding binding;
    private OrgInfoBean orgInfo;
    /**
     * Tab index read from the arguments in findViews; it stays 0 if there is no bundle, and getInt
     * also yields 0 when the key is missing.
     */
    private int position;

    public static OrgAuthListFragment newInstance(Bundle bundle) {
        OrgAuthListFragment fragment = new OrgAuthListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitleText() {
        // No title text is given, and findViews hides the title bar.
        return null;
    }

    @Override
    protected void onRevisible() {
        super.onRevisible();
        // Reloads through resetAndLoad each time the base class reports the fragment visible
        // again.
        resetAndLoad();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The third argument is true only for the tab at position 1.
        return new OrgApplyAuthAdapter(true, "01", position == 1);
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bare R in this file is the common module's R, so ids and strings from the
                // org module are written with their full package.
                if (view.getId() == com.norvatro.appsign.org.R.id.tvTakeBack) {
                    // A tap that ClickThrottle reports as rapid is ignored, so no dialog opens for
                    // it.
                    if (ClickThrottle.isRapidClick()) {
                        return;
                    }
                    OrgAuthListFragment.this.openTakeBackDialog((OrgApplyAuthRecordBean) OrgAuthListFragment.this.adapter.getItem(position));
                } else if (view.getId() == com.norvatro.appsign.org.R.id.tvCancel) {
                    if (ClickThrottle.isRapidClick()) {
                        return;
                    }
                    OrgAuthListFragment.this.openWithdrawDialog((OrgApplyAuthRecordBean) OrgAuthListFragment.this.adapter.getItem(position));
                }
            }
        });
    }

    @Override
    protected void findViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orgInfo = (OrgInfoBean) bundle.getSerializable("orgInfo");
            position = bundle.getInt("position");
        }
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void loadData(int pageNo) {
        if (position == 0) {
            // orgInfo must have been supplied in the arguments, since its org id is read here for
            // every page.
            presenter.searchAuthRecords(orgInfo.getOrgId(), "01", "", pageNo, "");
        } else {
            presenter.loadAuthRecords(orgInfo.getOrgId(), "01", "", pageNo, "");
        }
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        presenter = new OrgAuthListPresenter(new OrgAuthListModel(), this);
    }

    @Override
    public void showEmptyAuthRecords() {
        // An empty result triggers resetAndLoad, the same reload used when the fragment reappears.
        resetAndLoad();
    }

    @Override
    public void showAuthRecords(List<OrgApplyAuthRecordBean> list) {
        showListData(list);
    }

    private void openWithdrawDialog(OrgApplyAuthRecordBean record) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle(com.norvatro.appsign.org.R.string.org_sure_withdraw)
                .setMessage(com.norvatro.appsign.org.R.string.org_withdraw_desc)
                .setPositiveButton(R.string.withdraw, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Withdrawing cancels the authorization by the record's id; the negative
                        // button has no listener attached.
                        presenter.cancelOrgAuth(record.getId());
                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();
    }

    private void openTakeBackDialog(OrgApplyAuthRecordBean record) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle(com.norvatro.appsign.org.R.string.org_sure_take_back)
                .setMessage(com.norvatro.appsign.org.R.string.org_sure_take_back_tips)
                .setPositiveButton(com.norvatro.appsign.org.R.string.org_take_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Taking back goes first through checkAuthExpired with both the
                        // organisation and the record id, not through a direct cancel.
                        presenter.checkAuthExpired(orgInfo,record.getId());
                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();
    }
}
