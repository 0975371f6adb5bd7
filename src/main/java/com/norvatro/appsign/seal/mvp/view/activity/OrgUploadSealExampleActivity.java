/*
 * Shows a full-screen example page whose only action is the back icon, which finishes the
 * activity. initView switches off light status-bar mode and pads the header down by the status bar
 * height.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.utils.StatusBarUtil;

import app.seal.binding.UploadExampleBinding;

@Route(path = "/seal/OrgUploadSealExampleActivity")
public class OrgUploadSealExampleActivity extends ZTBBaseActivity {
    UploadExampleBinding binding;

    @Override
    public void initContract() {

    }

    @Override
    public void initListener() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarLightMode(this, false);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // The activity draws full screen, so without this top padding the header would sit under
        // the status bar.
        binding.headerLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected View getContentView() {
        binding = UploadExampleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
