/*
 * Shows one member's profile inside an organization, loaded by the org id from the injected
 * orgInfo and the injected userId each time the page resumes. showMemberInfo fills the text and
 * tags from the member's "01" flags. It also decides which action buttons appear and what they
 * say, combining the member's permission flags with the role flags held in orgInfo. The manager
 * buttons open the set-manager page with fromType and isTransform values worked out from those
 * same flags at click time. An EventBus handler sets isOrgManager to "00" in the shared orgInfo
 * when a "changedOrgManager" event arrives, so later label choices and isTransform values use the
 * new flag.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import app.org.binding.MemberInfoBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;
import com.norvatro.appsign.org.mvp.model.OrgMemberInfoModel;
import com.norvatro.appsign.org.mvp.presenter.OrgMemberInfoPresenter;

import app.ImageLoader;
import app.util.ClickThrottle;
import app.org.api2.MemberView;
import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织成员架构 - 成员信息
 */
@Route(path = "/org/OrgMemberInfoActivity")
public class OrgMemberInfoActivity extends ZTBBaseLoadingPageActivity<OrgMemberInfoPresenter> implements MemberView {



    /**
     * Marked for ARouter injection. Its org id keys the load and delete calls, and its role flags
     * drive the button labels and isTransform values. The event handler changes it in place.
     */
    @Autowired
    OrgInfoBean orgInfo;

    @Autowired
    String userId;

    private MemberInfoBinding binding;
    /**
     * Copied from the last loaded member and used only by the dial action, so it is null until
     * showMemberInfo runs.
     */
    private String phone;

    /**
     * Kept so that both manager buttons can pass the loaded member to the set-manager page as
     * orgUserInfo.
     */
    OrgMemberInfoBean memberInfo;

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.org.R.string.org_member_info);
    }

    @Override
    protected void onPageResumed() {
        super.onPageResumed();
        initData();
    }

    @Override
    public void showMemberInfo(OrgMemberInfoBean user) {
        this.memberInfo = user;
        binding.userNameText.setText(user.getRealName());
        phone = user.getPhone();
        binding.phoneText.setText(user.getPhone());

        binding.legalTag.setVisibility("01".equals(user.getOrgLegal()) ? View.VISIBLE : View.GONE);
        binding.managerTag.setVisibility("01".equals(user.getOrgManager()) ? View.VISIBLE : View.GONE);
        binding.departManagerTag.setVisibility("01".equals(user.getGroupManager()) ? View.VISIBLE : View.GONE);

        binding.groupText.setText(user.getGroupName());
        binding.groupManagerText.setText(user.getGroupManagerName());
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, user.getHeadPortrait(), binding.avatarImage, R.mipmap.icon_default_header);
        // The delete button is always hidden when the viewed userId matches the signed-in user's
        // id. For anyone else it follows the member's canDelete flag.
        if (ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId()
                .equals(userId)) {
            binding.deleteButton.setVisibility(View.GONE);
        } else {
            binding.deleteButton.setVisibility("01".equals(user.getCanDelete()) ? View.VISIBLE : View.GONE);
        }
        // Example: if canSetOrgManager is "01" and orgInfo's isOrgLegal is "01", the button reads
        // set-main-manager. If isOrgLegal is any other value, it reads transfer-main-manager.
        if ("01".equals(user.getCanSetOrgManager())) {
            binding.orgManagerButton.setVisibility(View.VISIBLE);
            if ("01".equals(orgInfo.getIsOrgLegal())) {
                binding.orgManagerButton.setText(com.norvatro.appsign.org.R.string.org_set_main_manager);
            } else {
                binding.orgManagerButton.setText(com.norvatro.appsign.org.R.string.org_transfer_main_manager);
            }
        } else {
            binding.orgManagerButton.setVisibility(View.GONE);
        }
        if ("01".equals(user.getCanSetGroupManager())) {
            binding.groupManagerButton.setVisibility(View.VISIBLE);
            // A legal representative or org manager gets the set-manager label. Anyone else gets
            // the transfer label only when orgInfo's group id equals the member's group id.
            // Otherwise the button is made visible without its text being changed here.
            if ("01".equals(orgInfo.getIsOrgLegal()) || "01".equals(orgInfo.getIsOrgManager())) {
                binding.groupManagerButton.setText(com.norvatro.appsign.org.R.string.org_set_manager);
            } else {
                if (orgInfo.getGroupId().equals(user.getGroupId())) {
                    binding.groupManagerButton.setText(com.norvatro.appsign.org.R.string.org_transfer_manager);
                }
            }
        } else {
            binding.groupManagerButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getContentView() {
        binding = MemberInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgMemberInfoPresenter(new OrgMemberInfoModel(), this);
    }

    @Override
    public void initData() {
        // This depends on orgInfo having been injected, because its org id and the injected userId
        // together select the member.
        mPresenter.loadMemberInfo(orgInfo.getOrgId(), userId);
    }

    @Override
    public void initListener() {
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle drops rapid repeat taps, so the remove dialog opens once per
                // burst.
                if (!ClickThrottle.isRapidClick()) {
                    showRemoveMemberDialog();
                }
            }
        });
        binding.groupManagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isRapidClick()) {
                    // For group manager, fromType is 0. isTransform is 0 when orgInfo marks the
                    // user as legal representative or org manager, and 1 otherwise.
                    ARouter.getInstance()
                            .build("/org/OrgSetManagerActivity")
                            .withInt("fromType", 0)
                            .withInt("isTransform", "01".equals(orgInfo.getIsOrgLegal())
                                    || "01".equals(orgInfo.getIsOrgManager()) ? 0 : 1)
                            .withSerializable("orgInfo", orgInfo)
                            .withSerializable("orgUserInfo", memberInfo)
                            .navigation();
                }
            }
        });
        binding.orgManagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isRapidClick()) {
                    // For org manager, fromType is 1. isTransform is 0 only for a legal
                    // representative, so an org manager who is not legal gets 1.
                    ARouter.getInstance()
                            .build("/org/OrgSetManagerActivity")
                            .withInt("fromType", 1)
                            .withInt("isTransform", "01".equals(orgInfo.getIsOrgLegal()) ? 0 : 1)
                            .withSerializable("orgInfo", orgInfo)
                            .withSerializable("orgUserInfo", memberInfo)
                            .navigation();
                }
            }
        });
        binding.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dials the phone stored by the last showMemberInfo and has no throttle
                // check.
                PhoneUtils.dial(phone);
            }
        });
        binding.operationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/org/OrgOperationRecordActivity")
                        .navigation();
            }
        });
    }

    private void showRemoveMemberDialog() {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(com.norvatro.appsign.org.R.string.org_sure_remove)
                .setMessage(com.norvatro.appsign.org.R.string.org_remove_tips)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete runs only after confirmation, with the same org id and userId
                        // used for loading.
                        mPresenter.deleteMember(orgInfo.getOrgId(), userId);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    public void initView() {
        // This only registers the empty-state image and text with the base page. Nothing in this
        // class shows it.
        showEmptyState(R.mipmap.widget_img_page_empty, getString(com.norvatro.appsign.org.R.string.org_permission_granted));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        if ("changedOrgManager".equals(event.getType())) {
            // When the org manager changes, the local copy drops its manager flag, so the resume
            // reload rebuilds button labels without the org-manager case.
            orgInfo.setIsOrgManager("00");
        }
    }

    @Override
    public boolean useEventBus() {
        // Opts in to EventBus, which the onEventBus subscription needs to receive events.
        return true;
    }
}
