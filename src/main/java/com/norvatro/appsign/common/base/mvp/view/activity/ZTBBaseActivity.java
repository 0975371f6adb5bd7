/*
 * Base activity for the app's screens. It fixes the order of setup steps in onCreate and, in
 * onDestroy, tears down the event subscription, the presenter and the loading dialog. Subclasses
 * supply the content view and the init hooks of the loading-view contract. Overridable methods
 * such as useEventBus, full-screen mode and orientation are read during onCreate. It also offers
 * shared helpers for toasts, alert dialogs, a loading dialog created on first use, focus requests
 * and size-based image compression.
 */
package com.norvatro.appsign.common.base.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.utils.StatusBarUtil;
import com.norvatro.appsign.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.MediaFileUtil;
import app.util.ToastUtil;

import base.BaseLoadingView;

import event.EventMessage;

import router.Router;

import contract.IPresenter;

/**
 * @describe:ZTBBaseActivity
 */
public abstract class ZTBBaseActivity<P extends IPresenter> extends AppCompatActivity implements BaseLoadingView, View.OnClickListener {
    public P mPresenter;
    public Context mContext;
    private LoadingDialog ztbLoadingDialog;

    /**
     * 是否使用EventBus
     *
     * @return 是否使用
     */
    public boolean useEventBus() {
        // Read in both onCreate and onDestroy, so it must return the same value each time or
        // registering and unregistering will not pair up.
        return false;
    }

    /**
     * 初始化状态栏
     */
    private void setStatusBar() {
        //是否全屏化状态栏
        if (isUseFullScreenMode()) {
            // Full-screen mode draws under a transparent bar; otherwise the bar takes the color
            // from getStatusBarColor.
            StatusBarUtil.setTransparentStatusBar(this);
        } else {
            StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        }
        //判断是否使用黑色字体
        if (isUseBlackFontWithStatusBar()) {
            // The full-screen flag is passed along so dark icons are applied to the matching bar
            // mode.
            StatusBarUtil.setStatusBarDarkMode(this, true, isUseFullScreenMode());
        }
    }

    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * 设置状态栏颜色
     */
    protected int getStatusBarColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.white;
    }


    /**
     * 获取屏幕旋转模式
     *
     * @return 显示模式
     */
    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * May return null; createContentView then sets nothing, which suits subclasses that build
     * their own content view.
     */
    protected abstract View getContentView();

    protected void createContentView() {
        View contentView = getContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    /**
     * 所有 事件处理 交给子类
     *
     * @param event 事件
     */
    @Subscribe
    public void eventBusDispose(EventMessage event) {
        // Delivered only when useEventBus is true; an exception from a subclass handler is printed
        // and swallowed here instead of reaching EventBus.
        try {
            onEventBusDispose(event.getCode(), event.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default ignores every event code.
     */
    protected void onEventBusDispose(String code, Bundle data) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (useEventBus()) {
            // Registered first so events posted during the setup steps below are already received.
            EventBus.getDefault().register(this);
        }
        //初始化屏幕方向
        setRequestedOrientation(getScreenOrientation());
        //配置路由
        Router.getInstance().inject(this);
        //状态栏操作
        setStatusBar();
        // Runs before createContentView, so no views exist yet; initView, initListener and
        // initData then follow in that order once the content is set.
        initContract();
        //设置内容视图
        createContentView();
        //初始化View
        initView();
        //初始化监听
        initListener();
        //加载数据
        initData();

    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            // Unregisters under the same condition used to register.
            EventBus.getDefault().unregister(this);
        }
        if (null != mPresenter) {
            // Finishing the presenter disposes its subscriptions before the activity is torn down.
            mPresenter.finish();
            mPresenter = null;
        }
        if (ztbLoadingDialog != null && ztbLoadingDialog.isShowing()) {
            // A dialog still showing is dismissed before super.onDestroy so its window is not left
            // attached to a destroyed activity.
            ztbLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 获取输入框焦点
     *
     * @param mEditText 输入框
     */
    public void getFocus(View mEditText) {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
    }

    /**
     * 图片压缩
     *
     * @param path 原文件路径
     * @return 返回文件路径
     */
    public String compress(String path) {
        // The limit is 1024 × 1024 × 1.5 = 1,572,864 bytes. A 2,000,000-byte file is compressed
        // into the external cache under a timestamp name; a 1,000,000-byte file, or a failed
        // compression, returns the original path.
        if (FileUtils.getFileByPath(path).length() > 1024 * 1024 * 1.5) {
            String cache = MediaFileUtil.getExternalCachePath(mContext) + "cache/" + TimeUtils.getNowString() + ".jpeg";
            boolean isSuccess = MediaFileUtil.compressImageToFile(path, 1536, cache);
            if (isSuccess) {
                return cache;
            }
        }
        return path;
    }

    public void showLoading(String content) {
        if (ztbLoadingDialog == null) {
            // Created once and reused; later calls only change the message shown.
            ztbLoadingDialog = new LoadingDialog(this);
        }
        ztbLoadingDialog.showMessage(content);
    }

    public void showLoading() {
        showLoading(getString(R.string.loading));
    }

    public void hideLoading() {
        if (null != ztbLoadingDialog) {
            // Dismisses without checking whether the dialog is showing.
            ztbLoadingDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        // Null or empty text shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void showMessage(int messageId) {
        // Unlike the string overload, uses a different toast helper and does not check for empty
        // text.
        ToastUtil.showToast(this, getString(messageId));
    }

    public void showErrorConfirmDialog(String tips) {
        // Empty tips show no dialog.
        if (!TextUtils.isEmpty(tips)) {
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(getString(R.string.prompt))
                    .setMessage(tips).setPositiveButton(getString(R.string.confirm), null)
                    .create().show();
        }
    }

    public void showTips(String strTitle) {
        // Shows the title with empty message text.
        showTips(strTitle, "");
    }

    public void showTips(String strTitle, String strContent) {
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(strTitle)
                .setMessage(strContent)
                .setPositiveButton(getString(R.string.confirm), null)
                .show();
    }

    public Activity getActivity() {
        // Same object as this, named explicitly because inner classes call this method.
        return ZTBBaseActivity.this;
    }

}
