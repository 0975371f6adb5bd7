/*
 * Click listener that forwards any tap to OrgUpdateNoticeActivity.openSpecialTips; it is attached
 * only once that activity's countdown ends.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;

class OpenSpecialTipsListener implements View.OnClickListener {
    final OrgUpdateNoticeActivity activity;

    OpenSpecialTipsListener(OrgUpdateNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSpecialTips();
    }
}
