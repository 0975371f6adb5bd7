/*
 * Lists an organisation's members grouped by management group, loading pages through the presenter
 * with the routed orgInfo's id and an optional search keyword. When the groups arrive, the screen
 * also finds which group the signed-in user belongs to. The title-bar transfer action uses that
 * group either to warn a group manager or to check the apply status, and the status answer picks
 * the change-group screen or the review screen. Every screen opened from here receives orgInfo,
 * and an EventBus message can change it in place.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import databinding.ActivityOrgMemberListBinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import contract.IOrgMemberListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.ApplyStatusBean;
import com.norvatro.appsign.org.bean.OrgGroupListBean;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;
import com.norvatro.appsign.org.mvp.model.OrgMemberListModel;
import com.norvatro.appsign.org.mvp.presenter.OrgMemberListPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgMemberAdapter;

import event.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 企业成员列表
 */
@Route(path = "/org/OrgMemberListActivity")
public class OrgMemberListActivity extends ZTBBaseListActivity<OrgMemberListPresenter, OrgGroupListBean>
        implements IOrgMemberListView,
        OrgMemberAdapter.OnMemberClickListener {

    /**
     * The ARouter injector assigns it from the "orgInfo" extra, which the package visibility
     * allows.
     */
    @Autowired
    OrgInfoBean orgInfo;
    ActivityOrgMemberListBinding binding;

    /**
     * Null when the search box is empty or holds only spaces, so loadData then sends no keyword.
     */
    private String searchKeyword;
    /**
     * bindViews reads it from the user service; onGroupsLoaded and onTransferGroupClicked call
     * equals on it, so bindViews has to run first.
     */
    private String currentUserId;
    /**
     * Holds the first loaded group that contains the current user; it stays null until such a
     * group loads, and while it is null the transfer action does nothing.
     */
    private String currentGroupId;
    private String currentGroupName;

    @Override
    protected String getTitleText() {
        return "企业成员";
    }

    protected boolean isSearchEnabled() {
        return true;
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgMemberListBinding.inflate(getLayoutInflater());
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
        mPresenter = new OrgMemberListPresenter(new OrgMemberListModel(), this);
    }

    @Override
    public void onGroupsLoaded(List<OrgGroupListBean> list) {
        // The list is bound before the scan, so the adapter data that the transfer action reads
        // later matches these groups.
        bindListData(list);

        // 查找当前用户所在的管理组
        outer:
        for (OrgGroupListBean group: list) {
            for (OrgMemberInfoBean info: group.getMemberList()) {
                if (currentUserId.equals(info.getUserId())) {
                    currentGroupId = info.getGroupId();
                    currentGroupName = group.getGroupName();
                    break outer;
                }
            }
        }
    }

    @Override
    protected void loadData(int page) {
        mPresenter.loadMembers(page, orgInfo.getOrgId(), searchKeyword);
    }

    protected void reloadList() {
        refreshFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Only "changedOrgManager" changes anything: it sets isOrgManager to "00" on the shared
        // orgInfo, which screens opened afterwards receive.
        if ("changedOrgManager".equals(event.getType())) {
            orgInfo.setIsOrgManager("00");
        }
    }

    @Override
    public void onApplyStatusLoaded(ApplyStatusBean response) {
        // An audit status of "-1" or "01" opens the change-group screen; any other value, null
        // included, opens the review screen with the same orgInfo.
        if ("-1".equals(response.getAuditStatus()) ||
                "01".equals(response.getAuditStatus())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgChangeGroupActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgChangeGroupReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        }
    }

    @Override
    public void onMemberClick(OrgMemberInfoBean data) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgMemberInfoActivity")
                .withSerializable("orgInfo", orgInfo)
                .withString("userId", data.getUserId())
                .navigation();
    }

    @Override
    protected void bindViews() {
        currentUserId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();

        getTitleBar().getRightTextView().setText("转移管理组");
        getTitleBar().setRightViewClick(this::onTransferGroupClicked);
    }

    @Override
    protected void bindListeners() {
        binding.btnInvite.setOnClickListener(view -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgInviteMemberActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and reads the whole box again, so each change reloads
                // the list from the first page.
                setSearchKeyword(binding.etSearch.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The keyword arrives trimmed: "  ab " becomes "ab", while "   " becomes empty and is stored
     * as null.
     */
    private void setSearchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            searchKeyword = null;
        } else {
            searchKeyword = keyword;
        }
        refreshFirstPage();
    }

    private void refreshOrgGroups() {
        // Shows loading and asks for the organisation's apply status; the answer arrives in
        // onApplyStatusLoaded, which opens the next screen.
        showLoading();
        mPresenter.checkApplyStatus(orgInfo.getOrgId());
    }

    private void onTransferGroupClicked(View v) {
        if (app.util.ClickThrottle.isRapidClick()) return;

        List<OrgGroupListBean> groups = adapter.getData();
        for (OrgGroupListBean group: groups) {
            // Only the user's own group is examined.
            if (currentGroupId != null && currentGroupId.equals(group.getGroupId())) {
                // A group with one member goes straight to the apply-status check with no manager
                // test; continue then moves on to the remaining groups.
                if (group.getMemberList().size() == 1) {
                    refreshOrgGroups();
                    continue;
                }
                for (OrgMemberInfoBean member : group.getMemberList()) {
                    if (currentUserId.equals(member.getUserId())) {
                        // When groupManager is "01" the user gets the dialog and no request is
                        // sent; any other value goes on to the apply-status check.
                        if ("01".equals(member.getGroupManager())) {
                            // 本人是该管理组的管理员，提示先转让管理员
                            new ZTBAlertDialog.AlertBuilder(this)
                                    .setTitle("提示")
                                    .setMessage("您为管理组“" + currentGroupName + "”的管理员，请先转让管理员！")
                                    .setPositiveButton(getString(R.string.confirm), null)
                                    .show();
                        } else {
                            refreshOrgGroups();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected BaseQuickAdapter<OrgGroupListBean, BaseViewHolder> createAdapter() {
        OrgMemberAdapter adapter = new OrgMemberAdapter();
        // Registering this activity routes member taps to onMemberClick, which opens the member
        // screen with orgInfo and that member's userId.
        adapter.setItemListener(this);
        return adapter;
    }
}
