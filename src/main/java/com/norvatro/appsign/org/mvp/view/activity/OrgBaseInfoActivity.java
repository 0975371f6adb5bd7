/*
 * Shows an organization's name, code, legal representative and group/member list, loaded in two
 * steps. initData asks the presenter for the organization by orgId. showOrgInfo stores the result
 * and requests its groups, and showOrgGroupList fills the adapter and reveals the content.
 * onPageResumed reruns initData, so the data reloads each time the page resumes. Taps on license,
 * invite or a member open other routes carrying the loaded orgInfo.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.org.binding.BaseInfoBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupListBean;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;
import com.norvatro.appsign.org.mvp.model.OrgBaseInfoModel;
import com.norvatro.appsign.org.mvp.presenter.OrgBaseInfoPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgMemberAdapter;

import app.org.api2.OrgGroupListView;

import java.util.List;

/**
 * 类描述    机构基本信息 页面
 */
@Route(path = "/org/OrgBaseInfoActivity")
public class OrgBaseInfoActivity extends ZTBBaseLoadingPageActivity<OrgBaseInfoPresenter> implements OrgGroupListView, OrgMemberAdapter.OnMemberClickListener {
    @Autowired
    String orgId;
    private BaseInfoBinding binding;
    /**
     * Null until showOrgInfo delivers the first result. The click handlers that send or read it
     * assume that result has arrived.
     */
    private OrgInfoBean orgInfo;
    private OrgMemberAdapter memberAdapter;

    private void onInfoItemClick(View view) {
        // One debounced handler serves both views and branches on the clicked view's id. Any other
        // id does nothing.
        if (view.getId() == R.id.tvOrgLicense) {
            ARouter.getInstance()
                    .build("/org/OrgLicenseActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("url", orgInfo.getBusinessLicenseUrl())
                    .withBoolean("canEdit", "01".equals(orgInfo.getIsOrgLegal()) || "01".equals(orgInfo.getIsOrgManager()))
                    .navigation();
        } else if (view.getId() == R.id.ivInvite) {
            ARouter.getInstance()
                    .build("/org/OrgInviteMemberActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_info);
    }

    @Override
    protected void onPageResumed() {
        super.onPageResumed();
        // Reloads on every resume, so changes made on pages opened from here show on return.
        initData();
    }

    @Override
    public void showOrgGroupList(List<OrgGroupListBean> list) {
        showContent();
        // Reveals the content only once the group list arrives, not when the organization info
        // lands.
        memberAdapter.setNewData(list);
    }

    @Override
    public void showOrgInfo(OrgInfoBean bean) {
        orgInfo = bean;
        binding.tvOrgName.setText(orgInfo.getOrgName());
        binding.tvOrgCode.setText(orgInfo.getOrgCode());
        // Groups are requested with the route's orgId, not the bean's, and with an empty second
        // argument. This chains the second load onto the first result.
        mPresenter.loadOrgGroups(orgId, "");
        binding.tvOrgLegal.setText(String.format(getString(R.string.org_legal_is), orgInfo.getLegalRealName()));
    }

    @Override
    public void onMemberClick(OrgMemberInfoBean bean) {
        ARouter.getInstance()
                .build("/org/OrgMemberInfoActivity")
                .withSerializable("orgInfo", orgInfo)
                .withString("userId", bean.getUserId())
                .navigation();
    }

    @Override
    protected View getContentView() {
        binding = BaseInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgBaseInfoPresenter(new OrgBaseInfoModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(new View[]{binding.tvOrgLicense, binding.ivInvite}, v -> onInfoItemClick(v));
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created here and used by showOrgGroupList. initView must have run before
        // the first group result arrives.
        memberAdapter = new OrgMemberAdapter();
        memberAdapter.setItemListener(this);
        binding.recycler.setAdapter(memberAdapter);
    }
}
