package com.norvatro.appsign.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.scan.mvp.view.activity.ScanActivity;
import com.norvatro.appsign.widget.ZTBNumberKeyboard;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.storage.PrefsUtil;
import cache.UserInfoCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import router.Router;
import testing.AppTest;

/**
 * Shared steps of the scan tests: a real-name verified user logged in the way the login screen
 * leaves it (token and user info stored), with a certificate PIN and packages bought through the
 * backend like the certificate screens do.
 */
abstract class ScanTestBase extends AppTest {

    static final String PIN = "111111";
    private static final AtomicInteger PHONES = new AtomicInteger(1000);

    String phone;
    String userId;
    String token;

    /** A verified user, logged in; with a PIN when asked. */
    void logIn(String realName, boolean withPin) {
        phone = "1390000" + PHONES.incrementAndGet();
        userId = backend.accounts().addCertifiedUser(phone, realName, "11010119900101" + (1000 + PHONES.get() % 9000));
        JsonObject sms = post("blade-resource/sms/endpoint/ztb-send-validate", null, "areaCode", "86", "phone", phone)
                .getAsJsonObject();
        JsonObject tokens = post("blade-auth/oauth/token", null, "grant_type", "sms", "phone", phone,
                "smsId", sms.get("id").getAsString(), "smsCode", backend.accounts().smsCode(phone)).getAsJsonObject();
        token = tokens.get("access_token").getAsString();
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "sp_user_token", token);
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "sp_refresh_token", tokens.get("refresh_token").getAsString());
        if (withPin) {
            post("demo-backend/password/setPassword", token, "password", EncryptUtils.encryptMD5ToString(PIN));
        }
        refreshUserInfo();
    }

    /** Stores the user info the server has now, as the app does after logging in. */
    void refreshUserInfo() {
        JsonElement info = post("ztb-appserver/appUser/getUserInfo", token);
        UserInfoCache.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), new Gson().fromJson(info, UserInfo.class));
    }

    /** Buys (and pays for) a one-year package on the platform, for the person or an org (orgId). */
    void buyPackage(String platformCode, String orgId) {
        String caType = orgId == null ? "00" : "01";
        String priceId = null;
        for (JsonElement p : post("demo-backend/caPrice/listCaPrice", token, "platformCode", platformCode, "caType", caType,
                "caPriceType", "01").getAsJsonArray()) {
            if (!"0.00".equals(p.getAsJsonObject().get("certPrice").getAsString())) {
                priceId = p.getAsJsonObject().get("priceConfigId").getAsString();
                break;
            }
        }
        JsonObject order = post("demo-backend/payment/createCaPayOrder", token, "priceConfigId", priceId,
                "platformCode", platformCode, "caType", caType, "orgId", orgId == null ? "-1" : orgId).getAsJsonObject();
        backend.certs().confirmPayment(order.get("outTradeNo").getAsString());
    }

    /** A form POST to the backend as this user (token may be null); returns the reply's data. */
    static JsonElement post(String path, String token, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                form.add(fields[i], fields[i + 1]);
            }
        }
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).post(form.build());
        if (token != null) {
            request.header("Blade-Auth", "bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (body.get("code").getAsInt() != 200) {
                throw new AssertionError(path + ": " + body);
            }
            return body.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The camera screen, opened as the main screen's scan button does once the camera may be used
     * and the user is verified.
     */
    static ScanActivity openScanner() throws ClassNotFoundException {
        Router.getInstance().build("/scan/ScanActivity").navigation();
        return next(ScanActivity.class);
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

    /** The dialog on top once it shows, with the text of its view id. */
    static Dialog dialogShowing(int textId, String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(textId) != null
                    && text.equals(((TextView) d.findViewById(textId)).getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog of this kind once it shows. */
    static Dialog waitForDialog(Class<? extends Dialog> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Types the PIN on the PIN dialog's number keyboard. */
    static void typePin(Dialog dialog, String pin) {
        ZTBNumberKeyboard keyboard = dialog.findViewById(R.id.keyboard);
        for (char digit : pin.toCharArray()) {
            click(findKey(keyboard, String.valueOf(digit)));
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    private static View findKey(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View key = findKey(((ViewGroup) view).getChildAt(i), label);
                if (key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
