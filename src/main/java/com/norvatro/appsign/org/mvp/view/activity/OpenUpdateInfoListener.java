/*
 * Click listener that forwards any tap to OrgUpdateSpecialTipsActivity.openUpdateInfo; that
 * activity attaches it only after its ten-second countdown reaches zero.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;

class OpenUpdateInfoListener implements View.OnClickListener {
    final OrgUpdateSpecialTipsActivity activity;

    OpenUpdateInfoListener(OrgUpdateSpecialTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUpdateInfo();
    }
}
