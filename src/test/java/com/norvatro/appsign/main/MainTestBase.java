package com.norvatro.appsign.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.main.mvp.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.storage.PrefsUtil;
import router.Router;
import testing.AppTest;

/**
 * Shared steps of the main-screen tests: a verified user signed in the way the login screen leaves
 * it, and the main screen opened through its route as the login and splash screens open it.
 */
abstract class MainTestBase extends AppTest {

    private static final AtomicInteger PHONES = new AtomicInteger(2000);

    String userId;

    /** A new verified user, signed in. */
    void logIn(String realName) throws IOException {
        int n = PHONES.incrementAndGet();
        UserInfo user = signIn("1370000" + n, realName, "11010119900101" + (1000 + n % 9000));
        userId = user.getUserId();
    }

    /** The main screen, opened through its route. */
    static MainActivity openMain() {
        return mainController().get();
    }

    /** The main screen as openMain opens it, with its lifecycle in the test's hands. */
    static ActivityController<MainActivity> mainController() {
        Router.getInstance().build("/main/MainActivity").navigation();
        Intent intent = nextStartedActivity();
        if (intent == null || !MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected the main screen but got " + intent);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return main;
    }

    /** The tab fragment of this class on the main screen. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(FragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A form POST to the backend as the signed-in user (as the app on another device would make it). */
    static JsonObject post(String path, String... fields) throws IOException {
        return answer(path, PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_user_token"), fields);
    }
}
