/*
 * Handles a tapped push notification by parsing the notification extras JSON into a PushBean. If
 * MainActivity is not in the activity stack, the app is started through the splash route with that
 * bean attached. If it is, the jump goes to the public service's handleJumpSimple.
 * isActivityExistsInStack is the check that picks between the two paths.
 */
package com.norvatro.appsign.common.push;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.norvatro.appsign.common.bean.PushBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import com.google.gson.Gson;

import router.Router;

import java.util.List;

public class ZTBJPushMessageService extends JPushMessageReceiver {

    public static boolean isActivityExistsInStack(String activityName) {
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            // Compares simple class names only, so any activity class named MainActivity matches,
            // whatever its package.
            if (activity.getClass().getSimpleName().equals(activityName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        String messageExtras = message.notificationExtras;
        LogUtils.d(messageExtras);
        PushBean pushExtras = new Gson().fromJson(messageExtras, PushBean.class);
        if (!isActivityExistsInStack("MainActivity")) {
            Router.getInstance().build("/app/SplashActivity").withSerializable("pushExtras", pushExtras).navigation();
        } else {
            // The jump runs only when the logged-in user's id equals the push's user id; otherwise
            // the tap does nothing beyond the super call.
            if (ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId().equals(pushExtras.getUserId())) {
                ZTBServiceProvider.getInstance().getPublicService().handleJumpSimple(context,
                        pushExtras.getPushType(), pushExtras.getOrgId(), pushExtras.getPushLink(), pushExtras.getServiceInfo());
            }
        }
    }

}
