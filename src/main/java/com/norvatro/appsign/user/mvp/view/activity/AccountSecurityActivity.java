/*
 * Runs the account security screen: a list of linked third-party accounts with a bind switch on
 * each row, plus links to log upload, account cancellation and phone change. onResume asks the
 * presenter for the account list, which comes back through showThirdAccounts into the adapter.
 * Switching on an unbound WeChat row starts a WeChat login. The result arrives as a "wxLogin"
 * EventBus message, and a success code is passed to the presenter to bind the account. Switching
 * off a bound row asks for confirmation before the presenter unbinds.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.ThirdAccountBean;
import com.norvatro.appsign.user.mvp.model.AccountSecurityModel;
import com.norvatro.appsign.user.mvp.presenter.AccountSecurityPresenter;
import com.norvatro.appsign.user.mvp.view.adpter.ThirdAccountAdapter;

import java.util.List;

import app.user.binding.AccountSecurityBinding;
import event.EventMessage;
import app.WeChatShare;
import app.logging.LogManager;
import router.Router;
import app.ui.contract.ThirdAccountView;
import app.util.ClickThrottle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc 账号与安全
 */
@Route(path = "/my/AccountSecurityActivity")
public class AccountSecurityActivity extends ZTBBaseLoadingPageActivity<AccountSecurityPresenter> implements ThirdAccountView {

    private AccountSecurityBinding binding;
    private ThirdAccountAdapter thirdAccountAdapter;

    /**
     * Holds the type of the row whose switch was last tapped; it is written in the item child
     * listener.
     */
    private String currentThirdType;

    @Override
    protected String getTitleText() {
        return getString(R.string.user_account_secure);
    }

    @Override
    protected View getContentView() {
        this.binding = AccountSecurityBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXCode(EventMessage eventMessage) {
        // Messages with any other action are ignored.
        if ("wxLogin".equals(eventMessage.getAction())) {
            Bundle bundle = eventMessage.getBundle();
            int errCode = bundle.getInt("errCode");
            String wxCode = bundle.getString("wxCode");
            // Only codes 0, -4 and -2 are handled; any other code shows nothing, and the switches
            // keep whatever the last list load set.
            switch (errCode) {
                case 0:
                    // 获取到微信 Code
                    LogManager.logInfo("微信登录获取code成功");
                    showLoading();
                    // Binding uses the same "WECHAT_OPEN" type string that the row check and the
                    // unbind call use.
                    mPresenter.bindAccount(wxCode, "WECHAT_OPEN");
                    break;
                case -4:
                    // 用户拒绝授权该请求
                    LogManager.logInfo("微信登录发送请求被拒绝");
                    showMessage(getString(R.string.user_bind_wx_refuse));
                    break;
                case -2:
                    // 用户取消该请求
                    LogManager.logInfo("微信登录用户取消");
                    showMessage(getString(R.string.user_bind_wx_cancel));
                    break;
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initContract() {
        this.mPresenter = new AccountSecurityPresenter(new AccountSecurityModel(), this);
    }

    /**
     * Relies on initView having already created thirdAccountAdapter; a null adapter here would
     * throw NullPointerException.
     */
    @Override
    public void initListener() {
        // 微信绑定开关监听
        thirdAccountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the switch inside a row act; other child clicks are ignored.
            if (view.getId() == R.id.switchBind) {
                // Quick repeat taps are dropped, so one toggle cannot start two logins or open two
                // dialogs.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                currentThirdType = thirdAccountAdapter.getData().get(position).getType();
                // Uses contains rather than equals, so any type that includes "WECHAT_OPEN" takes
                // this branch; other types do nothing.
                if (currentThirdType.contains("WECHAT_OPEN")) {
                    // 微信开关
                    if ("00".equals(thirdAccountAdapter.getData().get(position).getStatus())) {
                        // 没有绑定
                        WeChatShare.getInstance().loginWithWeChat(AccountSecurityActivity.this);
                    } else {
                        // 解绑
                        new ZTBAlertDialog.AlertBuilder(mContext)
                                .setTitle(getString(R.string.user_unbind_wx_account))
                                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), new UnbindWxClickListener(AccountSecurityActivity.this))
                                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                                .show();
                    }
                }
            }
        });

        // Each of the three views is debounced against quick repeat taps before the router is
        // called.
        ClickUtils.applySingleDebouncing(new View[]{binding.rlUploadLog, binding.llCancelAccount, binding.llModifyPhone}, v -> {
            // Only the phone change route gets an extra, fromType 2.
            if (v.getId() == R.id.rlUploadLog) {
                // 上传日志
                Router.getInstance().build("/my/UploadLogActivity").navigation();
            } else if (v.getId() == R.id.llCancelAccount) {
                // 注销账号
                Router.getInstance().build("/my/CancelAccountActivity").navigation();
            } else if (v.getId() == R.id.llModifyPhone) {
                // 修改手机号
                Router.getInstance().build("/user/ModifyPhoneActivity")
                        .withInt("fromType", 2).navigation();
            }
        });
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created here, so initView must run before initListener attaches its
        // listener.
        thirdAccountAdapter = new ThirdAccountAdapter();
        binding.recycler.setAdapter(thirdAccountAdapter);
        // Content is shown at once; the list fills later from the load started in onResume.
        showContent();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the bind states after the user returns from WeChat
        // authorisation or another screen.
        super.onResume();
        // 加载第三方账号列表
        mPresenter.loadThirdAccounts();
    }

    @Override
    public void showThirdAccounts(List<ThirdAccountBean> thirdAccountBeans) {
        // setNewData replaces the whole list, so each reload resets every switch to the fetched
        // status.
        thirdAccountAdapter.setNewData(thirdAccountBeans);
    }

    /**
     * Serves as the confirm button handler of the unbind dialog and holds an explicit reference to
     * the activity.
     */
    private static class UnbindWxClickListener implements DialogInterface.OnClickListener {
        final AccountSecurityActivity activity;

        UnbindWxClickListener(AccountSecurityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The which argument is not checked because this listener is attached only to the
            // positive button.
            activity.showLoading();
            activity.mPresenter.unbindAccount("WECHAT_OPEN");
        }
    }
}
