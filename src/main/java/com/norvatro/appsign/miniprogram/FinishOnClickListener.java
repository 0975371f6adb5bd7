/*
 * Dialog button listener that finishes the activity held by the given WgtDownloadCallback,
 * whichever button was pressed.
 */
package com.norvatro.appsign.miniprogram;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final WgtDownloadCallback callback;

    FinishOnClickListener(WgtDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        callback.activity.finish();
    }
}
