/*
 * The application class. It keeps static handles to itself and to the most recently started
 * activity whose window background is opaque. At process start it brings up routing, service
 * injection, logging, updates, WebView setup and third-party SDKs. onCreate sets the static
 * instance first so that the initializers after it, and any getContext caller, can use it. SDKs
 * started by initPrivacySDK run in onCreate only when a stored preference flag reads true;
 * otherwise collection authorization is switched off. Analytics pre-initialization runs on every
 * launch either way.
 */
package com.norvatro.appsign.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;

import com.alipay.face.api.ZIMFacade;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;
import com.norvatro.appsign.common.http.update.ZTBUpdateManager;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import app.AppHelper;
import app.LogFormatter;
import app.storage.PrefsUtil;
import app.logging.LogManager;

import storage.CacheDirProvider;

import lifecycle.ActivityLifecycleAdapter;

import router.Router;

import sdk.SdkInit;

import privacy.PrivacySdkInit;

/**
 * @describe:BaseApplication
 */
public class BaseApplication extends Application {
    /**
     * Records each started activity, but skips those with a translucent window background so
     * getActivity keeps returning the activity underneath.
     */
    private final ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityStarted(Activity activity) {
            try {
                TypedArray attributes = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                // The fallback color has alpha 0, so a theme with no windowBackground counts as
                // non-opaque and is skipped.
                int color = attributes.getColor(0, 0x00FF00FF);
                attributes.recycle();
                if (Color.alpha(color) < 255) {
                    // non-opaque background, keep the previous activity
                    return;
                }
            } catch (Exception e) {
                // If reading the theme throws, the error is printed and the activity is still
                // recorded below.
                e.printStackTrace();
            }
            setAppActivity(activity);
        }
    };
    private static Activity appActivity;
    private static BaseApplication mBaseApplication;

    //获取上下文
    public static Activity getActivity() {
        return appActivity;
    }

    public static BaseApplication getContext() {
        return mBaseApplication;
    }

    static void setAppActivity(Activity appActivity) {
        BaseApplication.appActivity = appActivity;
    }

    private void initCrashReportSdk() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * From Android 9, processes may not share a WebView data directory; the main process keeps the
     * default and any other process gets its name as a suffix. This must run before that process
     * creates a WebView.
     */
    private void initWebView() {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = AppHelper.getCurrentProcessName(this);
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by the
        // init code that follows.
        MultiDex.install(this);
    }

    /**
     * Starts the SDKs held back behind the stored flag; onCreate calls it only when the flag reads
     * true, and being public it can be called later as well.
     */
    public void initPrivacySDK() {
        PrivacySdkInit.init(this);
        ZIMFacade.install(this);
        initCrashReportSdk();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelReaderUtil.getChannel(getApplicationContext()),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        SdkInit.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initializer so getContext never returns null to them.
        mBaseApplication = this;
        Router.init(this);
        ZTBServiceProvider.getInstance().inject();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        LogManager.initialize(CacheDirProvider.getInstance().getCacheDirPath(mBaseApplication), new LogFormatter());
        ZTBUpdateManager.init(this);
        initWebView();
        // When the flag reads false, collection authorization is turned off and initPrivacySDK is
        // skipped for this launch.
        if (!PrefsUtil.getBoolean(this, "sp_user_protocol")) {
            JCollectionAuth.setAuth(this, false);
        } else {
            initPrivacySDK();
        }
        // Runs after the branch, so when the flag is true the full analytics init above comes
        // before this pre-init.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelReaderUtil.getChannel(getApplicationContext()));
    }
}
