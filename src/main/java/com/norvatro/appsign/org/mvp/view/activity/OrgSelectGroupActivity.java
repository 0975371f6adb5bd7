/*
 * Shows an organisation's groups as one selectable list and reports the chosen group to the rest
 * of the app. loadData asks the presenter for the groups using orgId and isAllowJoin. The reply
 * comes back through showOrgGroups, which marks the group matching the "group" extra and then
 * binds the list. A tap selects that group, posts it on EventBus under the type "group", and
 * closes the screen. Load-more is disabled, so one load returns the whole list.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.binding.CommonActivityListBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;
import com.norvatro.appsign.org.mvp.model.OrgSelectGroupModel;
import com.norvatro.appsign.org.mvp.presenter.OrgSelectGroupPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgSelectGroupAdapter;

import app.org.api2.OrgGroupView2;

import event.EventBusHelper;
import event.EventMessage;

import java.io.Serializable;
import java.util.List;

/**
 * 选择企业分组
 *
 */
@Route(path = "/org/OrgSelectGroupActivity")
public class OrgSelectGroupActivity extends ZTBBaseListActivity<OrgSelectGroupPresenter, OrgGroupOrBankBean>
        implements OrgGroupView2 {

    /**
     * Set from the "orgId" extra and passed to loadGroups on every load.
     */
    @Autowired
    String orgId;

    /**
     * Id of the group that is already chosen, and any item with this id starts out selected. Null
     * or empty means nothing is preselected.
     */
    @Autowired
    String group;

    /**
     * Passed unchanged to the presenter as the second argument of loadGroups.
     */
    @Autowired
    String isAllowJoin;

    private CommonActivityListBinding binding;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_select_group);
    }

    @Override
    public void showOrgGroups(List<OrgGroupOrBankBean> orgGroupList) {
        if (!TextUtils.isEmpty(group)) {
            for (OrgGroupOrBankBean orgGroupOrBankBean : orgGroupList) {
                // The comparison calls equals on each item's group id, and every item whose id
                // matches is marked, not just the first.
                if (orgGroupOrBankBean.getGroupId().equals(group)) {
                    orgGroupOrBankBean.setSelected(true);
                }
            }
        }
        bindListData(orgGroupList);
    }

    @Override
    protected BaseQuickAdapter<OrgGroupOrBankBean, BaseViewHolder> createAdapter() {
        return new OrgSelectGroupAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void bindListeners() {
        // Sends taps to onGroupSelected. adapter1 is this same adapter, passed in as a raw type.
        adapter.setOnItemClickListener((adapter1, view, position) -> onGroupSelected(adapter1, view, position));
    }

    /**
     * Selection matches by group id, not by position. For example, tapping position 2 with id "g2"
     * selects every item whose id is "g2" and clears all the others.
     */
    private void onGroupSelected(BaseQuickAdapter adapter, View view, int position) {
        //选择后更改选中状态
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((OrgGroupOrBankBean) adapter.getData().get(i))
                    .getGroupId().equals(((OrgGroupOrBankBean) adapter.getItem(position))
                            .getGroupId())) {
                ((OrgGroupOrBankBean) adapter.getData().get(i)).setSelected(true);
            } else {
                ((OrgGroupOrBankBean) adapter.getData().get(i)).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();

        // The tapped bean itself goes into the bundle under "group", so it must be Serializable or
        // the cast fails.
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", (Serializable) adapter.getData().get(position));
        EventBusHelper.getInstance().post(new EventMessage("group", bundle));
        // The screen closes as soon as the event is posted, so the event is its only result.
        finish();
    }

    @Override
    protected void loadData(int page) {
        // The page number is ignored. isLoadMoreDisabled returns true, so each load fetches the
        // full list.
        mPresenter.loadGroups(orgId, isAllowJoin);
    }

    @Override
    protected View getContentView() {
        // getLoadingRecyclerView reads binding.recyclerView, so it needs this inflate to have run
        // first.
        binding = CommonActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSelectGroupPresenter(new OrgSelectGroupModel(), this);
    }
}
