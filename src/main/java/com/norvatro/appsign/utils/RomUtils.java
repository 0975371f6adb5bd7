package com.norvatro.appsign.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which system the phone runs, for the status-bar calls that differ between them.
 */
final class RomUtils {

    static final int MIUI = 1;
    static final int FLYME = 2;
    static final int STANDARD = 3;

    private RomUtils() {
    }

    /**
     * MIUI (1), Flyme (2) or any other system (3).
     */
    static int getRomType() {
        if (!TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"))) {
            return MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return FLYME;
        }
        return STANDARD;
    }

    /**
     * MIUI 9 and later take the standard light-status-bar flag besides their own one.
     */
    static boolean supportsLightStatusBarFlag() {
        String version = systemProperty("ro.miui.ui.version.name");
        try {
            return version != null && version.startsWith("V") && Integer.parseInt(version.substring(1)) >= 9;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String systemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
