/*
 * Lists an organization's approval tasks page by page inside the ZTBBaseListActivity list
 * framework, with type choosing the mode. "00" is the pending list, which gets its own title and a
 * history button; any other value is the record list. The base class calls loadData with a page
 * number, which asks OrgReviewApplyPresenter for tasks matching orgId and type. Results come back
 * through showWaitTasks, and showWaitTasksEmpty returns to the first page. The agree, refuse and
 * take-back buttons on each row call the presenter with the injected orgInfo and that row's task
 * id.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import app.org.binding.ActivityWaitTaskBinding;
import app.org.api2.WaitTaskView;
import app.util.ClickThrottle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgWaitTaskBean;
import com.norvatro.appsign.org.mvp.model.OrgReviewApplyModel;
import com.norvatro.appsign.org.mvp.presenter.OrgReviewApplyPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgWaitTaskAdapter;

import router.Router;

import java.util.List;

@Route(path = "/org/OrgWaitTaskActivity")
public class OrgWaitTaskActivity extends ZTBBaseListActivity<OrgReviewApplyPresenter, OrgWaitTaskBean> implements WaitTaskView {

    /**
     * "00" selects the pending list; the history screen is opened with "01". The same value picks
     * the title and is given to the adapter.
     */
    @Autowired
    String type;
    @Autowired
    String orgId;
    /**
     * Sent with every audit and take-back request; taken from the intent, and null when it was not
     * supplied.
     */
    @Autowired
    OrgInfoBean orgInfo;
    private ActivityWaitTaskBinding binding;

    @Override
    protected String getTitleText() {
        return "00".equals(type) ? getString(com.norvatro.appsign.org.R.string.org_approval) : getString(com.norvatro.appsign.org.R.string.org_approval_record);
    }

    @Override
    public void showWaitTasks(List<OrgWaitTaskBean> list) {
        bindListData(list);
    }

    @Override
    public void showWaitTasksEmpty() {
        refreshFirstPage();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is built with the same type as the screen.
        OrgWaitTaskAdapter orgWaitTaskAdapter = new OrgWaitTaskAdapter(type);
        return orgWaitTaskAdapter;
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the activity's adapter field. ClickThrottle drops a tap
                // that follows another too quickly, so one tap submits once. Child views other
                // than the three button ids are ignored.
                OrgWaitTaskBean item = (OrgWaitTaskBean) OrgWaitTaskActivity.this.adapter.getItem(position);
                if (view.getId() == com.norvatro.appsign.org.R.id.tvAgree) {
                    if (!ClickThrottle.isRapidClick()) {
                        approveOrRefuse(item, true);
                    }
                } else   if (view.getId() == com.norvatro.appsign.org.R.id.tvRefuse) {
                    if (!ClickThrottle.isRapidClick()) {
                        approveOrRefuse(item, false);
                    }
                } else   if (view.getId() == com.norvatro.appsign.org.R.id.tvTakeBack) {
                    if (!ClickThrottle.isRapidClick()) {
                        takeBack(item);
                    }
                }
            }

        });
    }

    @Override
    protected void bindViews() {
        // Only the pending list ("00") gets the history icon and its click handler.
        if ("00".equals(type)) {
            //历史
            getTitleBar().getRightImageView().setImageResource(R.mipmap.icon_history);
            getTitleBar().getRightImageView().setOnClickListener(this::openHistory);
        }
    }

    @Override
    protected void loadData(int page) {
        // page comes from the base list class; orgId and type are forwarded unchanged.
        mPresenter.loadWaitTasks(orgId, type, page);
    }

    @Override
    protected View getContentView() {
        binding = ActivityWaitTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgReviewApplyPresenter(new OrgReviewApplyModel(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*同意或拒绝*/
    private void approveOrRefuse(OrgWaitTaskBean item, boolean approve) {
        // Approval is submitted immediately, with no dialog and no loading indicator. Refusal
        // first asks for confirmation, then shows loading and submits with approve false.
        if (approve) {
            mPresenter.submitAuditRequest(orgInfo, item.getWaitTaskId(), approve);
        } else {
            //拒绝需要提示弹窗
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(com.norvatro.appsign.org.R.string.org_sure_refuse_apply)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoading();
                            mPresenter.submitAuditRequest(orgInfo, item.getWaitTaskId(), approve);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show();
        }
    }

    private void openHistory(View v) {
        // Opens this same activity in record mode ("01"); only orgId and type are passed, so
        // orgInfo is not forwarded.
        Router.getInstance().build("/org/OrgWaitTaskActivity")
                .withString("orgId", orgId)
                .withString("type", "01")
                .navigation();
    }


    private void takeBack(OrgWaitTaskBean item) {
        // Take-back proceeds only after the dialog is confirmed, and then calls loadAuthStatus
        // with the task id and orgInfo.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(com.norvatro.appsign.org.R.string.org_sure_take_back)
                .setMessage(com.norvatro.appsign.org.R.string.org_sure_take_back_tips)
                .setPositiveButton(com.norvatro.appsign.org.R.string.org_take_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.loadAuthStatus(item.getWaitTaskId(), orgInfo);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

}
