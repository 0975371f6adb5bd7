/*
 * Shows an invite page for the organization passed in as orgInfo and offers ways to send the
 * invite on. initData fills in the org and group names and asks the presenter to load invite info
 * by org ID. The presenter answers through showInviteInfo, which stores the result and shows a QR
 * image. That image is either decoded from Base64 or requested from the presenter, which delivers
 * it through showInviteQrCode. The page stays in the empty state set by initView until
 * showInviteInfo calls showContent. Saving captures the llMain view once the storage permission is
 * granted, and the WeChat buttons share either that capture or a web link from the loaded invite
 * info.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import app.org.binding.ActivityInviteMemberBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBInputDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgInviteInfoBean;
import com.norvatro.appsign.org.mvp.model.OrgInviteMemberModel;
import com.norvatro.appsign.org.mvp.presenter.OrgInviteMemberPresenter;

import app.org.api2.OrgInviteView;

import app.AppHelper;
import app.PermissionHelper;
import app.WeChatShare;

import app.util.ClickThrottle;
import app.ImageLoader;

@Route(path = "/org/OrgInviteMemberActivity")
public class OrgInviteMemberActivity extends ZTBBaseLoadingPageActivity<OrgInviteMemberPresenter> implements OrgInviteView {

    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Assigned only in getContentView; every other method reaches the views through it.
     */
    ActivityInviteMemberBinding binding;
    /**
     * Null until showInviteInfo runs; the WeChat link share reads its share link from here.
     */
    OrgInviteInfoBean inviteInfo;

    @Override
    public void initData() {
        binding.tvOrgName.setText(orgInfo.getOrgName());
        // The %s%s format joins the localized label and the group name with nothing between them.
        binding.tvOrgDepart.setText(String.format("%s%s", getString(R.string.org_group_name_colon), orgInfo.getGroupName()));
        // The answer comes back through showInviteInfo.
        mPresenter.loadInviteInfo(orgInfo.getOrgId());
    }

    @Override
    public void initContract() {
        mPresenter = new OrgInviteMemberPresenter(new OrgInviteMemberModel(), this);
    }

    @Override
    public void initView() {
        showEmptyState(com.norvatro.appsign.common.R.mipmap.widget_img_page_empty, getString(R.string.org_permission_granted));
    }

    @Override
    public void initListener() {
        binding.btnSaveImage.setOnClickListener(v -> {
            // Taps that ClickThrottle reports as rapid return before any permission request is
            // made.
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            requestStoragePermission();
        });

        binding.btnApp.setOnClickListener(v -> {
            new ZTBInputDialog.InputBuilder(mContext)
                    .setTitle(R.string.org_select_inviter)
                    .setHint(R.string.org_enter_inviter_phone)
                    .setPositiveButton(R.string.org_send_invitation, new ZTBInputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String inputStr) {

                        }
                    })
                    .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                    .show2();
        });

        // "01" makes shareInvite send the captured llMain image to WeChat instead of saving it.
        binding.btnShareImage.setOnClickListener(v -> shareInvite("01"));
        binding.btnDd.setOnClickListener(v -> showMessage(getString(R.string.org_being_activated)));
        binding.btnWx.setOnClickListener(v -> {
            // The app logo bitmap goes with the web link. The description joins the user's real
            // name, the invite text, and the org name followed directly by the group name, with
            // non-breaking spaces separating the first three parts.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    com.norvatro.appsign.common.R.mipmap.logo);
            WeChatShare.getInstance().shareWebpage(mContext, bitmap, 0, inviteInfo.getShareLink(),
                    getString(R.string.org_join_invitation),
                    ZTBServiceProvider.getInstance().getUserService().getUserInfo()
                            .getRealName() + "\u00a0" + getString(R.string.org_Invite_you) + "\u00a0" + orgInfo.getOrgName() + orgInfo.getGroupName());
        });
    }

    @Override
    protected View getContentView() {
        binding = ActivityInviteMemberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_add_members);
    }


    @Override
    public void showInviteInfo(OrgInviteInfoBean inviteInfo) {
        this.inviteInfo = inviteInfo;
        // A non-empty Base64 QR string is decoded straight into the image view. Otherwise the
        // presenter builds the code from the raw QR info and delivers it later through
        // showInviteQrCode.
        if (!TextUtils.isEmpty(inviteInfo.getQrInfoBase64())) {
            byte[] bytes = com.blankj.utilcode.util.EncodeUtils.base64Decode(this.inviteInfo.getQrInfoBase64());
            binding.ivQrcode.setImageBitmap(com.blankj.utilcode.util.ImageUtils.bytes2Bitmap(bytes));
        } else {
            mPresenter.generateQrCode(inviteInfo.getQrInfo());
        }
        // Runs in both branches, so the page can appear before a generated QR bitmap has arrived.
        showContent();
    }

    @Override
    public void showInviteQrCode(Bitmap bitmap) {
        binding.ivQrcode.setImageBitmap(bitmap);
    }

    /**
     * 分享邀请界面或保存邀请图片
     *
     * @param shareType "01" 分享邀请图片，其它为保存邀请图片
     */
    public void shareInvite(String shareType) {
        // Only the exact string "01" shares the llMain capture to WeChat. Any other value, null
        // included, hands the capture to the presenter to save.
        if ("01".equals(shareType)) {
            WeChatShare.getInstance().shareImage(mContext, ImageLoader.getInstance().captureView(binding.llMain), 0);
        } else {
            mPresenter.saveQrImage(ImageLoader.getInstance().captureView(binding.llMain));
        }
    }

    /**
     * 邀请码保存所需要的权限申请
     */
    private void requestStoragePermission() {
        // Saving runs only after the write-storage permission is granted, through shareInvite with
        // "02". A denial goes to AppHelper.checkPermission with the same permission name.
        PermissionHelper.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                shareInvite("02");
            }

            @Override
            public void onDenied() {
                AppHelper.checkPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
    }
}
