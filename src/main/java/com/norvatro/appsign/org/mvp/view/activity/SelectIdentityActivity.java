/*
 * Lets the user choose the paying identity, either one of their organizations or themselves. The
 * choice is returned by posting a "select_org" EventMessage whose bundle holds it under "org", and
 * then the screen closes. The personal choice is sent as an OrgInfoBean with orgId "-1". An
 * incoming orgInfo with that id marks the personal row at startup; otherwise an entry with a
 * matching orgId is marked in the loaded list. initView builds identityAdapter over orgList, and
 * initListener and showOrgInfoList both use it. The list is reloaded each time the page resumes.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.org.api2.OrgInfoListView;
import app.org.binding.SelectIdentityBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.SelectIdentityModel;
import com.norvatro.appsign.org.mvp.presenter.SelectIdentityPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.SelectIdentityAdapter;

import event.EventBusHelper;
import event.EventMessage;

import router.Router;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/org/SelectIdentityActivity")
public class SelectIdentityActivity extends ZTBBaseLoadingPageActivity<SelectIdentityPresenter> implements OrgInfoListView {

    @Autowired
    OrgInfoBean orgInfo;
    private SelectIdentityBinding binding;
    /**
     * Position of the last tapped organization; set only by onIdentitySelected.
     */
    private int selectedIndex = -1;
    /**
     * The list handed to identityAdapter in initView; showOrgInfoList refills it in place instead
     * of replacing it.
     */
    private List<OrgInfoBean> orgList = new ArrayList<>();
    private SelectIdentityAdapter identityAdapter;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_select_pay_identity);
    }

    @Override
    protected void onPageResumed() {
        super.onPageResumed();
        // Identities are requested again on every resume of the page, not only when it first
        // opens.
        initData();
    }

    @Override
    protected View getContentView() {
        binding = SelectIdentityBinding.inflate(getLayoutInflater());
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
        identityAdapter.setOnItemClickListener((adapter, view, position) -> onIdentitySelected(adapter, view, position));
        binding.llUser.setOnClickListener(this::onSelectPersonal);
        binding.tvCreateOrg.setOnClickListener(SelectIdentityActivity::openRegisterGuide);
    }

    /*选中身份 */
    private void onIdentitySelected(BaseQuickAdapter adapter, View view, int position) {
        // Selection is matched by orgId, not by position, so every entry sharing the tapped orgId
        // is marked, and the personal marker is hidden. The tapped item itself is posted, and the
        // screen finishes.
        binding.btnSelector.setVisibility(View.GONE);
        selectedIndex = position;
        for (OrgInfoBean orgInfoBean : identityAdapter.getData()) {
            if (orgInfoBean.getOrgId().equals(identityAdapter.getItem(position).getOrgId())) {
                orgInfoBean.setSelected(true);
            } else {
                orgInfoBean.setSelected(false);
            }
        }
        identityAdapter.notifyDataSetChanged();

        /**
         * 将相应的组织结构或个人发回去️
         */
        Bundle bundle = new Bundle();
        bundle.putSerializable("org", identityAdapter.getItem(selectedIndex));
        EventBusHelper.getInstance().post(new EventMessage("select_org", bundle));
        finish();
    }

    /*选中个人*/
    private void onSelectPersonal(View v) {
        // Clears the selection on every organization, then posts a personal identity with orgId
        // "-1", built from the current user's real name and head portrait.
        binding.btnSelector.setVisibility(View.VISIBLE);
        for (OrgInfoBean orgInfoBean : identityAdapter.getData()) {
            orgInfoBean.setSelected(false);
        }
        identityAdapter.notifyDataSetChanged();

        /**
         * 个人
         */
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        Bundle bundle = new Bundle();
        bundle.putSerializable("org", new OrgInfoBean("-1", userInfo.getRealName(), userInfo.getHeadPortrait()));
        EventBusHelper.getInstance().post(new EventMessage("select_org", bundle));
        finish();
    }

    /*跳转到注册流程*/
    private static void openRegisterGuide(View v) {
        // Opens the registration guide without finishing this screen.
        Router.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
    }

    @Override
    public void initView() {
        binding.tvName.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName());
        // A passed-in personal identity ("-1") shows the personal marker; a null orgInfo leaves
        // the marker as it is.
        if (orgInfo != null && "-1".equals(orgInfo.getOrgId())) {
            binding.btnSelector.setVisibility(View.VISIBLE);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        identityAdapter = new SelectIdentityAdapter(orgList);
        binding.recyclerView.setAdapter(identityAdapter);
    }

    @Override
    public void showOrgInfoList(List<OrgInfoBean> list) {
        orgList.clear();
        orgList.addAll(list);
        // An empty result hides the list and shows llOrgEmpty; otherwise the reverse happens. In
        // that case, entries whose orgId equals the incoming orgInfo's are marked selected, and
        // this step is skipped when no orgInfo was passed.
        if (orgList.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.llOrgEmpty.setVisibility(View.VISIBLE);
        }else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llOrgEmpty.setVisibility(View.GONE);

            if(ObjectUtils.isNotEmpty(orgInfo)) {
                for (OrgInfoBean orgInfoBean : list) {
                    if(orgInfoBean.getOrgId().equals(orgInfo.getOrgId())) {
                        orgInfoBean.setSelected(true);
                    }
                }
            }
        }
        identityAdapter.notifyDataSetChanged();
        showContent();
    }


}
