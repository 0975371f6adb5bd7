/*
 * Dialog button listener that puts the setting screen's current bind switch back to checked,
 * undoing the toggle made when the unbind dialog was opened.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;

class BindSwitchRevertListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    BindSwitchRevertListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.getBindSwitch(activity).setChecked(true);
    }
}
