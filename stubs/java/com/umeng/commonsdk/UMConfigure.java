/* Stand-in for the not-served Umeng common SDK (com.umeng.commonsdk): only the members this app calls. */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Analytics set-up. Nothing is sent anywhere: it only keeps what the app configured, so that the
 * consent order (preInit always, init only after consent) can be checked.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static volatile boolean preInitDone;
    private static volatile boolean initDone;
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile int deviceType;

    public static void preInit(Context context, String appkey, String channelName) {
        appKey = appkey;
        channel = channelName;
        preInitDone = true;
    }

    public static void init(Context context, String appkey, String channelName, int type, String pushSecret) {
        appKey = appkey;
        channel = channelName;
        deviceType = type;
        initDone = true;
    }

    public static boolean isPreInit() {
        return preInitDone;
    }

    public static boolean isInit() {
        return initDone;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getDeviceType() {
        return deviceType;
    }

    /** Forgets the configuration (for tests that start a fresh application). */
    public static void reset() {
        preInitDone = false;
        initDone = false;
        appKey = null;
        channel = null;
        deviceType = 0;
    }
}
