/*
 * Dialog button handler that records the personal first-buy prompt as seen and opens the pay
 * screen with the activity's current orgInfo.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.content.DialogInterface;

import app.storage.PrefsUtil;

import router.Router;

class FirstBuyPayClickListener implements DialogInterface.OnClickListener {
    final CertManagerActivity activity;

    FirstBuyPayClickListener(CertManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsUtil.putBoolean(activity.mContext, "sp_first_buy_person", false);
        // orgInfo is read when the button is pressed, not when the dialog was built.
        Router.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", activity.orgInfo)
                .navigation();
    }
}
