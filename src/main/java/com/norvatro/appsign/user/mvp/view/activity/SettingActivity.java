/*
 * Settings screen that lists linked third-party accounts, logs out, checks for updates and opens
 * the related sub-screens. Tapping an account's bind switch either starts a WeChat login or asks
 * to confirm an unbind. The tapped switch is kept in a field so that the dialog listeners and the
 * EventBus WeChat callback can later update or revert it. Presenter callbacks reload the account
 * list after any binding change, and on logout they clear web and user data before restarting at
 * login. initView must run before initListener, because the adapter is created there.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.Switch;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xuexiang.xupdate.entity.UpdateError;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.http.update.ZTBUpdateManager;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.ThirdAccountBean;
import com.norvatro.appsign.user.mvp.model.SettingModel;
import com.norvatro.appsign.user.mvp.presenter.SettingPresenter;
import com.norvatro.appsign.user.mvp.view.adpter.ThirdAccountAdapter;

import java.util.List;

import app.AppHelper;
import app.WeChatShare;

import app.user.binding.SettingBinding;

import app.ui.contract.AccountBindingView;

import app.util.ClickThrottle;
import app.storage.PrefsUtil;
import app.logging.LogManager;

import event.EventMessage;
import cache.UserInfoCache;
import router.Router;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * <p>
 * 描    述：系统设置
 * <p>
 */
@Route(path = "/my/SettingActivity")
public class SettingActivity extends ZTBBaseLoadingPageActivity<SettingPresenter> implements AccountBindingView {


    /**
     * The switch the user last tapped. It is read by getWXCode, by the unbind dialog listeners
     * through getBindSwitch, and is passed to the presenter calls.
     */
    private Switch bindSwitch;

    /**
     * Type of the account row last tapped; it is set and checked only inside
     * handleBindSwitchClick.
     */
    private String currentAccountType;

    private SettingBinding binding;

    private ZTBUpdateManager updateManager;

    private ThirdAccountAdapter thirdAccountAdapter;

    private void handleBindSwitchClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Only clicks on the row's switch child react, and rapid repeat clicks are dropped by
        // ClickThrottle.
        if (view.getId() == R.id.switchBind && !ClickThrottle.isRapidClick())
        {
            bindSwitch = (Switch) view;
            currentAccountType = thirdAccountAdapter.getData().get(position).getType();
            // Only types containing WECHAT_OPEN are handled; taps on any other account type do
            // nothing beyond storing the switch and type.
            if (currentAccountType.contains("WECHAT_OPEN"))
            {
                // Status "00" starts a WeChat login, whose result comes back later through
                // getWXCode; any other status opens the unbind confirmation.
                if ("00".equals(thirdAccountAdapter.getData().get(position).getStatus()))
                {
                    WeChatShare.getInstance().loginWithWeChat(this);
                } else
                {
                    // Confirm runs UnbindConfirmListener, which shows loading and asks the
                    // presenter to unbind. Cancel runs BindSwitchRevertListener, which sets the
                    // switch back to checked.
                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle(getString(R.string.user_unbind_wx_account))
                            .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), new UnbindConfirmListener(this))
                            .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), new BindSwitchRevertListener(this))
                            .show();
                }
            }
        }
    }

    /**
     * Positive-button handler of the logout dialog; the loading state stays until the presenter
     * answers, for example through onLogoutSuccess.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which)
    {
        showLoading();
        mPresenter.logout();
    }

    private void onUpdateError(UpdateError e)
    {
        // Codes 4000 and 4001 each have their own message; every other error code shows the
        // already-latest-version text.
        if (e.getCode() == 4000)
        {
            showMessage(getString(com.norvatro.appsign.common.R.string.update_fail_tips));
        } else if (e.getCode() == 4001)
        {
            showMessage(getString(com.norvatro.appsign.common.R.string.update_need_permission));
        } else
        {
            showMessage(getString(R.string.user_latest_version_now));
        }
    }

    private void onViewClick(View view)
    {
        if (view.getId() == R.id.tvLogout)
        {
            // The positive button runs onLogoutConfirmed, which calls logout; the negative button
            // only dismisses.
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle(getString(R.string.user_logout) + "？")
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), this::onLogoutConfirmed, ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common))
                    .setNegativeButton(getString(R.string.user_think_again), null)
                    .show();
        } else if (view.getId() == R.id.rlAboutUs)
        {
            Router.getInstance().build("/my/AboutUsActivity").navigation();
        } else if (view.getId() == R.id.llVersionUpdate)
        {
            updateManager.update(this::onUpdateError);
        } else if (view.getId() == R.id.rlUploadLog)
        {
            Router.getInstance().build("/my/UploadLogActivity").navigation();
        } else if (view.getId() == R.id.llCancelAccount)
        {
            Router.getInstance().build("/my/CancelAccountActivity").navigation();
        } else if (view.getId() == R.id.llModifyPhone)
        {
            Router.getInstance().build("/user/ModifyPhoneActivity")
                    .withInt("fromType", 2)
                    .navigation();
        }
    }

    @Override
    protected String getTitleText()
    {
        return getString(R.string.user_setting);
    }

    @Override
    public void onLogoutSuccess()
    {
        showMessage(getString(R.string.user_exit_success));
        // Removes all cookies, flushes the store and drops session cookies, then deletes the
        // WebView databases and web storage, so nothing from the old session stays in the WebView.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        CookieManager.getInstance().removeSessionCookies(null);
        mContext.deleteDatabase("webview.db");
        mContext.deleteDatabase("webviewCache.db");
        WebStorage.getInstance().deleteAllData();
        // Blanks the saved token and clears the cached user before navigating, so the login screen
        // starts with no stored session.
        PrefsUtil.putString(SettingActivity.this, "sp_user_token", "");

        UserInfoCache.getInstance().clearUserInfo(this);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from login cannot
        // return to this settings screen.
        Router.getInstance().build("/user/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void onBindingChanged()
    {
        // Any bind or unbind result reloads the account list, which then reaches showBoundAccounts
        // and refreshes the switch states.
        mPresenter.loadThirdAccounts();
    }

    @Override
    protected View getContentView()
    {
        binding = SettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXCode(EventMessage message)
    {
        // Only wxLogin events are handled here; the errCode decides the branch.
        if ("wxLogin".equals(message.getType()))
        {
            final Bundle bundle = message.getBundle();
            int errCode = bundle.getInt("errCode");
            String wxCode = bundle.getString("wxCode");

            switch (errCode)
            {
                // Any errCode other than 0, -2 or -4 matches no case, and the switch is left
                // unchanged.
                case 0:
                    LogManager.logInfo("微信登录获取code成功");
                    showLoading();
                    // The code is sent with the stored switch, so the presenter can update that
                    // same switch when it gets the result.
                    mPresenter.bindThirdAccount(wxCode, "WECHAT_OPEN", bindSwitch);
                    break;
                case -2:
                    LogManager.logInfo("微信登录用户取消");
                    showMessage(getString(R.string.user_bind_wx_cancel));
                    // The login failed, so the switch is unchecked to show the account as still
                    // unlinked.
                    bindSwitch.setChecked(false);
                    break;
                case -4:
                    LogManager.logInfo("微信登录发送请求被拒绝");
                    showMessage(getString(R.string.user_bind_wx_refuse));
                    bindSwitch.setChecked(false);
                    break;
            }
        }
    }

    @Override
    public boolean useEventBus()
    {
        return true;
    }

    @Override
    public void initContract()
    {
        mPresenter = new SettingPresenter(new SettingModel(), this);
    }

    @Override
    public void initData()
    {
        // The update manager is created here and later used by the version-update click.
        updateManager = new ZTBUpdateManager(mContext, false);
        binding.tvVersion.setText(AppHelper.getVersionName(BaseApplication.getContext()));
        mPresenter.loadThirdAccounts();
    }

    @Override
    public void initListener()
    {
        // thirdAccountAdapter is assigned in initView, so this call needs initView to have run
        // first.
        thirdAccountAdapter.setOnItemChildClickListener(this::handleBindSwitchClick);

        // One shared debounced listener serves all six views; onViewClick picks the action by view
        // id.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvLogout,
                        binding.rlAboutUs,
                        binding.llVersionUpdate,
                        binding.rlUploadLog,
                        binding.llCancelAccount,
                        binding.llModifyPhone},
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onViewClick(v);
                    }
                });


    }

    @Override
    public void initView()
    {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and gets its data when loadThirdAccounts, started in initData,
        // calls showBoundAccounts.
        thirdAccountAdapter = new ThirdAccountAdapter();
        binding.recycler.setAdapter(thirdAccountAdapter);
        showContent();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void showBoundAccounts(List<ThirdAccountBean> data)
    {
        thirdAccountAdapter.setNewData(data);
    }

    /**
     * 供对话框监听器读取当前操作的开关
     */
    static Switch getBindSwitch(SettingActivity activity)
    {
        // Static accessor so UnbindConfirmListener and BindSwitchRevertListener, in the same
        // package, can reach the private switch field.
        return activity.bindSwitch;
    }
}
