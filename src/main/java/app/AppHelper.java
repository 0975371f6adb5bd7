/*
 * Static helpers for the app's Android layer. They build locale-dependent document and video links
 * and read version and platform details from the package manager, system properties or reflection.
 * They also store per-user preference values keyed by the current user's id, run a touch hit test
 * for clear-able edit fields, and show a dialog that sends the user to the app's system settings
 * page. checkPermission picks a message and passes it to showPermissionDialog, whose positive
 * button calls openAppSettings. RxTransformers also writes the organization id kept here when the
 * server sends code 1000.
 */
package app;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.widget.ZTBClearEditText;

import java.lang.reflect.Method;
import java.util.Locale;

import app.storage.PrefsUtil;

public class AppHelper {

    /**
     * Builds the dialog with a fixed title. The positive button opens this app's settings through
     * openAppSettings; the negative one has a null listener, so it only closes the dialog.
     */
    private static void showPermissionDialog(final Context context, String message) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle(R.string.apply_permission)
                .setMessage(message)
                .setPositiveButton(R.string.go_setting, (dialog, which) -> openAppSettings(context, dialog, which))
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
    }

    /**
     * Plain concatenation with no separator added, so url must carry its own leading one. Any
     * language other than "en", for example "zh" or "fr", gets the default base.
     */
    public static String getAgreementUrl(String url) {
        String language = Locale.getDefault().getLanguage();
        if ("en".equals(language)) {
            return "https://portal.example/files/agreement_en" + url;
        }
        return "https://portal.example/files/agreement" + url;
    }

    public static String getVersionName(Context context) {
        try {
            // Removes "-debug" wherever it occurs, so "1.2.0-debug" becomes "1.2.0". A missing
            // package or a null versionName ends in the catch and yields an empty string.
            String result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (result.contains("-debug")) {
                result = result.replace("-debug", "");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getPlatformVersion() {
        // Yields an empty string when the property is unset or cannot be read, because
        // getSystemProperty falls back to the given default.
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    public static String getCurrentProcessName(Context context) {
        if(context == null)
            return null;
        // Matches this process's pid against the running processes. Returns null for a null
        // context or when no entry matches.
        ActivityManager manager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if(process.pid == Process.myPid()) {
                return process.processName;
            }
        }
        return null;
    }

    // Reads a hidden Android system property through reflection
    private static String getSystemProperty(String property, String defaultValue) {
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class);
            // get is a static method, so the receiver passed to invoke is ignored. An empty or
            // null value is replaced by defaultValue, and so is any reflection failure caught
            // below.
            String value = (String) get.invoke(clz, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
            return value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static boolean isFingerprintEnabled(Context context) {
        // The key ends with the current user's id, so each account keeps its own flag.
        // setFingerprintEnabled writes the same key, and false is returned when nothing was
        // stored.
        return PrefsUtil.getBoolean(context, "sp_finger_verification_" +
                ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId(), false);
    }

    /**
     * Per-user like the fingerprint flag, and written by setOrgId. Returns an empty string when
     * nothing was stored or after RxTransformers clears the value on server code 1000.
     */
    public static String getOrgId(Context context) {
        return PrefsUtil.getString(context, "sp_org_id_" +
                ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId(), "");
    }

    public static String getVideoUrl(String video) {
        String language = Locale.getDefault().getLanguage();
        if ("en".equals(language)) {
            return "https://portal.example/files/static/videos_en" + video;
        }
        return "https://portal.example/files/static/videos" + video;
    }

    public static boolean isHarmonyOs() {
        try {
            // The class and method are looked up by reflection. Any failure, including the class
            // being absent, falls through to false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view instanceof ZTBClearEditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The view's window position plus its size gives the bounds. The comparison is strict,
            // so a touch exactly on an edge counts as outside. For example, left 10 and width 100
            // make x 10 and x 110 outside and x 50 inside. Views other than ZTBClearEditText
            // always give false.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public static boolean isTestAccount() {
        // True only when the current user's phone exactly equals this fixed number.
        String testPhoneNumber = "12300000000";
        return testPhoneNumber.equals(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getPhone());
    }

    private static void openAppSettings(Context context, DialogInterface dialog, int which) {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI is built from this app's package name, so the settings screen opens on
        // this app's details page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        settingsIntent.setData(uri);
        context.startActivity(settingsIntent);
    }

    public static void checkPermission(Context context, String permission) {
        // Only the camera permission and the two external-storage permissions show a dialog, and
        // the two storage ones share one message. Any other permission string does nothing.
        switch (permission) {
            case Manifest.permission.CAMERA:
                showPermissionDialog(context, context.getString(R.string.permission_camera_fail));
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                showPermissionDialog(context, context.getString(R.string.permission_album_fail));
                break;
        }
    }

    public static boolean setFingerprintEnabled(Context context, boolean enabled) {
        // Writes the per-user key that isFingerprintEnabled reads and returns PrefsUtil's boolean
        // result.
        return PrefsUtil.putBoolean(context, "sp_finger_verification_" +
                ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId(), enabled);
    }

    public static boolean setOrgId(Context context, String orgId) {
        // Writes the per-user key that getOrgId reads. RxTransformers passes an empty string here
        // on server code 1000.
        return PrefsUtil.putString(context, "sp_org_id_" +
                ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId(), orgId);
    }
}
