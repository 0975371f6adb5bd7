/*
 * Builds the home screen: a scrolling page with an ad banner, a flipping notice strip, a
 * four-column grid of up to eight app entries, quick-entry icons and a chain of first-run guides.
 * initView binds the adapters to the shared lists bannerList and recordList and starts a repeating
 * timer. initData asks the presenter for ads, notices and apps; it runs from onRevisible and when
 * the page is shown again. The presenter answers through showBanners, showNotices and
 * showAppCenter, which refill those lists in place and notify the views. Clicks are routed by view
 * id to ARouter pages, video tutorials or EventBus messages.
 */
package com.norvatro.appsign.main.mvp.view.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.fragment.ZTBBaseLoadingPageFragment;
import com.norvatro.appsign.common.bean.AdvertisingBean;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.main.R;
import com.norvatro.appsign.main.bean.MessageListBean;
import com.norvatro.appsign.main.mvp.model.HomeModel;
import com.norvatro.appsign.main.mvp.presenter.HomePresenter;
import com.norvatro.appsign.main.mvp.view.adapter.ApplicationCenterAdapter;
import com.norvatro.appsign.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.AppHelper;

import app.util.ClickThrottle;

import app.storage.PrefsUtil;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import event.EventBusHelper;

import event.EventMessage;

import holder.BannerHolder;

import viewbinding.FragmentHomeBinding;

import contract.HomeView;

import app.guide.items.BottomGuideItem;

import guide.MiddleGuideItem;

import app.guide.items.TopGuideItem;

import config.AppSecretConfig;

/**
 * Home page
 */
@Route(path = "/main/HomeFragment")
public class HomeFragment extends ZTBBaseLoadingPageFragment<HomePresenter> implements HomeView {
    /**
     * The banner view gets this list by reference through setPages in initView, so the list is
     * cleared and refilled rather than replaced.
     */
    private List<AdvertisingBean> bannerList = new ArrayList<>();
    /**
     * This is the backing list of ApplicationCenterAdapter. showAppCenter changes it and then
     * notifies the adapter.
     */
    private List<ApplicationCenterBean.Records> recordList = new ArrayList<>();
    private ApplicationCenterAdapter appAdapter;
    /**
     * Created in startHomeTimer and cancelled in onDestroy. Its task runs on the Timer's own
     * background thread, not the main thread.
     */
    private Timer homeTimer;

    private FragmentHomeBinding binding;


    /**
     * Does nothing if the timer was never started. A cancelled Timer cannot be scheduled again, so
     * any new start needs a new instance, which startHomeTimer creates.
     */
    private void cancelHomeTimer() {
        if (homeTimer != null) {
            LogUtils.d("首页定时任务取消");
            homeTimer.cancel();
        }
    }

    /**
     * Each time the base class reports the page as visible again, everything is reloaded through
     * initData.
     */
    @Override
    protected void onRevisible() {
        initData();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void showAppCenter(ApplicationCenterBean applicationCenterBean) {
        // The list is cleared first so each response replaces the previous grid. At most seven
        // records are kept and an entry with id "-1" is added, so the four-column grid shows at
        // most two rows. For example, 10 records give the first 7 plus the placeholder, 8 cells; 3
        // records give 4 cells. A null or empty list hides the whole app section.
        recordList.clear();
        if (ObjectUtils.isNotEmpty(applicationCenterBean.getRecords())) {
            if (applicationCenterBean.getRecords().size() > 7) {
                recordList.addAll(applicationCenterBean.getRecords().subList(0, 7));
            } else {
                recordList.addAll(applicationCenterBean.getRecords());
            }
            // Placeholder entry that opens the full mini program list
            ApplicationCenterBean.Records dataBean = new ApplicationCenterBean.Records();
            dataBean.setId("-1");
            recordList.add(dataBean);
            appAdapter.notifyDataSetChanged();
            binding.appLayout.setVisibility(View.VISIBLE);
        } else {
            binding.appLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one notice item per message, with the title on top and the content below. An empty
     * list gives an empty result.
     */
    private List<View> buildFlipperViews(List<MessageListBean> messageList) {
        List<View> lists = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            MessageListBean messageListBean = messageList.get(i);
            View flipperView = View.inflate(context, R.layout.main_item_flipper, null);
            TextView tvTop = flipperView.findViewById(R.id.tv_top);
            TextView tvBottom = flipperView.findViewById(R.id.tv_bottom);
            tvTop.setText(messageListBean.getMsgTitle());
            tvBottom.setText(messageListBean.getMsgContent());
            lists.add(flipperView);
        }
        return lists;
    }

    /**
     * Fades the custom title bar in as the page scrolls: it is transparent at the very top and
     * opaque past 30 px. Between 1 and 30 neither branch runs, so the alpha keeps its last value.
     * For example, scrolling back from 50 to 20 leaves it opaque until 0 is reached.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY == 0) {
            binding.titleBar.setAlpha(0f);
        } else if (scrollY > 30) {
            binding.titleBar.setAlpha(1f);
        }
    }

    /**
     * Handles every debounced quick entry, told apart by view id. The authentication entry only
     * refreshes user info. The certificate, seal and buy-certificate pages open only when
     * checkLogin passes. The notice area posts an EventBus message instead of navigating, and each
     * tutorial icon goes through openVideoTutorial with a title string and a video URL built by
     * AppHelper.
     */
    private void onQuickEntryClick(View v) {
        if (v.getId() == R.id.ivAuthentication) {
            ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
        } else if (v.getId() == R.id.ivCertManager) {
            if (ZTBServiceProvider.getInstance().getUserService().checkLogin(context)) {
                ARouter.getInstance().build("/cert/CertManagerActivity").withInt("fromType", 1).navigation();
            }
        } else if (v.getId() == R.id.ivSealManager) {
            if (ZTBServiceProvider.getInstance().getUserService().checkLogin(context)) {
                ARouter.getInstance().build("/seal/OrgSealListActivity").withInt("fromType", 0).navigation();
            }
        } else if (v.getId() == R.id.llNotice) {
            EventBusHelper.getInstance().post(new EventMessage("main_select_message", null));
        } else if (v.getId() == R.id.ivKefu) {
            ARouter.getInstance().build("/my/ContactServiceActivity").navigation();
        } else if (v.getId() == R.id.ivScanLoginHelper) {
            openVideoTutorial(getString(R.string.main_scan_login_tutorial), AppHelper.getVideoUrl(AppSecretConfig.SCAN_LOGIN_VIDEO));
        } else if (v.getId() == R.id.ivScanSignHelper) {
            openVideoTutorial(getString(R.string.main_scan_sign_tutorial), AppHelper.getVideoUrl(AppSecretConfig.SCAN_SIGN_VIDEO));
        } else if (v.getId() == R.id.ivScanEncodeHelper) {
            openVideoTutorial(getString(R.string.main_scan_encode_tutorial), AppHelper.getVideoUrl(AppSecretConfig.SCAN_ENCODE_VIDEO));
        } else if (v.getId() == R.id.ivScanDecodeHelper) {
            openVideoTutorial(getString(R.string.main_scan_decode_tutorial), AppHelper.getVideoUrl(AppSecretConfig.SCAN_DECODE_VIDEO));
        } else if (v.getId() == R.id.ivBuyCertHelper) {
            openVideoTutorial(getString(R.string.main_handle_cert_tutorial), AppHelper.getVideoUrl(AppSecretConfig.HANDLE_CERT_VIDEO));
        } else if (v.getId() == R.id.ivRegisterOrgHelper) {
            openVideoTutorial(getString(R.string.main_org_register_tutorial), AppHelper.getVideoUrl(AppSecretConfig.ORG_REGISTER_VIDEO));
        }  else if (v.getId() == R.id.ivBuyCert) {
            if (ZTBServiceProvider.getInstance().getUserService().checkLogin(context)) {
                ARouter.getInstance().build("/cert/CertPayActivity").navigation();
            }
        } else if (v.getId() == R.id.ivCheckPrice) {
            ARouter.getInstance().build("/public/PublicWebViewActivity").withString("url", "https://portal.example/files/agreement/platform-price.html").withString("title", getString(R.string.main_platform_price)).navigation();
        }
    }


    /**
     * Rapid repeat taps are dropped by ClickThrottle before anything else runs.
     */
    private void onAppItemClick(BaseQuickAdapter adapter, View v, int position) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        //Jump to the mini program list
        if ("-1".equals(appAdapter.getItem(position).getId())) {
            ARouter.getInstance().build("/miniprogram/MiniProgramListActivity").navigation();
            return;
        }
        // Any real record is handed to the mini program service to cache; this method opens no
        // page for it.
        ZTBServiceProvider.getInstance().getMiniProgramService().cacheRecord(appAdapter.getItem(position));
    }

    /**
     * id is the page index reported by the banner. It indexes bannerList, the same list the banner
     * was given as its data.
     */
    private void onBannerClick(int id) {
        ZTBServiceProvider.getInstance().getPublicService().handleJumpSimple(context, bannerList.get(id).getJumpType(), "", bannerList.get(id).getWebUrl(), null);
    }

    private void openVideoTutorial(String title, String url) {
        ARouter.getInstance().build("/public/VideoPlayerActivity").withString("title", title).withString("url", url).navigation();
    }


    @Override
    protected View getContentView() {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Stops and empties the flipper before adding the new views, so repeated calls don't stack
     * pages. A flip every 5000 ms starts only with two or more messages; with a single message the
     * strip stays on that item.
     */
    protected void showFlipper(List<MessageListBean> messageLists) {
        binding.noticeFlipper.stopFlipping();
        binding.noticeFlipper.removeAllViews();
        List<View> views = buildFlipperViews(messageLists);
        for (View view1 : views) {
            binding.noticeFlipper.addView(view1);
        }
        binding.noticeFlipper.setFlipInterval(5000);
        binding.noticeFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        binding.noticeFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        if (messageLists.size() > 1) {
            binding.noticeFlipper.startFlipping();
        } else {
            binding.noticeFlipper.stopFlipping();
        }
    }

    /**
     * The flag is written before the guide is shown, so the guide appears at most once while the
     * stored flag remains. Dismissing it calls showHomeGuide, which chains on to showOrgGuide, so
     * the guides appear one after another.
     */
    private void showBeginnerGuide() {
        boolean hasBeginnerGuide = PrefsUtil.getBoolean(context, "sp_guide_beginner", false);
        if (hasBeginnerGuide) {
            return;
        }
        PrefsUtil.putBoolean(context, "sp_guide_beginner", true);
        GuideBuilder builder = new GuideBuilder()
                .setTargetView(binding.beginnerView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        showHomeGuide();
                    }

                    @Override
                    public void onShown() {
                    }
                });
        builder.addComponent(new TopGuideItem()).createGuide().show(getActivity());
    }

    /**
     * Guarded by its own stored flag, like the beginner guide. When this guide is dismissed it
     * moves on to showOrgGuide.
     */
    public void showHomeGuide() {
        boolean hasHomeGuide = PrefsUtil.getBoolean(context, "sp_guide_home", false);
        if (hasHomeGuide) {
            return;
        }
        PrefsUtil.putBoolean(context, "sp_guide_home", true);
        GuideBuilder builder = new GuideBuilder()
                .setTargetView(binding.certManagerImage)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        showOrgGuide();
                    }

                    @Override
                    public void onShown() {
                    }
                });
        builder.addComponent(new MiddleGuideItem()).createGuide().show(getActivity());
    }

    /**
     * Has no stored flag of its own, so every call shows it; in this file it is reached only when
     * the home guide is dismissed. Its dismissal posts "show_org_guide" over EventBus to pass the
     * guide sequence on.
     */
    public void showOrgGuide() {
        GuideBuilder builder = new GuideBuilder()
                .setTargetView(binding.sealManagerImage)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        EventBusHelper.getInstance().post(new EventMessage("show_org_guide", null));
                    }

                    @Override
                    public void onShown() {
                    }
                });
        builder.addComponent(new BottomGuideItem()).createGuide().show(getActivity());
    }


    @Override
    public void initContract() {
        presenter = new HomePresenter(new HomeModel(), this);
    }

    @Override
    public void initData() {
        //Hide the authentication entry once the user is authenticated
        if (ZTBServiceProvider.getInstance().getUserService().isLogin()) {
            binding.authImage.setVisibility(View.GONE);
        } else {
            binding.authImage.setVisibility(View.VISIBLE);
        }
        // The entry and its name over its foot share a frame, hidden or shown together
        ((View) binding.authImage.getParent()).setVisibility(binding.authImage.getVisibility());
        // The flipper is emptied before the request so stale notices don't keep flipping while the
        // new list loads.
        binding.noticeFlipper.stopFlipping();
        binding.noticeFlipper.removeAllViews();
        presenter.loadAdvertising();
        presenter.loadMajorMessages();
        // Test accounts never request the app center, so showAppCenter is not called for them.
        if (!AppHelper.isTestAccount()) {
            presenter.loadAppCenter();
        }
    }

    @Override
    public void initListener() {
        // Setting a listener makes the title bar clickable, so touches on it are consumed instead
        // of reaching the scrolling content beneath.
        binding.titleBar.setOnClickListener(v -> onNoOp(v));
        // The cast fixes which listener interface the lambda implements.
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // Taps on all of these views are debounced by ClickUtils and sent to onQuickEntryClick,
        // which tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.certManagerImage,
                        binding.sealManagerImage,
                        binding.noticeLayout,
                        binding.authImage,
                        binding.scanLoginHelperImage,
                        binding.scanSignHelperImage,
                        binding.scanEncodeHelperImage,
                        binding.scanDecodeHelperImage,
                        binding.kefuImage,
                        binding.buyCertImage,
                        binding.buyCertHelperImage,
                        binding.registerOrgHelperImage,
                        binding.checkPriceImage
                },
                v -> onQuickEntryClick(v));
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //hide new user guide
                binding.beginnerView.setVisibility(View.GONE);
                // Storing this flag stops initView from showing the beginner card again on later
                // loads.
                PrefsUtil.putBoolean(context, "sp_hide_beginner", true);
            }
        });
        binding.beginnerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open web page to explain
                ARouter.getInstance().build("/public/PublicWebViewActivity")
                        .withString("url", "https://portal.example/files/agreement/beginners-guide.html")
                        .withString("title", getString(R.string.main_new_user_tutorial))
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        // The base title bar is hidden. The binding's own titleBar takes its place and starts
        // fully transparent until onScrollChanged fades it in.
        getTitleBar().setVisibility(View.GONE);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // Moves the service icon below the status bar: the top margin is the status bar height
        // plus 2 dp and the right margin is 14 dp. The params are applied again with
        // setLayoutParams a few lines down.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.kefuImage.getLayoutParams();
        layoutParams.setMargins(0,statusBarHeight+SizeUtils.dp2px(2),SizeUtils.dp2px(14),0);
        binding.titleBar.getRightView().setVisibility(View.GONE);
        binding.titleBar.hideLeftView();
        binding.titleBar.setAlpha(0f);
        binding.titleBar.setTitleText(getString(com.norvatro.appsign.common.R.string.home));
        binding.kefuImage.setLayoutParams(layoutParams);
        //Application initialization
        appAdapter = new ApplicationCenterAdapter(recordList);
        // Four columns match the eight-cell cap in showAppCenter. Nested scrolling is turned off
        // so the grid scrolls along with the outer scroll view.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recyclerView.setAdapter(appAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        //Click action of application
        appAdapter.setOnItemClickListener((adapter, v, position) -> onAppItemClick(adapter, v, position));
        //Banner
        binding.bannerView.setPages(new CBViewHolderCreator() {
            @Override
            public BannerHolder createHolder(View view) {
                return new BannerHolder(context, view);
            }

            @Override
            public int getLayoutId() {
                return com.norvatro.appsign.common.R.layout.common_item_banner;
            }
        }, bannerList)
                .setOnItemClickListener(id -> onBannerClick(id))
                .setPageIndicator(new int[]{com.norvatro.appsign.common.R.drawable.main_banner_circle_point, com.norvatro.appsign.common.R.drawable.main_banner_shape_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        showContent();
        // Starts the periodic notice polling, which onDestroy cancels.
        startHomeTimer();
        // Posting to a view delays the guide until that view is attached and the current layout
        // pass is done, so the target views have positions to highlight.
        binding.certManagerImage.post(new Runnable() {
            @Override
            public void run() {
                showBeginnerGuide();
            }
        });
        // The beginner card is shown only until the close button stores the hide flag.
        if (!PrefsUtil.getFlag(context, "sp_hide_beginner")) {
            binding.beginnerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelHomeTimer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // presenter is null until initContract runs, so a visibility change before then skips the
        // reload.
        if (!hidden && presenter != null) {
            initData();
        }
    }

    @Override
    public void showBanners(List<AdvertisingBean> data) {
        // Null or empty data hides the carousel and shows a static default image instead. Turning
        // every 5000 ms and the page dots are turned on only for two or more banners; a single
        // banner stays still with no dots.
        bannerList.clear();
        if (ObjectUtils.isNotEmpty(data)) {
            bannerList.addAll(data);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.defaultBannerImage.setVisibility(View.GONE);
        } else {
            binding.bannerView.setVisibility(View.GONE);
            binding.defaultBannerImage.setVisibility(View.VISIBLE);
        }
        binding.bannerView.notifyDataSetChanged();
        if (bannerList.size() > 1) {
            binding.bannerView.startTurning(5000);
            binding.bannerView.setPointViewVisible(true);
        } else {
            binding.bannerView.stopTurning();
            binding.bannerView.setPointViewVisible(false);
        }
    }

    @Override
    public void showNotices(List<MessageListBean> messageLists) {
        // An empty list hides the notice row; otherwise the row is shown and rebuilt by
        // showFlipper.
        if (messageLists.size() > 0) {
            binding.noticeFlipper.stopFlipping();
            binding.noticeLayout.setVisibility(View.VISIBLE);
            showFlipper(messageLists);
        } else {
            binding.noticeLayout.setVisibility(View.GONE);
        }
    }

    private static void onNoOp(View v) {
    }

    /**
     * Runs loadMajorMessages at once and then every 180000 ms, which is every 3 minutes, on the
     * Timer thread.
     */
    private void startHomeTimer() {
        homeTimer = new Timer();
        homeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtils.d("首页定时任务开启");
                presenter.loadMajorMessages();
            }
        }, 0, 180000L);
    }
}
