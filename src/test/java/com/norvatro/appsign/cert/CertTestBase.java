package com.norvatro.appsign.cert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvatro.appsign.common.contract.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.storage.PrefsUtil;
import testing.AppTest;

/**
 * Helpers of the certificate tests: a signed-in user of its own per test, state the user made on
 * another device (a bought package, a PIN), and finding views, dialogs and toasts.
 */
public abstract class CertTestBase extends AppTest {

    private static final AtomicInteger PHONES = new AtomicInteger(13_900_000);

    protected UserInfo user;

    /**
     * The test's screens are not destroyed when it ends, and the event bus is shared by the whole
     * run: the screens still listening are let go, so the next test's events reach only its own.
     */
    @After
    public void releaseScreensFromTheEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        Map<?, ?> subscribers = (Map<?, ?>) field.get(EventBus.getDefault());
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Signs in a new real-name-verified user. */
    protected UserInfo signInNewUser() throws IOException {
        String phone = "139" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000);
        user = signIn(phone, "张三" + phone.substring(7), "11010119900101" + phone.substring(7));
        return user;
    }

    /** A request of the signed-in user (as the app on another of the user's devices would make it). */
    protected static JsonObject post(String path, String... fields) throws IOException {
        return postAs(PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_user_token"), path, fields);
    }

    /** A request of the user this token was given to (another user, on their own phone). */
    protected static JsonObject postAs(String token, String path, String... fields) throws IOException {
        JsonObject result = answer(path, token, fields);
        if (result.get("code").getAsInt() != 200) {
            throw new IllegalStateException(path + ": " + result);
        }
        return result;
    }

    /**
     * Buys, for the signed-in person, the package of this platform named so, and has the payment
     * provider report it paid; returns the package's name.
     */
    protected static String buyPackage(String platformCode, String priceType, String productName) throws IOException {
        return buyPackage("-1", platformCode, priceType, productName);
    }

    /** The same for an organisation of the user (orgId "-1": the user). */
    protected static String buyPackage(String orgId, String platformCode, String priceType, String productName) throws IOException {
        String caType = "-1".equals(orgId) ? "00" : "01";
        JsonArray prices = post("demo-backend/caPrice/listCaPrice", "platformCode", platformCode, "caPriceType", priceType,
                "caType", caType).getAsJsonArray("data");
        for (JsonElement e : prices) {
            JsonObject price = e.getAsJsonObject();
            if (price.get("payServiceName").getAsString().equals(productName)) {
                JsonObject order = post("demo-backend/payment/createCaPayOrder", "priceConfigId", price.get("priceConfigId").getAsString(),
                        "platformCode", platformCode, "caType", caType, "orgId", orgId, "payModeType", "01", "productNum", "1",
                        "payAmount", price.get("certPrice").getAsString(), "invoiceStatus", "00").getAsJsonObject("data");
                backend.certs().confirmPayment(order.get("outTradeNo").getAsString());
                return productName;
            }
        }
        throw new IllegalArgumentException(productName);
    }

    /** The PIN stored on the server for the signed-in user answers the PIN check ("01" passed). */
    protected static String pinCheck(String pin) throws IOException {
        return post("ztb-appserver/appUser/checkUserSecurity", "verifyMethod", "01",
                "password", EncryptUtils.encryptMD5ToString(pin)).getAsJsonObject("data").get("verifyStatus").getAsString();
    }

    /** Types the digits into the screen's code input, as the keyboard would. */
    protected static void type(Activity activity, String digits) {
        EditText input = (EditText) findAll(activity.getWindow().getDecorView(), v -> v instanceof EditText).get(0);
        input.setText(digits);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Starts the next screen the app opened, checking that it is this one. */
    protected static <T extends Activity> T next(Class<T> type) throws ClassNotFoundException {
        android.content.Intent intent = nextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen opened, expected " + type.getSimpleName());
        }
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName() + ", expected " + type.getSimpleName());
        }
        return launch(intent);
    }

    /** The first list of the screen. */
    protected static RecyclerView list(Activity activity) {
        return (RecyclerView) findAll(activity.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
    }

    /** Waits until the screen's first list has so many rows, laid out. */
    protected static RecyclerView waitForRows(Activity activity, int rows) {
        return waitForRows(list(activity), rows);
    }

    /** Waits until the list has so many rows, laid out. */
    protected static RecyclerView waitForRows(RecyclerView list, int rows) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Whether a shown view of the screen has this text. */
    protected static boolean shows(Activity activity, String text) {
        return !findAll(activity.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString())).isEmpty();
    }

    /** Whether the dialog shows this text somewhere. */
    protected static boolean dialogShows(Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && !findAll(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)).isEmpty();
    }

    /** Clicks the shown view of the dialog that has this text. */
    protected static void clickText(Dialog dialog, String text) {
        List<View> views = findAll(dialog.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().equals(text));
        if (views.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        views.get(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
