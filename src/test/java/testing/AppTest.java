package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.api.AppApi;
import app.net.signapi.SignAppApi;
import app.storage.PrefsUtil;
import app.util.ClickThrottle;
import cache.UserInfoCache;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import backend.BackendServer;

/**
 * Base of the job tests: the app, started from its manifest, talks to the backend stand-in on
 * 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty(ZTBHttpClient.BASE_URL_PROPERTY, backend.baseUrl());
        System.setProperty("appsign.updateUrl", backend.baseUrl() + "blade-resource/appVersion/selectVersion");
    }

    /**
     * utilcodex starts from its own content provider on the main thread before the app runs;
     * Robolectric creates no providers, so it is started here as the provider would. Otherwise the
     * first use may come from a worker thread (the home screen's timer logs), where its
     * lifecycle class cannot be set up, and it stays broken for the rest of the run.
     */
    @Before
    public void startUtilCode() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * ARouter keeps the application it was first started with in static fields; each test runs in
     * an application of its own, so the router is pointed at this one (the app's own start would do
     * this once per process).
     */
    @Before
    public void pointRouterAtThisApp() throws Exception {
        for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            Field context = Class.forName(holder).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Statics that a new process starts afresh but the tests share: ARouter's set-up (bound to
     * the application and main looper of the test that made it), the EventBus with the previous
     * test's screens still subscribed, and the one-tap-a-second click throttle.
     */
    @After
    public void resetProcessState() throws Exception {
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field lastClick = ClickThrottle.class.getDeclaredField("lastCallTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    /** Runs the main looper until the condition holds; answers from the backend arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next activity that the app started, or null when none starts within two seconds (the
     * router hands navigation to a worker thread first, then back to the main looper).
     */
    protected static Intent nextStartedActivity() {
        long deadline = System.currentTimeMillis() + 2_000;
        Intent intent;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent == null && System.currentTimeMillis() < deadline && pause());
        return intent;
    }

    private static boolean pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    /**
     * What WeChat starts when it answers the app: the app's entry screen of this class with the
     * SDK's response, signed with the SDK's message checksum over the content (such as
     * "weixin://pay").
     */
    protected static Intent weChatAnswer(Class<? extends Activity> entry, BaseResp resp, String content) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(), entry.getName());
        intent.putExtras(answer);
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Signs a real-name-verified user in as the login screen does: an SMS code, the token request,
     * then the user's profile; the tokens and the profile are stored where the app keeps them.
     */
    protected static UserInfo signIn(String phone, String realName, String idNumber) throws IOException {
        backend.accounts().addCertifiedUser(phone, realName, idNumber);
        JsonObject sms = answer("blade-resource/sms/endpoint/ztb-send-validate", null, "areaCode", "86", "phone", phone);
        String smsId = sms.getAsJsonObject("data").get("id").getAsString();
        JsonObject token = answer("blade-auth/oauth/token", null, "grant_type", "sms", "areaCode", "86", "phone", phone,
                "smsId", smsId, "smsCode", backend.accounts().smsCode(phone));
        String accessToken = token.getAsJsonObject("data").get("access_token").getAsString();
        JsonObject user = answer("ztb-appserver/appUser/getUserInfo", accessToken);
        UserInfo userInfo = new Gson().fromJson(user.get("data"), UserInfo.class);
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "sp_user_token", accessToken);
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "sp_refresh_token",
                token.getAsJsonObject("data").get("refresh_token").getAsString());
        UserInfoCache.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), userInfo);
        return userInfo;
    }

    /**
     * Logs the app in as the user with this phone through the app's own API: SMS code, token and
     * user info, stored as LoginActivity does.
     */
    protected static UserInfo logInAs(String phone) {
        Context app = RuntimeEnvironment.getApplication();
        SmsBean sms = ZTBHttpClient.getInstance().getApiService(SignAppApi.class)
                .sendValidateSms("86", phone, "").blockingFirst().getData();
        AuthTokenBean token = ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .loginByPhone("86", phone, sms.getSmsId(), backend.accounts().smsCode(phone), "sms").blockingFirst().getData();
        PrefsUtil.putString(app, "sp_user_token", token.getAccess_token());
        PrefsUtil.putString(app, "sp_refresh_token", token.getRefresh_token());
        UserInfo info = ZTBHttpClient.getInstance().getApiService(SignAppApi.class).getUserInfo().blockingFirst().getData();
        UserInfoCache.getInstance().saveUserInfo(app, info);
        return info;
    }

    /**
     * A form POST to the backend as another device would make it (token null: signed out); returns
     * the whole answer envelope (code, msg, data).
     */
    protected static JsonObject answer(String path, String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).post(form.build());
        if (token != null) {
            request.header("Blade-Auth", "bearer " + token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The id of a view by its name in the layouts. */
    protected static int id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** A string of the app by its name in the resources. */
    protected static String string(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    /** The next screen the app opens, once the current screen's requests have answered. */
    protected static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The user takes a moment before the next tap: the screens drop a tap that follows another
     * within a second, by the wall clock for some and by the device clock (the main looper's) for
     * others, so both move on a little over a second.
     */
    protected static void userPause() {
        try {
            Thread.sleep(1_100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100));
    }

    /** The views under root (root among them) that pass the test, in the order of the tree. */
    protected static List<View> findAll(View root, Predicate<View> test) {
        List<View> out = new ArrayList<>();
        collect(root, test, out);
        return out;
    }

    private static void collect(View view, Predicate<View> test, List<View> out) {
        if (test.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), test, out);
            }
        }
    }

    /** The views of this class under root (root among them), in the order of the tree. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> List<V> findAll(View root, Class<V> type) {
        return (List<V>) findAll(root, type::isInstance);
    }

    /** The first view under root (root among them) that passes the test, or null. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View root, Predicate<View> test) {
        List<View> found = root == null ? new ArrayList<>() : findAll(root, test);
        return found.isEmpty() ? null : (V) found.get(0);
    }

    /** The first view under root that shows exactly this text (a key, a button, a row), or null. */
    protected static TextView findText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** A finger on the middle of the view: a press and a lift sent to its window there, so the screen decides which view takes it. */
    protected static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the view and the views in it show (those visible, with some text), a line each. */
    protected static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collectTexts(view, text);
        return text.toString();
    }

    private static void collectTexts(View view, StringBuilder text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The dialog on top, or null when none is showing. */
    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the dialog on top, or "" when none is showing. */
    protected static String shownDialog() {
        Dialog dialog = latestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /**
     * The text of the toast shown last, or null when none was: a plain toast's own, or that of the
     * text view in the view that utilcode's toasts carry.
     */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && toast.getView() != null) {
            TextView view = find(toast.getView(), v -> v instanceof TextView);
            return view == null ? text : view.getText().toString();
        }
        return text;
    }

    /** Waits for the next toast and returns its text (the toasts shown so far are then forgotten). */
    protected static String toastAfter() {
        waitFor(() -> latestToast() != null);
        String text = latestToast();
        ShadowToast.reset();
        return text;
    }
}
