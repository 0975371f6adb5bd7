/*
 * Dialog button handler that records the personal first-buy prompt as seen and closes the
 * CertManagerActivity that opened it.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.content.DialogInterface;

import app.storage.PrefsUtil;

class FirstBuyExitClickListener implements DialogInterface.OnClickListener {
    final CertManagerActivity activity;

    FirstBuyExitClickListener(CertManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Storing false stops onBuyCertClick from showing the dialog again.
        PrefsUtil.putBoolean(activity.mContext, "sp_first_buy_person", false);
        activity.finish();
    }
}
