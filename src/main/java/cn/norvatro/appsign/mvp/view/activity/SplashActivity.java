/*
 * Acts as the entry screen. On a launch without the stored "sp_user_protocol" flag, it opens the
 * privacy consent screen and waits for its "privacy" event. Otherwise it moves on after one
 * second. Agreeing stores the flag, initialises the privacy-gated SDKs and moves on; declining
 * closes the app screen. Every launch intent is also read: a qrId query parameter goes into
 * AppSession, and shared content URIs are handed to the presenter to copy. toNextPage routes to
 * the main or login screen by login state and always finishes the splash.
 */
package cn.norvatro.appsign.mvp.view.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.storage.PrefsUtil;

import session.AppSession;

import cn.norvatro.appsign.databinding.ActivitySplashBinding;
import cn.norvatro.appsign.mvp.view.contract.SplashContract;
import cn.norvatro.appsign.mvp.view.model.SplashModel;
import cn.norvatro.appsign.mvp.view.presenter.SplashPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.main.mvp.view.activity.MainActivity;

import event.EventMessage;

import router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/SplashActivity")
public class SplashActivity extends ZTBBaseActivity<SplashPresenter> implements SplashContract.View {

    private ActivitySplashBinding mBinding;

    /**
     * Set when the launch URI has a path; it lets toNextPage simply close when the main screen is
     * already running, instead of opening another one.
     */
    private boolean mOpenFile = false;

    @Override
    protected View getContentView() {
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        // The flag is written only by agreePolicy, so until the user has accepted, every launch
        // shows the consent screen instead of the delayed navigation.
        if (!PrefsUtil.getBoolean(this, "sp_user_protocol")) {
            initFirstTips();
        } else {
            // A Handler built with no arguments posts to the looper of the calling thread, so
            // toNextPage runs on the UI thread 1000 ms after initView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toNextPage();
                }
            }, 1000);
        }
        // This runs in both branches and before the delayed or event-driven toNextPage, so
        // mOpenFile and the session qrId are already set when toNextPage reads them.
        receiveSchemaData();
    }

    /**
     * 选择隐私政策
     */
    private void agreePolicy() {
        // The flag is saved before the SDKs start, so a later launch skips the consent screen even
        // if navigation fails.
        PrefsUtil.putBoolean(this, "sp_user_protocol", true);
        BaseApplication.getContext().initPrivacySDK();
        toNextPage();
    }

    /**
     *  隐私权限确认弹窗
     */
    private void initFirstTips() {
        Router.getInstance().build("/app/PrivacyPolicyActivity").navigation();
    }

    /**
     * 得到外部启动sdk的qrId
     */
    private void receiveSchemaData() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        String scheme = intent.getScheme();
        if (data != null && !TextUtils.isEmpty(scheme)) {
            String orderId = data.getQueryParameter("qrId");
            if (!TextUtils.isEmpty(orderId)) {
                AppSession.getInstance().setExternalLaunch(true);
                AppSession.getInstance().setQrId(orderId);
            }
        }
        // Any non-empty path counts as an opened file, whether or not a qrId was found. Only content
        // that another app shares is copied: a file path or this app's own provider could hand out
        // the app's private files.
        if (data != null && !TextUtils.isEmpty(data.getPath())) {
            mOpenFile = true;
            if (ContentResolver.SCHEME_CONTENT.equals(data.getScheme())
                    && !(getPackageName() + ".provider").equals(data.getAuthority())) {
                // The presenter copies the content in the background and forwards the result to
                // the running mini program; the splash screen does not wait for it.
                mPresenter.transformWechatFile(data);
            }
        }
    }

    /**
     * There are three outcomes. A logged-in user with an opened file and MainActivity already in
     * the stack just closes the splash. Another logged-in launch opens the main screen with the
     * launch extras passed on. Anyone else goes to login. The final finish runs in every case.
     */
    private void toNextPage() {
        if (ZTBServiceProvider.getInstance().getUserService().isLogin()) {
            if (mOpenFile && com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                finish();
            } else {
                Router.getInstance().build("/main/MainActivity")
                        .with(getIntent().getExtras())
                        .navigation();
            }
        } else {
            Router.getInstance().build("/user/LoginActivity")
                    .navigation();
        }
        finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Tells the base class that this screen uses EventBus; onDestroy unregisters it from the
     * default bus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // Only "privacy" events are handled: true continues through agreePolicy, and false closes
        // the splash without saving the flag.
        if ("privacy".equals(message.getType())) {
            if (message.getData().getBoolean("agree")) {
                agreePolicy();
            } else {
                finish();
            }
        }
    }

    @Override
    public void initContract() {
        // mPresenter is used by receiveSchemaData, so it has to be created here before the launch
        // intent is read.
        mPresenter = new SplashPresenter(new SplashModel(), this);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * setIntent makes getIntent, used by receiveSchemaData and later by toNextPage, see the new
     * URI and extras instead of the first launch's.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        receiveSchemaData();
    }
}
