/* Stand-in for the not-served JPush SDK (cn.jpush.android): only the members this app calls. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * Receives the push service's broadcasts and hands them to the callbacks the app overrides. There
 * is no push service here: a broadcast (or a test) sends an Intent with ACTION_NOTIFICATION_OPENED
 * and the NotificationMessage under EXTRA_MESSAGE, as {@link #notificationOpened} builds it.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.NOTIFICATION_MESSAGE";

    /** The Intent that reports a tap on the given notification. */
    public static Intent notificationOpened(NotificationMessage message) {
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED);
        intent.putExtra(EXTRA_MESSAGE, message);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof NotificationMessage) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        }
    }

    /** The user tapped a notification. Nothing happens here unless a subclass acts on it. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
