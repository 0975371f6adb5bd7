/*
 * Tests of the main screen's message tab, its unread badge and opening push notifications. Each
 * test logs in a new user, adds messages on the backend and opens MainActivity, then checks both
 * the views and the server's unread count read back with the user's token. A tapped push is
 * simulated by passing a notification-opened intent straight to the app's push receiver: the
 * userId in the extras decides whether it is acted on, and pushType picks the tab. When the app is
 * not running, the push goes through the splash screen before reaching the main screen.
 */
package com.norvatro.appsign.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvatro.appsign.common.push.ZTBJPushMessageService;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.main.mvp.view.activity.MainActivity;
import com.norvatro.appsign.main.mvp.view.fragment.MessageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.storage.PrefsUtil;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Reading the messages on the main screen's message tab, the unread badge, and opening a
 * push notification.
 */
public class MessageTest extends MainTestBase {

    @Test
    public void readingAMessageOpensItsPageAndClearsTheBadge() throws Exception {
        logIn("李雷");
        // Marks the welcome notice read first, so the new notice is the only unread one and
        // reading it brings the count to 0.
        post("ztb-appserver/task/msgOneClickReadSet");
        backend.messages().sendNotice(userId, "服务升级公告", "新版签章服务上线", "https://portal.example/notice/1");
        MainActivity main = openMain();
        View badge = main.findViewById(R.id.tvNewMessage);
        waitFor(badge::isShown);

        click(main.findViewById(R.id.rlMessage));
        MessageFragment messages = tab(main, MessageFragment.class);
        assertFalse(messages.isHidden());
        RecyclerView rows = rows(messages);
        // Two rows: the new notice first, then the welcome notice.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("服务升级公告", text(rows.getChildAt(0), R.id.tv_title));

        // Clicking a row with a link opens that link in the web screen.
        click(rows.getChildAt(0));
        Intent web = nextStartedActivity();
        assertEquals("com.norvatro.appsign.common.mvp.view.PublicWebViewActivity", web.getComponent().getClassName());
        assertEquals("https://portal.example/notice/1", web.getStringExtra("url"));
        // The server keeps the message read, and the badge follows the unread count.
        waitFor(() -> !badge.isShown());
        // The count comes from the server, not from the badge, so it shows that the read state was
        // stored there.
        JsonObject unread = post("ztb-appserver/task/getMsgUnreadNum");
        assertEquals(0, unread.getAsJsonObject("data").get("messageUnreadNum").getAsInt());
    }

    @Test
    public void readAllMarksEveryMessageRead() throws Exception {
        logIn("韩梅梅");
        // Here the welcome notice stays unread too, so read-all must clear two messages.
        backend.messages().sendNotice(userId, "第一条通知", "内容一", null);
        MainActivity main = openMain();
        View badge = main.findViewById(R.id.tvNewMessage);
        waitFor(badge::isShown);
        click(main.findViewById(R.id.rlMessage));
        MessageFragment messages = tab(main, MessageFragment.class);
        waitFor(() -> rows(messages).getChildCount() == 2);

        // The title bar's right icon is the read-all action.
        click(messages.getTitleBar().getRightImageView());
        waitFor(() -> !badge.isShown());
        // The toast is compared with the string resource, not a literal.
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.main_read_all_success).equals(latestToast()));
        assertEquals(0, post("ztb-appserver/task/getMsgUnreadNum").getAsJsonObject("data").get("messageUnreadNum").getAsInt());
    }

    @Test
    public void aTappedPushOpensTheMessageTabOfTheRunningApp() throws Exception {
        logIn("王芳");
        MainActivity main = openMain();

        // A push for someone else who used this phone is dropped.
        tapNotification("{\"pushType\":\"102\",\"userId\":\"someone-else\"}");
        // The dropped push leaves the message tab hidden.
        assertTrue(tab(main, MessageFragment.class).isHidden());

        tapNotification("{\"pushType\":\"102\",\"userId\":\"" + userId + "\"}");
        waitFor(() -> !tab(main, MessageFragment.class).isHidden());
        // The tab bar's message entry is selected together with the fragment.
        assertTrue(main.findViewById(R.id.rlMessage).isSelected());
    }

    @Test
    public void aTappedPushStartsTheAppThroughTheSplashScreen() throws Exception {
        logIn("张伟");
        // The user agreement is stored as accepted before the splash screen runs.
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "sp_user_protocol", true);

        tapNotification("{\"pushType\":\"101\",\"userId\":\"" + userId + "\"}");
        Intent splash = nextStartedActivity();
        assertEquals("cn.norvatro.appsign.mvp.view.activity.SplashActivity", splash.getComponent().getClassName());
        launch(splash);
        // Moves the main looper's clock on two seconds so that the splash screen's delayed step
        // runs and starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent mainIntent = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = (MainActivity) launch(mainIntent);
        // Push type 101 is the "My" tab.
        waitFor(() -> main.findViewById(R.id.tab_my).isSelected());
    }

    /** The user taps a notification the push service showed, with these extras. */
    private static void tapNotification(String extras) {
        // Calls the receiver directly with an opened-notification intent; idle then runs the work
        // it posted.
        new ZTBJPushMessageService().onReceive(RuntimeEnvironment.getApplication(),
                JPushMessageReceiver.notificationOpened(new NotificationMessage("n1", "通知", "内容", extras)));
        idle();
    }

    private static RecyclerView rows(MessageFragment messages) {
        // The list view wraps a RecyclerView; the rows are that inner view's children.
        return ((ZTBLoadingRecyclerView) messages.getView().findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
