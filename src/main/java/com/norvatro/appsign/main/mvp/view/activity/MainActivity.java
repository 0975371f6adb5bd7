/*
 * Hosts the app's main screen: four tab fragments live in one container and are toggled by show
 * and hide, tracked through the shared pair currentTabIndex and currentTabView. Tab changes come
 * from clicks, from EventBus messages and from the initial selection in initView, and they all go
 * through switchTab. MainPresenter loads config, unread messages and organization authorization
 * expiry, and it reports back through the MainView callbacks that update the badge, the
 * preferences and the expiry dialog. onResume uses updateManager, which is only assigned in
 * initView, so initView has to run before the activity resumes.
 */
package com.norvatro.appsign.main.mvp.view.activity;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.OrgAuthWillExpiredBean;
import com.norvatro.appsign.common.bean.PushBean;
import com.norvatro.appsign.common.http.update.ZTBUpdateManager;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.main.R;
import com.norvatro.appsign.main.bean.MessageListBean;
import com.norvatro.appsign.main.mvp.model.MainModel;
import com.norvatro.appsign.main.mvp.presenter.MainPresenter;
import com.norvatro.appsign.main.mvp.view.dialog.OrgAuthExpiredDialog;

import app.AppHelper;
import app.PermissionHelper;
import app.guide.items.CenterGuideItem;
import app.guide.items.ContextGuideItem;
import app.util.ClickThrottle;
import app.storage.PrefsUtil;

import session.AppSession;
import event.EventMessage;
import router.Router;
import viewbinding.MainActivityBinding;
import contract.MainView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 应用APP主页面
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends ZTBBaseActivity<MainPresenter> implements MainView {
    /**
     * Starting at 0 means the first back press is always more than 2000 ms after it, so that press
     * only shows the hint.
     */
    private long lastBackPressedTime = 0;//第一次返回键的时间
    /**
     * -1 means no tab has been shown yet, and switchTab then skips hiding a previous fragment.
     */
    private int currentTabIndex = -1;//当前显示的Tab下标
    /**
     * Set together with currentTabIndex. It is null only while that index is -1.
     */
    private View currentTabView = null;//当前点击的Tab
    /**
     * initView fills this in a fixed order: 0 home, 1 org, 2 message, 3 my. onClick, onEventBus
     * and the tab view tags "0" to "3" all rely on these indices.
     */
    private List<Fragment> fragments;
    private MainActivityBinding binding;
    private ZTBUpdateManager updateManager;
    @Autowired
    PushBean pushBean;
    private OrgAuthExpiredDialog authExpiredDialog;

    /**
     * 创建fragment
     *
     * @param route String
     * @return Fragment
     */
    private Fragment createFragment(String route) {
        // The cast assumes every route passed in resolves to a Fragment.
        return (Fragment) Router.getInstance().build(route).navigation();
    }

    /**
     * 切换tab
     *
     * @param index ：fragments的position下标
     * @param view  ：正在点击的Tab对应的view
     */
    private void switchTab(int index, View view) {
        //当tab切换时，刷新消息数据
        mPresenter.loadLatestMessage();

        //如果当前显示的Tab点击的仍然是自己本身，那就不执行响应的逻辑处理
        if (currentTabIndex == index) {
            return;
        }

        //数据越界
        if (index >= fragments.size() || index < 0) {
            return;
        }

        //开启事物
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        //判断当前点击切换到的fragment是否为已添加，如果没有，就添加到事物执行中
        if (!fragments.get(index).isAdded()) {
            transaction.add(R.id.fl_fragment_container, fragments.get(index));
        } else {
            transaction.show(fragments.get(index));
        }
        view.setSelected(true);

        //如果上次点击的已经有显示的fragment，则需要隐藏
        if (currentTabIndex != -1) {
            // On the first call currentTabIndex is -1, so nothing is hidden and the still-null
            // currentTabView is never touched.
            transaction.hide(fragments.get(currentTabIndex));
            currentTabView.setSelected(false);
        }
        // The commit runs synchronously before the fields are updated, and allowing state loss
        // keeps it from throwing after the state has been saved.
        transaction.commitNowAllowingStateLoss();//事物结束

        //当前显示的位置改为切换的位置
        currentTabView = view;
        currentTabIndex = index;
    }

    /**
     * Highlights the org tab. Dismissing this guide chains to showSecondGuide, and the chain
     * starts on the "show_org_guide" event.
     */
    private void showFirstGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.orgTab)
                .setAlpha(150)
                .setHighTargetCorner(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                        showSecondGuide();
                    }
                })
                .addComponent(new ContextGuideItem(mContext));
        // 创建GuideView
        builder.createGuide().show(getActivity());
    }

    @Override
    public void saveConfig(ConfigBean config) {
        // Each call overwrites both stored preference values.
        PrefsUtil.putString(this, "sp_wechat_customer_service_link",
                config.getCustomerServiceWechatLink());
        PrefsUtil.putString(this, "sp_service_phone",
                config.getCustomerServiceTelephone());
    }

    /**
     * Highlights the scan tab and ends the guide chain, because its onDismiss does nothing.
     */
    public void showSecondGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.scanTab)
                .setAlpha(150)
                .setHighTargetGraphStyle(1)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .addComponent(new CenterGuideItem());
        // 创建GuideView
        builder.createGuide().show(getActivity());
    }

    @Override
    public void showMessageBadge(MessageListBean messageListBean) {
        // An unread count above zero shows the badge, and zero or less hides it.
        if (messageListBean.getMessageUnreadNum() > 0) {
            binding.newMessageText.setVisibility(View.VISIBLE);
        } else {
            binding.newMessageText.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getContentView() {
        // Every method that reads binding depends on this assignment having happened first.
        binding = MainActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new MainPresenter(new MainModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadConfig();
        mPresenter.checkSkin();
    }

    @Override
    public void initListener() {
        //设置监听器
        binding.homeTab.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.orgTab.setOnClickListener(this);
        binding.myTab.setOnClickListener(this);
        binding.scanTab.setOnClickListener(this);
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarLightMode(this, true);

        //加入首页、组织、消息和我的Fragment
        fragments = new ArrayList<>();
        // Adding in this order fixes the tab indices used everywhere else.
        fragments.add(createFragment("/main/HomeFragment"));
        fragments.add(createFragment("/main/HomeOrgFragment"));
        fragments.add(createFragment("/main/MessageFragment"));
        fragments.add(createFragment("/my/MyFragment"));

        //开启事务初始化
        FragmentTransaction childFragmentManager = getSupportFragmentManager().beginTransaction();
        // Every fragment is added and hidden in one transaction, so later switches only show and
        // hide, and nothing is visible until switchTab(0).
        for (Fragment fragment : fragments) {
            childFragmentManager.add(R.id.fl_fragment_container, fragment);
            childFragmentManager.hide(fragment);
        }
        childFragmentManager.commitNowAllowingStateLoss();

        //默认显示首页
        switchTab(0, binding.tabsContainer.findViewWithTag("0"));

        // The update manager is created here, and onResume calls its update.
        updateManager = new ZTBUpdateManager(mContext, true);

        //通过通知进来，并调整指定的页面
        if (pushBean != null) {
            // A push is acted on only when its user id matches the current user's id. Otherwise it
            // is ignored.
            if (ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId().equals(pushBean.getUserId())) {
                ZTBServiceProvider.getInstance().getPublicService().handleJumpSimple(mContext, pushBean.getPushType(), pushBean.getOrgId(), pushBean.getPushLink(), null);
            }
        }

        // The cast assumes the scan tab's drawable is an AnimationDrawable. The animation is
        // started once here.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.scanTab.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 and 11500 ms differ by 1500, so the app exits. Presses at
        // 10000 and 12500 differ by 2500, so the hint shows again and the timer restarts at 12500.
        long secondBackPressedTime = System.currentTimeMillis();//第二次返回键的时间

        //判断第二次点击的时间是否在两秒之内
        if (secondBackPressedTime - lastBackPressedTime < 2000L) {
            //如果是，则表示退出app
            AppUtils.exitApp();
        } else {
            //否则，两次点击间隔不在2秒之内，提示用户再次点击
            showMessage(getString(com.norvatro.appsign.common.R.string.press_again_exit));
            lastBackPressedTime = System.currentTimeMillis(); //记录第一次点击时间
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_home) {
            switchTab(0, view);
        } else if (id == R.id.tab_org) {
            // A failed login check leaves the current tab unchanged.
            if (ZTBServiceProvider.getInstance().getUserService().checkLogin(mContext)) {
                switchTab(1, view);
            }
        } else if (id == R.id.rlMessage) {
            switchTab(2, view);
        } else if (id == R.id.tab_my) {
            switchTab(3, view);
        } else if (id == R.id.tab_scan) {
            // Rapid repeat taps are dropped before any permission request is made.
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            // The camera permission is requested first, and the login check runs only in
            // onGranted, so reaching the scan screen needs both.
            PermissionHelper.requestPermission(Manifest.permission.CAMERA, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (ZTBServiceProvider.getInstance().getUserService().checkLogin(mContext)) {
                        Router.getInstance().build("/scan/ScanActivity").navigation();
                    }
                }

                @Override
                public void onDenied() {
                    AppHelper.checkPermission(mContext, Manifest.permission.CAMERA);
                }
            });
        }
    }

    /**
     * Dropping the saved state also resets the selection to the home tab after the activity is
     * recreated.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //避免activity恢复，fragment重复创建的问题
        super.onCreate(null);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Main-thread delivery is needed because the handler switches fragments and touches views.
     * Unlike onClick, the org-tab event does not check login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        if ("main_select_org".equals(event.getType())) {
            switchTab(1, binding.tabsContainer.findViewWithTag("1"));
        } else if ("main_select_my".equals(event.getType())) {
            switchTab(3, binding.tabsContainer.findViewWithTag("3"));
        } else if ("main_select_message".equals(event.getType())) {
            switchTab(2, binding.tabsContainer.findViewWithTag("2"));
        } else if ("message".equals(event.getType())) {
            mPresenter.loadLatestMessage();
        } else if ("show_org_guide".equals(event.getType())) {
            showFirstGuide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume refreshes messages, the expiry check and the update check.
        mPresenter.loadLatestMessage();
        mPresenter.loadOrgAuthExpiring();
        updateManager.update();
        if (AppSession.getInstance().isInvitePending()) {
            // The flag is cleared before navigating, so a pending invite opens the invite screen
            // only once.
            AppSession.getInstance().setInvitePending(false);
            Router.getInstance().build("/org/OrgReceiveInviteActivity").navigation();
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void showOrgAuthExpired(List<OrgAuthWillExpiredBean> authWillExpiredBeans) {
        if (authWillExpiredBeans.size() > 0) {
            // The dialog is built and shown on the first non-empty list after none or an empty one.
            // Later calls reuse it and replace its data.
            if (authExpiredDialog == null) {
                authExpiredDialog = new OrgAuthExpiredDialog(mContext);
                authExpiredDialog.setOnExpiredSelectListener(new OrgAuthExpiredDialog.OnExpiredSelectListener() {
                    @Override
                    public void onSelect(OrgAuthWillExpiredBean authExpiredBean) {
                        mPresenter.navigateToOrgAuth(authExpiredBean);
                    }
                });
                authExpiredDialog.show();
            }
            // The first time, the dialog is shown and then filled. Later calls only replace the
            // data.
            authExpiredDialog.setExpiredData(authWillExpiredBeans);
        } else {
            if (authExpiredDialog != null && authExpiredDialog.isShowing()) {
                authExpiredDialog.dismiss();
            }
            // Dropped, so a later non-empty list builds and shows a new one.
            authExpiredDialog = null;
        }
    }
}
