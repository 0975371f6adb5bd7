package com.norvatro.appsign.common.dialog;

import android.app.Activity;
import android.content.Intent;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import router.Router;

/**
 * Shown when the backend no longer accepts the login (code 401): confirming logs out and opens the
 * login screen. One dialog at a time.
 */
public final class LogoutDialog {

    private static final LogoutDialog INSTANCE = new LogoutDialog();
    /**
     * This is the last dialog built; showLogoutDialog reads it to refuse a second one while it is
     * still on screen.
     */
    private ZTBAlertDialog dialog;

    private LogoutDialog() {
    }

    public static LogoutDialog get() {
        return INSTANCE;
    }

    /**
     * Nothing happens when there is no current activity, when that activity is finishing, or when
     * the earlier dialog is still showing.
     */
    public void showLogoutDialog(String message) {
        Activity activity = BaseApplication.getActivity();
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new ZTBAlertDialog.AlertBuilder(activity)
                .setTitle(activity.getString(R.string.prompt))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.confirm), (d, which) -> {
                    // Logging out comes before navigation, so the session is already cleared when
                    // the login screen opens. NEW_TASK with CLEAR_TASK removes every earlier
                    // screen, so Back cannot return into the logged-out app.
                    ZTBServiceProvider.getInstance().getUserService().logout();
                    Router.getInstance().build("/user/LoginActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                })
                .show();
    }
}
