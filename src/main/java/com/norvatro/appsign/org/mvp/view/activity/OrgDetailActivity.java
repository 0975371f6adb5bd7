/*
 * Shows one organisation's details, passed in through routing, and lists that organisation's
 * groups. initView fills the text fields from orgInfo, builds the list adapter with a footer link,
 * and asks the presenter for the groups. The presenter answers through showOrgGroups. Tapping a
 * group opens OrgJoinActivity with both the organisation and that group. Tapping the footer link
 * opens the same screen with only the organisation. initListener uses the adapter that initView
 * creates, so initView must have run first.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.org.api2.OrgGroupView2;
import app.org.binding.DetailBinding;
import router.Router;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;
import com.norvatro.appsign.org.mvp.model.OrgSelectGroupModel;
import com.norvatro.appsign.org.mvp.presenter.OrgSelectGroupPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgGroupAdapter;

import java.util.List;

@Route(path = "/org/OrgDetailActivity")
public class OrgDetailActivity extends ZTBBaseLoadingPageActivity<OrgSelectGroupPresenter> implements OrgGroupView2 {
    DetailBinding binding;

    /**
     * Must be non-null by initView, which reads it at once for the text fields and for the group
     * query's id.
     */
    @Autowired
    OrgInfoBean orgInfo;

    private OrgGroupAdapter groupAdapter;

    /**
     * getItem(position) takes the row from the adapter's data list, and that bean is sent as the
     * "group" extra next to orgInfo.
     */
    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        Router.getInstance().build("/org/OrgJoinActivity")
                .withSerializable("orgInfo", orgInfo)
                .withSerializable("group", groupAdapter.getItem(position))
                .navigation();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_info);
    }

    @Override
    public void showOrgGroups(List<OrgGroupOrBankBean> orgList) {
        groupAdapter.setNewData(orgList);
    }

    @Override
    protected View getContentView() {
        binding = DetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSelectGroupPresenter(new OrgSelectGroupModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        groupAdapter.setOnItemClickListener((adapter, view, position) -> onGroupItemClick(adapter, view, position));
    }

    @Override
    public void initView() {
        // The content is shown straight away and the group list fills in later when the presenter
        // replies.
        showContent();
        binding.tvOrgName.setText(orgInfo.getOrgName());
        binding.tvOrgCode.setText(orgInfo.getOrgCode());
        binding.tvCreateTime.setText(orgInfo.getCertificateTime());
        binding.tvOrgManager.setText(orgInfo.getOrgManagerName());
        // Inflated with no parent, so the full-width RecyclerView params are set by hand before it
        // becomes the footer.
        View footerView = View.inflate(mContext, R.layout.org_footer_group, null);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        TextView footer =  footerView.findViewById(R.id.footTextView);
        // Builds three joined text pieces. Only the middle one is clickable, drawn in the common
        // blue without underline, and it routes to OrgJoinActivity with no "group" extra.
        SpanUtils.with(footer).append(getString(R.string.org_no_my_group))
                .append(getString(R.string.org_creat_new_group))
                .setClickSpan(getColor(com.norvatro.appsign.common.R.color.blue_common), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.getInstance().build("/org/OrgJoinActivity")
                                .withSerializable("orgInfo", orgInfo)
                                .navigation();
                    }
                })
                .append(getString(R.string.org_became_manager))
                .create();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        groupAdapter = new OrgGroupAdapter();
        groupAdapter.setFooterView(footerView);
        binding.recycler.setAdapter(groupAdapter);
        // Requests groups for this organisation with an empty second argument; the result returns
        // through showOrgGroups into the adapter created above.
        mPresenter.loadGroups(orgInfo.getOrgId(), "");
    }
}
