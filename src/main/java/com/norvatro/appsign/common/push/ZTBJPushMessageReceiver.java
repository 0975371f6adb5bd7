/*
 * Handles taps on push notifications. It parses the notification's extras JSON into a push bean,
 * then routes it by whether the main screen is alive. If the main screen is not in the activity
 * stack, the bean goes to the splash route. Otherwise the public service's jump handler gets the
 * bean's type, org id and link directly.
 */
package com.norvatro.appsign.common.push;

import android.app.Activity;
import android.content.Context;

import json.JsonUtil;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.ActivityUtils;
import com.norvatro.appsign.common.bean.PushBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import java.util.List;

import router.Router;

/**
 * 接收极光推送通知的点击事件
 */
public class ZTBJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Compares against Class.getSimpleName(), as ZTBJPushMessageService does, and needs an exact
     * match.
     */
    public static boolean isActivityExistsInStack(String activityName) {
        // A linear scan over every live activity; an empty list returns false.
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(activityName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        String notificationExtras = message.notificationExtras;
        PushBean pushBean = new JsonUtil().fromJson(notificationExtras, PushBean.class);
        // A missing main screen is taken to mean the app is not fully started. The bean then
        // travels to the splash route as a serializable extra under the key pushExtras.
        if (!isActivityExistsInStack("MainActivity")) {
            Router.getInstance().build("/app/SplashActivity").withSerializable("pushExtras", pushBean).navigation();
        } else {
            // The bean is read here without a check, so the extras must parse to a non-null
            // PushBean.
            ZTBServiceProvider.getInstance().getPublicService().handleJumpSimple(context, pushBean.getPushType(), pushBean.getOrgId(), pushBean.getPushLink(), null);
        }
    }
}
