/* Stand-in for the not-served Alipay face verification SDK (com.alipay.face.api): only the members this app calls. */
package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Face verification. The real check is a person in front of the camera, so the outcome is the one
 * a test sets with {@link #setVerifyResult}; until then every verification ends with 1003 (the
 * user left the check). The answer arrives later on the main looper, as the real SDK's does.
 */
public class ZIMFacade {
    private static volatile boolean installed;
    private static volatile int resultCode = ZIMResponse.CODE_CANCELLED;
    private static volatile String resultReason = "user cancelled";
    private static volatile String lastCertifyId;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
        installed = true;
    }

    public static boolean isInstalled() {
        return installed;
    }

    /** The device facts the server needs to start a verification, as JSON text. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            if (context != null) {
                meta.put("appName", context.getPackageName());
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    meta.put("appVersion", info.versionName);
                } catch (Exception e) {
                    meta.put("appVersion", "");
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    /** Sets the outcome of the following verifications (1000 = pass). */
    public static void setVerifyResult(int code, String reason) {
        resultCode = code;
        resultReason = reason;
    }

    /** The certify id of the last verification started. */
    public static String getLastCertifyId() {
        return lastCertifyId;
    }

    public static void reset() {
        installed = false;
        resultCode = ZIMResponse.CODE_CANCELLED;
        resultReason = "user cancelled";
        lastCertifyId = null;
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        lastCertifyId = certifyId;
        final ZIMResponse response = new ZIMResponse(resultCode, resultReason);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.response(response);
            }
        });
    }
}
