package com.norvatro.appsign.miniprogram;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.main.mvp.view.activity.MainActivity;
import com.norvatro.appsign.main.mvp.view.adapter.ApplicationCenterAdapter;
import com.norvatro.appsign.main.mvp.view.fragment.HomeFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.storage.PrefsUtil;
import app.util.ClickThrottle;
import cache.UserInfoCache;
import io.dcloud.feature.sdk.DCUniMPSDK;
import router.Router;
import testing.AppTest;

/**
 * Shared steps of the mini-program tests: a verified user signed in as the login screen leaves it,
 * the home tab of the main screen with its app grid, and uni packages as the back office uploads them.
 */
abstract class MiniProgramTestBase extends AppTest {

    private static final AtomicInteger PHONES = new AtomicInteger(6000);

    UserInfo me;

    /** The runtime is one per process; the next test's app registers its callbacks afresh. */
    @After
    public void closeMiniPrograms() {
        DCUniMPSDK.getInstance().reset();
        backend.apps().takeAllOffline();
    }

    void logIn(String realName) throws IOException {
        int n = PHONES.incrementAndGet();
        me = signIn("1390000" + n, realName, "44030119900101" + (1000 + n % 9000));
    }

    /**
     * A user who has signed in by SMS but not yet verified their real name: the login screen's
     * calls, and the profile stored where the app keeps it.
     */
    void logInUnverified() throws IOException {
        String phone = "1380000" + PHONES.incrementAndGet();
        JsonObject sms = answer("blade-resource/sms/endpoint/ztb-send-validate", null, "areaCode", "86", "phone", phone);
        JsonObject token = answer("blade-auth/oauth/token", null, "grant_type", "sms", "areaCode", "86", "phone", phone,
                "smsId", sms.getAsJsonObject("data").get("id").getAsString(), "smsCode", backend.accounts().smsCode(phone));
        String accessToken = token.getAsJsonObject("data").get("access_token").getAsString();
        me = new Gson().fromJson(answer("ztb-appserver/appUser/getUserInfo", accessToken).get("data"), UserInfo.class);
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "sp_user_token", accessToken);
        UserInfoCache.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), me);
    }

    /** The user sets a certificate PIN (on this or another device) and the app refreshes the profile. */
    void setPin(String pin) throws IOException {
        String token = PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_user_token");
        answer("demo-backend/password/setPassword", token, "password", EncryptUtils.encryptMD5ToString(pin));
        me = new Gson().fromJson(answer("ztb-appserver/appUser/getUserInfo", token).get("data"), UserInfo.class);
        UserInfoCache.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), me);
    }

    /** Types the PIN on the PIN dialog's number keyboard. */
    static void typePin(Dialog dialog, String pin) {
        View keyboard = dialog.findViewById(com.norvatro.appsign.common.R.id.keyboard);
        for (char digit : pin.toCharArray()) {
            findText(keyboard, String.valueOf(digit)).performClick();
            waitFor(() -> true);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The home tab's app grid on the main screen, opened through its route, once it shows count entries. */
    static RecyclerView appGrid(int count) {
        Router.getInstance().build("/main/MainActivity").navigation();
        Intent intent = nextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        RecyclerView grid = find(home, v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof ApplicationCenterAdapter);
        waitFor(() -> grid.getAdapter().getItemCount() == count && grid.getChildCount() == count);
        return grid;
    }

    /** Opens the uni program behind the grid's entry as the user does, and waits until it runs. */
    static DCUniMPSDK.UniMP openUni(View entry, String appId) throws Exception {
        tap(entry);
        Robolectric.buildActivity(MiniProgramUniActivity.class, nextStartedActivity()).setup();
        waitFor(() -> DCUniMPSDK.getInstance().getOpenedUniMP(appId) != null);
        return DCUniMPSDK.getInstance().getOpenedUniMP(appId);
    }

    /** A tap by the user, a moment after the last one (the app ignores taps within a second). */
    static void tap(View view) throws Exception {
        Field lastClick = ClickThrottle.class.getDeclaredField("lastCallTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        view.performClick();
        waitFor(() -> true);
    }

    /** A uni package as the uni tools build it: a zip with the manifest naming its version. */
    static byte[] wgt(String appId, String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(("{\"id\":\"" + appId + "\",\"version\":{\"name\":\"" + version + "\",\"code\":\"100\"}}")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("app-service.js"));
            zip.write("// mini program".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
