package com.norvatro.appsign.common.dialog;

import android.app.Activity;
import android.content.Intent;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import router.Router;

/**
 * Shown when the user is no longer in the current organisation (code 1000; the organisation was
 * already cleared): confirming goes back to the main screen. One dialog at a time.
 */
public final class ExitOrgDialog {

    private static final ExitOrgDialog INSTANCE = new ExitOrgDialog();
    private ZTBAlertDialog dialog;

    private ExitOrgDialog() {
    }

    public static ExitOrgDialog get() {
        return INSTANCE;
    }

    public void showLogoutDialog(String message) {
        Activity activity = BaseApplication.getActivity();
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new ZTBAlertDialog.AlertBuilder(activity)
                .setTitle(activity.getString(R.string.prompt))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.confirm), (d, which) ->
                        Router.getInstance().build("/main/MainActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .navigation())
                .show();
    }
}
