/*
 * Full-screen screen with a back button that shows one of two example images, chosen by the routed
 * exampleType value.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import app.org.binding.CheckExampleBinding;
import commonview.AboutUsView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.utils.StatusBarUtil;

@Route(path = "/org/OrgCheckExampleActivity")
public class OrgCheckExampleActivity extends ZTBBaseActivity<CommonPresenter> implements AboutUsView {
    private CheckExampleBinding binding;

    /**
     * Filled from the intent before initView reads it, so only 1 selects the licence example and
     * any other value, including the default 0, selects the auth example.
     */
    @Autowired
    int exampleType;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = CheckExampleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void initView() {
        // Passing false means the status bar is not switched to light mode, which would draw dark
        // icons.
        BarUtils.setStatusBarLightMode(this, false);
        // 全屏模式下标题栏下移状态栏的高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // The header is 44 dp tall. Setting its top margin to the status bar height replaces
        // whatever layout params the binding gave it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(44.0F));
        params.setMargins(0, statusBarHeight, 0, 0);
        binding.llHeader.setLayoutParams(params);

        if (exampleType == 1) {
            binding.ivExample.setImageResource(R.mipmap.org_icon_license_example);
        } else {
            binding.ivExample.setImageResource(R.mipmap.org_auth_example);
        }
    }
}
