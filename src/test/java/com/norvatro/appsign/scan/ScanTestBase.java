package com.norvatro.appsign.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.scan.mvp.view.activity.ScanActivity;
import com.norvatro.appsign.scan.mvp.view.activity.ScanSelectIdentityActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.norvatro.appsign.widget.ZTBNumberKeyboard;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.storage.PrefsUtil;
import cache.UserInfoCache;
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
    void logIn(String realName, boolean withPin) throws IOException {
        provideServices();
        phone = "1390000" + PHONES.incrementAndGet();
        userId = signIn(phone, realName, "11010119900101" + (1000 + PHONES.get() % 9000)).getUserId();
        token = PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_user_token");
        if (withPin) {
            post("demo-backend/password/setPassword", token, "password", EncryptUtils.encryptMD5ToString(PIN));
        }
        refreshUserInfo();
    }

    /**
     * The services the app's router hands out, made as the router makes them while the route group
     * of their area is not in the build yet.
     */
    private static void provideServices() {
        ZTBServiceProvider provider = ZTBServiceProvider.getInstance();
        String[][] services = {{"userService", "com.norvatro.appsign.user.services.IUserServiceImpl"},
                {"orgService", "com.norvatro.appsign.org.service.IOrgServiceImpl"},
                {"publicService", "com.norvatro.appsign.common.service.IPublicServiceImpl"}};
        for (String[] service : services) {
            try {
                Field field = ZTBServiceProvider.class.getDeclaredField(service[0]);
                field.setAccessible(true);
                if (field.get(provider) == null) {
                    IProvider impl = (IProvider) Class.forName(service[1]).getDeclaredConstructor().newInstance();
                    impl.init(RuntimeEnvironment.getApplication());
                    field.set(provider, impl);
                }
            } catch (ReflectiveOperationException e) {
                // not in the build: the flows that need it cannot run yet
            }
        }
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

    /**
     * What the app sends when the user confirms a scanned action (the code's details, the PIN check
     * and the confirmation), so that it is in the user's records; orgId null for the personal
     * identity.
     */
    void confirmByScanning(String actionType, String platformCode, String orgId) {
        String qr = backend.scans().newActionQr(actionType, platformCode, "02", null);
        JsonObject action = post("sample-appserver/scan/getQrcodeDetail", token, "qrcodeInfo", qr).getAsJsonObject()
                .getAsJsonObject("qrInfo");
        String verifyId = post("sample-appserver/appUser/checkUserSecurity", token, "verifyMethod", "01",
                "password", EncryptUtils.encryptMD5ToString(PIN)).getAsJsonObject().get("verifyId").getAsString();
        String path = "01".equals(actionType) ? "setScannedUserInfo" : "03".equals(actionType) ? "setSignUserAndCertInfo"
                : "setEncryptCert";
        post("sample-appserver/scan/" + path, token, "actionId", action.get("actionId").getAsString(),
                "actionType", actionType, "platformCode", platformCode, "currentUserType", orgId == null ? "00" : "01",
                "orgId", orgId, "verifyId", verifyId);
    }

    /** A form POST to the backend as this user (token may be null); returns the reply's data. */
    static JsonElement post(String path, String token, String... fields) {
        List<String> given = new ArrayList<>();
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                given.add(fields[i]);
                given.add(fields[i + 1]);
            }
        }
        try {
            JsonObject body = answer(path, token, given.toArray(new String[0]));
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

    static CaptureFragment camera(ScanActivity scan) {
        return (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container);
    }

    /** Opens the camera, shows it the code and returns the screen the code leads to. */
    static <T extends Activity> T scan(String qr, Class<T> type) throws ClassNotFoundException {
        camera(openScanner()).handleDecode(qr);
        return next(type);
    }

    /**
     * On an identity screen: picks the personal identity, taps confirm and confirms the identity in
     * the dialog once its countdown has run.
     */
    static void choosePersonalIdentity(ScanSelectIdentityActivity<?> identity) {
        waitFor(() -> identity.binding.nameText.getText().length() > 0);
        click(identity.binding.userInfoLayout);
        click(identity.binding.registerText);
        Dialog confirm = dialogShowing(com.norvatro.appsign.common.R.id.tv_title, "已选择身份");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        click(confirm.findViewById(com.norvatro.appsign.common.R.id.btn_confirm));
    }

    /** The screen that the app opened next, started as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) throws ClassNotFoundException {
        Intent intent = nextStartedActivity();
        for (int i = 0; intent == null && i < 4; i++) {
            intent = nextStartedActivity(); // the first request of a test run starts the HTTP client
        }
        if (intent == null || !type.isAssignableFrom(Class.forName(intent.getComponent().getClassName()))) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return (T) launch(intent);
    }

    /**
     * The app went back to its main screen, as it does once the server took the action (waiting
     * for it keeps the reply from reaching the next test's screens).
     */
    static void backOnTheMainScreen() throws ClassNotFoundException {
        Intent intent = nextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().endsWith(".MainActivity")) {
            throw new AssertionError("expected MainActivity but got " + intent);
        }
    }

    /** The dialog on top once it shows, with the text of its view id. */
    static Dialog dialogShowing(int textId, String text) {
        waitFor(() -> {
            Dialog d = latestDialog();
            return d != null && d.findViewById(textId) != null
                    && text.equals(((TextView) d.findViewById(textId)).getText().toString());
        });
        return latestDialog();
    }

    /** The dialog of this kind once it shows. */
    static Dialog waitForDialog(Class<? extends Dialog> type) {
        waitFor(() -> type.isInstance(latestDialog()));
        return latestDialog();
    }

    /** Types the PIN on the PIN dialog's number keyboard. */
    static void typePin(Dialog dialog, String pin) {
        ZTBNumberKeyboard keyboard = dialog.findViewById(R.id.keyboard);
        for (char digit : pin.toCharArray()) {
            click(findText(keyboard, String.valueOf(digit)));
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
