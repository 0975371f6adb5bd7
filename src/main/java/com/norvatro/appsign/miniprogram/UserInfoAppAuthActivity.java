/*
 * Shows a full-width authorization sheet anchored to the bottom of the screen, for an app record
 * passed in the intent. The sheet displays the user data that authType selects: 1 a masked phone,
 * 2 real name and ID number, 3 a general section, 4 the avatar. Allow appends the app's id to a
 * comma-separated preference list keyed by authType and posts uni_auth_ok. Cancel posts
 * uni_auth_cancel. Both then close the screen.
 */
package com.norvatro.appsign.miniprogram;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import event.EventMessage;
import event.EventBusHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import app.ImageLoader;

import app.storage.PrefsUtil;
import com.norvatro.appsign.utils.StringUtils;

import databinding.ActivityUserInfoAppAuthBinding;

/**
 * 获取用户信息授权弹窗
 */
@Route(path = "/miniprogram/UserInfoAppAuthActivity")
public class UserInfoAppAuthActivity extends AppCompatActivity {


    private ActivityUserInfoAppAuthBinding binding;
    private int authType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoAppAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window is resized after setContentView, taking the full screen width and only the
        // height its content needs, and is pinned to the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initViews();
    }


    ApplicationCenterBean.Records appData ;
    private void initViews() {
        // With no extra, the type defaults to 1, the phone view.
        authType = getIntent().getIntExtra("authType", 1);
        // The record must be present in the intent, since its name and icon are read at once.
        appData = (ApplicationCenterBean.Records) getIntent().getSerializableExtra("appData");
        binding.tvAppName.setText(appData.getServiceName());
        ImageLoader.getInstance().displayUrl(this, appData.getOutServiceIcon().getFileUrl(), binding.ivAppIcon);
        // Any type outside 1 to 4 shows none of the data sections, only the app name and icon.
        if (authType == 1) {
            binding.tvPhone.setText(StringUtils.maskMiddle(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getPhone()));
            binding.layoutPhone.setVisibility(View.VISIBLE);
        } else if (authType == 2) {
            binding.layoutIdentity.setVisibility(View.VISIBLE);
            binding.tvRealName.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName());
            binding.tvIdNumber.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getIdNumber());
        } else if (authType == 3) {
            binding.layoutGeneral.setVisibility(View.VISIBLE);
        } else if (authType == 4) {
            ImageLoader.getInstance().displayUrlWithPlaceholder(this, ZTBServiceProvider.getInstance().getUserService().getUserInfo().getHeadPortrait(), binding.ivHeader, R.mipmap.icon_default_header);
            binding.layoutHeader.setVisibility(View.VISIBLE);
        }
        binding.btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference key includes the type, so each type keeps its own list; for
                // example, authType 2 reads "sp_miniprogram_auth2".
                String authCache = PrefsUtil.getString(UserInfoAppAuthActivity.this, "sp_miniprogram_auth"+authType);
                if (!TextUtils.isEmpty(authCache)) {
                    authCache = authCache + ",";
                }
                // A comma goes in only when something is already stored, so "a1" plus id b2 gives
                // "a1,b2", and an empty value gives "b2". Repeated allows for the same app append
                // its id again.
                authCache = authCache + appData.getId();
                PrefsUtil.putString(UserInfoAppAuthActivity.this, "sp_miniprogram_auth"+authType, authCache);
                EventBusHelper.getInstance().post(new EventMessage("uni_auth_ok", null));
                finish();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not touch the stored list.
                EventBusHelper.getInstance().post(new EventMessage("uni_auth_cancel", null));
                finish();
            }
        });
    }
}
