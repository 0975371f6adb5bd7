/* Stand-in for the not-served FingerprintCompat library (com.codersun.fingerprintcompat): only the members this app calls. */
package com.codersun.fingerprintcompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Fingerprint checks. The sensor and the enrolled fingers belong to the device, so what they say
 * is set by tests: {@link #setSupportResult} (default: no fingerprint enrolled),
 * {@link #setFingerDataChanged} and the outcome of a started check, given before with
 * {@link #setNextOutcome} or while it waits with {@link #deliverOutcome}. A started check shows a
 * dialog with the title, description and cancel button; tapping cancel cancels the check. Every
 * answer reaches the callbacks later on the main looper.
 */
public class FingerManager {

    /** What the device offers. */
    public enum SupportResult {
        DEVICE_UNSUPPORTED,
        SUPPORT_WITHOUT_DATA,
        SUPPORT
    }

    /** How a started check ends. */
    public enum Outcome {
        SUCCEED,
        CANCEL,
        ERROR
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile SupportResult supportResult = SupportResult.SUPPORT_WITHOUT_DATA;
    private static volatile boolean fingerDataChanged;
    private static volatile Outcome nextOutcome;
    private static volatile String nextError;
    private static volatile FingerManager listening;

    private final FingerManagerBuilder builder;
    private AlertDialog dialog;

    FingerManager(FingerManagerBuilder builder) {
        this.builder = builder;
    }

    public static FingerManagerBuilder build() {
        return new FingerManagerBuilder();
    }

    public static SupportResult checkSupport(Context context) {
        return supportResult;
    }

    /** Accepts the fingers enrolled now, so later checks no longer report a change. */
    public static void updateFingerData(Context context) {
        fingerDataChanged = false;
    }

    public static void setSupportResult(SupportResult result) {
        supportResult = result;
    }

    public static void setFingerDataChanged(boolean changed) {
        fingerDataChanged = changed;
    }

    /** The outcome of the next check that starts (error only for ERROR). */
    public static void setNextOutcome(Outcome outcome, String error) {
        nextOutcome = outcome;
        nextError = error;
    }

    /** Ends the check that is waiting for a finger; false if none is. */
    public static boolean deliverOutcome(Outcome outcome, String error) {
        FingerManager manager = listening;
        if (manager == null) {
            return false;
        }
        MAIN.post(() -> manager.finish(outcome, error));
        return true;
    }

    public static boolean isListening() {
        return listening != null;
    }

    public static void reset() {
        FingerManager manager = listening;
        if (manager != null) {
            manager.dismissDialog();
        }
        listening = null;
        supportResult = SupportResult.SUPPORT_WITHOUT_DATA;
        fingerDataChanged = false;
        nextOutcome = null;
        nextError = null;
    }

    /** Starts the check: shows the prompt and waits for a finger. */
    public void startListener(Activity activity) {
        final SimpleFingerCheckCallback callback = builder.checkCallback;
        if (supportResult != SupportResult.SUPPORT) {
            final String error = supportResult == SupportResult.DEVICE_UNSUPPORTED ? "设备不支持指纹" : "未录入指纹";
            MAIN.post(() -> {
                if (callback != null) {
                    callback.onError(error);
                }
            });
            return;
        }
        if (fingerDataChanged) {
            final AonFingerChangeCallback changeCallback = builder.changeCallback;
            MAIN.post(() -> {
                if (changeCallback != null) {
                    changeCallback.fingerDataChanged();
                }
            });
            return;
        }
        FingerManager previous = listening;
        if (previous != null && previous != this) {
            previous.dismissDialog();
        }
        listening = this;
        showDialog(activity);
        Outcome outcome = nextOutcome;
        if (outcome != null) {
            final String error = nextError;
            nextOutcome = null;
            nextError = null;
            MAIN.post(() -> finish(outcome, error));
        }
    }

    private void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Runnable show = () -> {
            if (listening != this) {
                return;
            }
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(builder.title)
                    .setMessage(builder.des)
                    .setCancelable(false)
                    .setNegativeButton(builder.negativeText, (d, which) -> finish(Outcome.CANCEL, null))
                    .create();
            dialog.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void finish(Outcome outcome, String error) {
        if (listening != this) {
            return;
        }
        listening = null;
        dismissDialog();
        SimpleFingerCheckCallback callback = builder.checkCallback;
        if (callback == null) {
            return;
        }
        switch (outcome) {
            case SUCCEED:
                callback.onSucceed();
                break;
            case CANCEL:
                callback.onCancel();
                break;
            default:
                callback.onError(error == null ? "指纹验证失败" : error);
                break;
        }
    }
}
