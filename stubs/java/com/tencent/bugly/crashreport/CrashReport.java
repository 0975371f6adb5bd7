/* Stand-in for the Bugly crash-report SDK (com.tencent.bugly.crashreport): the real SDK reports to
 * its service over the internet, which no run here may reach. Only the member this app calls. */
package com.tencent.bugly.crashreport;

import android.content.Context;

/** Crash reporting: remembers the app id it was started with and reports nothing. */
public final class CrashReport {

    private static String appId;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
