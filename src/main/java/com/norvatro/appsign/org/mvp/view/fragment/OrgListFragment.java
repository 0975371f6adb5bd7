/*
 * Lists the user's organizations and lets them pick one, open a join review, or delete one.
 * fromHome, injected from the arguments, sets the mode. From home, picking posts select_org_home
 * and there is no close button. Otherwise a close icon posts close, and picking posts close with
 * an isSelect flag. loadOrgList answers in showOrgInfoList, while removeOrg answers in
 * showOrgInfoEmpty, which reloads the list.
 */
package com.norvatro.appsign.org.mvp.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.org.binding.OrgListBinding;
import app.org.binding.RegisterGuideBinding;

import app.org.api2.OrgInfoListView3;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.fragment.ZTBBaseLoadingPageFragment;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.mvp.model.OrgListModel;
import com.norvatro.appsign.org.mvp.presenter.OrgListPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgListAdapter;

import event.EventBusHelper;
import event.EventMessage;

import app.AppHelper;

import java.util.List;

@Route(path = "/org/OrgListFragment")
public class OrgListFragment extends ZTBBaseLoadingPageFragment<OrgListPresenter> implements OrgInfoListView3 {

    private OrgListAdapter adapter;

    private OrgListBinding binding;

    /**
     * Written by the ARouter injector, so it cannot be private. The default false gives the
     * closeable picker mode.
     */
    @Autowired
    boolean fromHome;
    /**
     * The register-guide layout, reused as the empty state with its own title bar hidden. Its join
     * and register rows get handlers in initListener.
     */
    private RegisterGuideBinding emptyBinding;

    @Override
    public void initData() {
        presenter.loadOrgList();
    }

    @Override
    public void initContract() {
        presenter = new OrgListPresenter(new OrgListModel(), this);
    }

    @Override
    public void initView() {
        emptyBinding = RegisterGuideBinding.inflate(getLayoutInflater());
        emptyBinding.titleBar.setVisibility(View.GONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrgListAdapter();
        binding.recyclerView.setAdapter(adapter);

        loadingPage.setEmptyView(emptyBinding.getRoot());
        // Outside home mode, the left title icon becomes a close button.
        if (!fromHome) {
            getTitleBar().showLeftView();
            getTitleBar().getLeftView().setImageResource(R.mipmap.icon_dialog_close);
            getTitleBar().getLeftView().setOnClickListener(OrgListFragment::closeSelf);
        } else {
            getTitleBar().hideLeftView();
            loadingPage.setEmptyView(emptyBinding.getRoot());
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        emptyBinding.joinLayout.setOnClickListener(this::onSearchClick);
        emptyBinding.registerLayout.setOnClickListener(this::onRegisterClick);
        // Debouncing means a double tap opens the register guide only once.
        ClickUtils.applySingleDebouncing(binding.llCreateAndJoin, OrgListFragment::onRegisterGuideClick);
    }


    /**
     * There are three outcomes. A registered org whose isJoin is "01" becomes the stored org and
     * the page closes through an event. A registered org with any other isJoin opens the join
     * review. An unregistered org is handed to the org service as the current org.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //去选择或去申请
        OrgInfoBean orgInfoBean = (OrgInfoBean) this.adapter.getData().get(position);
        if (orgInfoBean.isRegisterSuccess()) {
            if ("01".equals(orgInfoBean.getIsJoin())) {
                // The id is stored before the event is posted, so the org home page reads the new
                // id when it reloads.
                AppHelper.setOrgId(context, orgInfoBean.getOrgId());
                if (fromHome) {
                    EventBusHelper.getInstance().post(new EventMessage("select_org_home", null));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSelect", true);
                    EventBusHelper.getInstance().post(new EventMessage("close", bundle));
                }
            } else {
                ARouter.getInstance().build("/org/OrgJoinReviewActivity").withSerializable("orgInfo", orgInfoBean).navigation();
            }
        } else {
            ZTBServiceProvider.getInstance().getOrgService().setCurrentOrg(orgInfoBean);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete child view reacts, and it goes through the same confirm dialog as a long
        // press.
        if (view.getId() == com.norvatro.appsign.org.R.id.tvDelete) {
            showDeleteConfirm(position);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.org.R.string.org_choose_org);
    }

    @Override
    public void showOrgInfoEmpty() {
        // A successful delete shows the message, then reloads the whole list instead of removing a
        // single row.
        showMessageRes(R.string.delete_success);
        initData();
    }

    @Override
    protected View getContentView() {
        binding = OrgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The lambda captures position, which deleteOrg turns into an organization only when confirm
     * is pressed.
     */
    private void showDeleteConfirm(final int position) {
        //删除二次确认
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle(getString(R.string.prompt))
                .setMessage(com.norvatro.appsign.org.R.string.org_sure_delete)
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> deleteOrg(position, dialog, which))
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    private void deleteOrg(int position, DialogInterface dialog, int which) {
        // The loading state stays until the presenter answers; on success showOrgInfoEmpty reloads
        // the list.
        showLoading();
        OrgInfoBean orgInfoBean = (OrgInfoBean) adapter.getData().get(position);
        presenter.removeOrg(orgInfoBean.getOrgId());
    }

    @Override
    public void showContent() {
        // Each call replaces the adapter footer with a freshly inflated one whose inner layout is
        // INVISIBLE, so it takes up space without showing anything. Home mode uses the common
        // footer, and picker mode uses the org module's footer.
        super.showContent();
        View footView;
        LinearLayout llMain;
        if (fromHome) {
            footView = View.inflate(context, R.layout.common_layout_footer, null);
            llMain = (LinearLayout) footView.findViewById(R.id.load_more_loading_view);
        } else {
            footView = View.inflate(context, com.norvatro.appsign.org.R.layout.org_footer_select_bank, null);
            llMain = footView.findViewById(com.norvatro.appsign.org.R.id.llMain);
        }
        llMain.setVisibility(View.INVISIBLE);
        adapter.setFooterView(footView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list reloads each time the fragment is shown again.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void showOrgInfoList(List<OrgInfoBean> orgInfoBeans) {
        showContent();
        // A non-empty list replaces the adapter data and shows the create-and-join bar. An empty
        // one shows the empty view and hides the bar, leaving the adapter's previous data as it
        // was.
        if (orgInfoBeans.size() > 0) {
            adapter.setNewData(orgInfoBeans);
            binding.rlCreateAndJoin.setVisibility(View.VISIBLE);
        } else {
            showEmpty();
            binding.rlCreateAndJoin.setVisibility(View.GONE);
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        OrgInfoBean orgInfoBean = (OrgInfoBean) this.adapter.getData().get(position);
        // A long press offers delete only when isJoin is "02". It returns true in every case, so
        // the long press is always consumed.
        if ("02".equals(orgInfoBean.getIsJoin())) {
            showDeleteConfirm(position);
        }
        return true;
    }

    private void onSearchClick(View v) {
        //搜索机构
        if (ZTBServiceProvider.getInstance().getUserService().checkLogin(context)) {
            ARouter.getInstance().build("/org/OrgSearchActivity").navigation();
        }
    }

    private void onRegisterClick(View v) {
        //注册机构
        if (ZTBServiceProvider.getInstance().getUserService().checkLogin(context)) {
            ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
        }
    }

    private static void onRegisterGuideClick(View v) {
        //机构注册引导
        ARouter.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
    }


    private static void closeSelf(View v) {
        // Posts close with no bundle, unlike a selection, which attaches isSelect.
        EventBusHelper.getInstance().post(new EventMessage("close", null));
    }

    @Override
    protected void onRevisible() {
        // The list reloads whenever the page becomes visible again.
        super.onRevisible();
        initData();
    }
}
