/*
 * Shows an invitation to join an organization. It uses the inviteInfo passed in by the router, or,
 * when none was passed, loads the invite whose id is kept in AppSession. Each InviteView callback
 * sets the hint, the button text and the button action for one invite state, and replaces any
 * earlier click listener. The two apply callbacks build a minimal OrgInfoBean with only name, id
 * and code, then call checkReviewStatus with "00" or "01" as the last argument. The page runs in
 * full-screen mode and uses the layout's own title bar instead of the base one.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;

import app.org.binding.ReceiveInviteBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgReceiveInviteModel;
import com.norvatro.appsign.org.mvp.presenter.OrgReceiveInvitePresenter;

import app.org.api2.InviteView;
import session.AppSession;

/**
 * 查看邀请详情
 */
@Route(path = "/org/OrgReceiveInviteActivity")
public class OrgReceiveInviteActivity extends ZTBBaseLoadingPageActivity<OrgReceiveInvitePresenter> implements InviteView {


    /**
     * Marked for ARouter injection, and it may be absent. In that case initData falls back to the
     * session's invite id.
     */
    @Autowired
    OrgReceiveInviteInfoBean inviteInfo;

    ReceiveInviteBinding binding;

    @Override
    protected String getTitleText() {
        // The base title is null because initView hides the base title bar and the layout's own
        // bar is used instead.
        return null;
    }

    @Override
    protected void onPageResumed() {
        // The invite is loaded or handled again on every resume, so the shown state reflects the
        // latest result.
        initData();
    }

    @Override
    public void showInviteRejected(OrgReceiveInviteInfoBean bean) {
        // Only the inviter, organization and group lines are filled here, and the hint and button
        // are left as they were. These three fields are the only ones set from the bean in this
        // class.
        binding.userNameText.setText(bean.getInviterUserName());
        binding.orgNameText.setText(bean.getOrgName());
        // The group line is the colon-ended label followed directly by the inviter's group name,
        // joined by %s%s with nothing in between.
        binding.orgDepartText.setText(String.format("%s%s", getString(R.string.org_group_name_colon), bean.getInviterOrgGroupName()));
    }

    @Override
    public void showInviteExpired(OrgReceiveInviteInfoBean info) {
        binding.hintText.setText(R.string.org_whether_join);
        binding.commitButton.setText(getString(com.norvatro.appsign.common.R.string.apply_now));
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgInfoBean orgInfo = new OrgInfoBean();

                orgInfo.setOrgName(info.getOrgName());
                orgInfo.setOrgId(info.getOrgId());
                orgInfo.setOrgCode(info.getOrgCode());

                // The listener captures this callback's info. The invite's org and inviter ids go
                // to checkReviewStatus with "00", while the accepted-state button sends "01".
                mPresenter.checkReviewStatus(info.getInviterUserId(), info.getInviterOrgGroupId(), info.getOrgId(), orgInfo, "00");
            }
        });
    }

    @Override
    public void showInviteAccepted(OrgReceiveInviteInfoBean info) {
        // The two placeholders are filled in order with the user's current group name and the
        // inviter's group name.
        binding.hintText.setText(String.format(getString(R.string.org_already_join_replace), info.getUserOrgGroupName(), info.getInviterOrgGroupName()));
        binding.commitButton.setText(getString(com.norvatro.appsign.common.R.string.apply_now));
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgInfoBean orgInfo = new OrgInfoBean();

                orgInfo.setOrgName(info.getOrgName());
                orgInfo.setOrgId(info.getOrgId());
                orgInfo.setOrgCode(info.getOrgCode());
                // This is the same request as the other apply button, differing only in the final
                // "01" argument.
                mPresenter.checkReviewStatus(info.getInviterUserId(), info.getInviterOrgGroupId(), info.getOrgId(), orgInfo, "01");
            }
        });
    }

    @Override
    public void showInviteDetail(OrgReceiveInviteInfoBean bean) {
        binding.hintText.setText(R.string.org_already_join_group);
        binding.commitButton.setText(getString(com.norvatro.appsign.common.R.string.finish));
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This state needs no further action, so the button just closes the page.
                finish();
            }
        });
    }

    @Override
    public void showInviteRevoked(OrgReceiveInviteInfoBean bean) {
        binding.hintText.setText(R.string.org_not_real_name);
        binding.commitButton.setText(R.string.org_now_real_name);
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hands control to the user service's checkLogin with this page's
                // context. What follows is up to that service.
                ZTBServiceProvider.getInstance().getUserService().checkLogin(mContext);
            }
        });
    }

    @Override
    protected View getContentView() {
        binding = ReceiveInviteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgReceiveInvitePresenter(new OrgReceiveInviteModel(), this);
    }

    @Override
    public void initData() {
        // The injected bean takes precedence. The session's invite id is used only when nothing
        // was passed in.
        if (null == inviteInfo) {
            mPresenter.loadInviteInfo(AppSession.getInstance().getInviteId());
        } else {
            mPresenter.handleInviteInfo(inviteInfo);
        }
    }

    @Override
    public void initView() {
        // Full-screen mode is on, so the layout's own title bar gets a transparent background.
        getTitleBar().setVisibility(View.GONE);
        binding.titleBar.setBgColor(com.norvatro.appsign.common.R.color.trans);
        binding.titleBar.adjustStatusBarHeight();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        // Returning true turns on the full-screen mode that initView adapts the layout's title bar
        // to.
        return true;
    }
}
