package com.norvatro.appsign.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvatro.appsign.user.mvp.view.activity.SettingActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import router.Router;
import testing.AppTest;

/**
 * Shared steps of the invoice, help and log tests: a verified user logged in as the login screen
 * leaves it (tokens and user info stored), screens opened through their routes, and lookups of
 * what the user sees.
 */
abstract class MiscTestBase extends AppTest {

    private static final AtomicInteger PHONES = new AtomicInteger(5000);

    String phone;
    String userId;

    /** A verified user, signed in as the login screen leaves it. */
    void logIn(String realName) throws java.io.IOException {
        phone = "1390000" + PHONES.incrementAndGet();
        userId = signIn(phone, realName, "11010119900101" + (1000 + PHONES.get() % 9000)).getUserId();
    }

    /** Navigates as the app does and starts the screen it opened, which must be of this class. */
    static <T extends Activity> T open(String path, Class<T> type) throws ClassNotFoundException {
        Router.getInstance().build(path).navigation();
        return next(type);
    }

    /** Opens the settings (My tab, gear) and taps one of its rows, which opens the screen of this class. */
    static <T extends Activity> T fromSettings(int row, Class<T> type) throws ClassNotFoundException {
        Activity settings = open("/my/SettingActivity", SettingActivity.class);
        idle();
        settings.findViewById(row).performClick();
        return next(type);
    }

    /** The screen that the app opened next, started as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) throws ClassNotFoundException {
        Intent intent = nextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return (T) launch(intent);
    }

    /** The view under root showing exactly this text, visible as far up as root, or null. */
    static TextView findShownText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && visibleUpTo(root, v));
    }

    private static boolean visibleUpTo(View root, View view) {
        for (View v = view; ; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (v == root) {
                return true;
            }
        }
    }

    /** Whether the dialog on top shows this text. */
    static boolean dialogShows(String text) {
        Dialog dialog = latestDialog();
        return dialog != null && findShownText(dialog.getWindow().getDecorView(), text) != null;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
