/*
 * Confirm-button listener of the unbind dialog: it shows loading and asks the presenter to unbind
 * the WECHAT_OPEN account, passing the switch the user tapped.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;

class UnbindConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    UnbindConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showLoading();
        (activity.mPresenter).unbindThirdAccount("WECHAT_OPEN", SettingActivity.getBindSwitch(activity));
    }
}
