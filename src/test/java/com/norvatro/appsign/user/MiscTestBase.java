package com.norvatro.appsign.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.mvp.view.activity.SettingActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.AppApi;
import app.net.signapi.SignAppApi;
import app.storage.PrefsUtil;
import cache.UserInfoCache;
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

    /**
     * ARouter and the utility library keep the application they were first started with; each
     * test has a new one, and a navigation or a dial without a context starts its screen from
     * theirs.
     */
    @Before
    public void startFromThisApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** A verified user, logged in by the one-key login the app offers. */
    void logIn(String realName) {
        phone = "1390000" + PHONES.incrementAndGet();
        userId = backend.accounts().addCertifiedUser(phone, realName, "11010119900101" + (1000 + PHONES.get() % 9000));
        Context app = RuntimeEnvironment.getApplication();
        AuthTokenBean token = ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .loginByAccessToken("phone", backend.accounts().oneKeyLoginToken(phone)).blockingFirst().getData();
        PrefsUtil.putString(app, "sp_user_token", token.getAccess_token());
        PrefsUtil.putString(app, "sp_refresh_token", token.getRefresh_token());
        UserInfo info = ZTBHttpClient.getInstance().getApiService(SignAppApi.class).getUserInfo().blockingFirst().getData();
        UserInfoCache.getInstance().save(app, info);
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

    /** The visible view showing exactly this text under root, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog on top, if it is showing. */
    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Whether the dialog on top shows this text. */
    static boolean dialogShows(String text) {
        Dialog dialog = shownDialog();
        return dialog != null && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** The text of the last toast; the app's toast helper puts it in the toast's own view. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            text = message == null ? text : message.getText().toString();
        }
        return text;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lets this much screen time pass (the app ignores repeated taps within a second). */
    static void pass(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
