/*
 * Shows the screen that follows a successful identity check and steers the user toward
 * organization certification. getContentView inflates the binding, initData builds the tip text
 * and initListener routes the three buttons through onClick. Both the join row and the dialog's
 * confirm button open the organization register guide. The page also closes itself when a
 * "close_auth_success" event arrives on the event bus, so another screen can dismiss it after the
 * user finishes elsewhere.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.common.widget.dialog.ZTBHintDialog;
import com.norvatro.appsign.user.R;

import app.user.binding.AuthSuccessBinding;

import commonview.AboutUsView;

/**
 * 认证成功页
 */

@Route(path = "/user/AuthSuccessActivity")
public class AuthSuccessActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    private AuthSuccessBinding binding;

    @Override
    public boolean useEventBus() {
        // Returning true opts into the base class's event bus handling, which is what lets
        // onEventBusDispose receive the close message.
        return true;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected View getContentView() {
        binding = AuthSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onEventBusDispose(String message, Bundle data) {
        // The isDestroyed check keeps a late event from calling finish on an activity that has
        // already been torn down.
        if ("close_auth_success".equals(message) && !isDestroyed()) {
            finish();
        }
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        // Builds the tip from three string pieces in order; only the middle piece, the
        // certification wording, gets the common blue colour, because setForegroundColor applies
        // to the span appended just before it.
        SpanUtils.with(binding.tvTips)
                .append(getString(R.string.user_org_handle_cert_please))
                .append(getString(com.norvatro.appsign.common.R.string.org_cert))
                .setForegroundColor(getColor(com.norvatro.appsign.common.R.color.blue_common))
                .append(getString(R.string.user_org_handle_cert_first))
                .create();
    }

    @Override
    public void initListener() {
        binding.llJoinOrg.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
        binding.tvHandlePersonCert.setOnClickListener(this);
    }

    @Override
    public void initView() {
        showContent();
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the id checks below then pick one of the three
        // buttons this page registers.
        super.onClick(v);
        if (v.getId() == R.id.llJoinOrg) {
            ARouter.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
        } else if (v.getId() == R.id.tvFinish) {
            // Finishing does not leave at once: the dialog offers a second chance to create or
            // join an organization, and only the "later" button actually closes the page.
            new ZTBHintDialog.HintBuilder(mContext)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.tips))
                    .setMessage(getString(R.string.user_org_handle_cert_please_create_join))
                    .setTip(getString(R.string.user_org_auth_fast))
                    .setConfirmButton(getString(com.norvatro.appsign.common.R.string.create_join), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ARouter.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
                        }
                    })
                    .setCancelButton(getString(com.norvatro.appsign.common.R.string.wait_later), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
        } else if (v.getId() == R.id.tvHandlePersonCert) {
            // Passing null as the positive listener means the button just dismisses the alert; no
            // action follows.
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(getString(R.string.user_handle_person_cert))
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), null)
                    .show();
        }
    }
}
