/*
 * Runs when the user confirms the dialog: it stores the tapped item as the activity's
 * selectedPlatform, marks as selected only the rows with the same platform code, and refreshes the
 * list. It then posts a "select_platform" EventBus message whose Bundle carries the platform under
 * "platform", and finishes the activity 300 ms later through FinishRunnable.
 */
package com.norvatro.appsign.platform.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import com.norvatro.appsign.common.contract.PlatformInfoBean;

import event.EventBusHelper;
import event.EventMessage;

class PlatformSelectClickListener implements DialogInterface.OnClickListener{
    final PayPlatformSelectActivity activity;
    final int position;

    PlatformSelectClickListener(PayPlatformSelectActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedPlatform = PayPlatformSelectActivity.getAdapter(activity).getItem(position);
        // Every row's flag is set, so selections from earlier choices are cleared.
        for (PlatformInfoBean bean : PayPlatformSelectActivity.getAdapter(activity).getData()) {
            if (bean.getPlatformCode().equals(activity.selectedPlatform.getPlatformCode())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }
        PayPlatformSelectActivity.getAdapter(activity).notifyDataSetChanged();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("platform", activity.selectedPlatform);
        EventBusHelper
                .getInstance()
                .post(new EventMessage("select_platform", mBundle));
        new Handler().postDelayed(new FinishRunnable(this), 300);
    }
}
