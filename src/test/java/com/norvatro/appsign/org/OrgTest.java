package com.norvatro.appsign.org;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import org.robolectric.RuntimeEnvironment;

import app.org.api.OrgApi;
import cache.UserInfoCache;
import testing.AppTest;

/**
 * Base of the organisation tests: a real-name verified user, logged in through the backend as the
 * login screens would leave it (the tokens in the settings, the user in UserInfoCache).
 */
public abstract class OrgTest extends AppTest {

    private static int people = 0;

    /** A new real-name verified person (another user of the backend); returns the phone to log in with. */
    protected static String addPerson(String realName) {
        people++;
        String phone = String.format("1370000%04d", people);
        backend.accounts().addCertifiedUser(phone, realName, String.format("11010119900101%03d", people % 1000) + "X");
        return phone;
    }

    protected static String userId(String phone) {
        return backend.accounts().userIdByPhone(phone);
    }

    /** Creates a verified user and logs the app in as that user; returns the stored user info. */
    protected static UserInfo logInCertified(String realName) {
        return logInAs(addPerson(realName));
    }

    /** Waits until the register form has its regions from the server (its area picker exists only then). */
    protected static void waitForRegions(Activity register) {
        waitFor(() -> {
            try {
                Field picker = register.getClass().getDeclaredField("regionPicker");
                picker.setAccessible(true);
                return picker.get(register) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Starts the next screen the app opens. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext() throws Exception {
        return (T) launch(nextScreen());
    }

    /** Starts the next screen of this class that the app opens, passing over others it opens first (such as web pages). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext(String screen) throws Exception {
        while (true) {
            Intent next = nextScreen();
            if (screen.equals(screenOf(next))) {
                return (T) launch(next);
            }
        }
    }

    /** Starts an organisation registration through the backend as the register screen would; returns the org id. */
    protected static String startRegistration(String orgName, String orgCode, boolean asLegal) {
        OrgRegisterBean bean = ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .registerBaseInfo(orgName, orgCode, "00", "110101", asLegal ? "" : "赵大", asLegal ? "" : "110101198001010011",
                        asLegal ? "01" : "00", "00", "00", null, null, null)
                .blockingFirst().getData();
        return bean.getOrgId();
    }

    /** A tap that opens the gallery (which ignores an opening within 600 ms of the last one by its clock). */
    protected static void clickToPick(View view) throws Exception {
        Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, android.os.SystemClock.elapsedRealtime() - 1000);
        click(view);
    }

    /** The user picks a picture in the gallery that the screen opened. */
    protected static void pickPicture() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + (++people) + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new java.util.ArrayList<>();
        result.add(media);
        com.luck.picture.lib.config.SelectorConfig gallery = com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig();
        assertNotNull("no gallery opened", gallery.onResultCallListener);
        gallery.onResultCallListener.onResult(result);
        com.luck.picture.lib.config.SelectorProviders.getInstance().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the dialog on screen. */
    protected static void confirm() {
        click(latestDialog().findViewById(id("tv_sure")));
    }

    protected static String screenOf(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    protected static String text(Activity activity, String id) {
        return ((TextView) activity.findViewById(id(id))).getText().toString();
    }

    protected static String text(View view, String id) {
        return ((TextView) view.findViewById(id(id))).getText().toString();
    }

    private static final Map<View, Boolean> TAPPED = new WeakHashMap<>();
    private static long lastTap;

    /**
     * A tap, a little over a second after the previous one: the screens ignore a tap that follows
     * another within a second (by the wall clock for some, by the device clock per view for others).
     */
    protected static void click(View view) {
        assertNotNull(view);
        if (TAPPED.containsKey(view)) {
            userPause();
        } else {
            pace();
        }
        view.performClick();
        TAPPED.put(view, true);
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pace() {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Where the view stands on the screen, from its top. */
    protected static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** A finger on the middle of this view: a press and a lift sent to its window at that point, as the screen sends them. */
    protected static void touch(View view) {
        pace();
        AppTest.touch(view);
        lastTap = System.currentTimeMillis();
    }

    protected static void click(Activity activity, String id) {
        click(activity.findViewById(id(id)));
    }

    /** A tap on the link in this text (a clickable part of it). */
    protected static void clickLink(Activity activity, String id) {
        TextView view = activity.findViewById(id(id));
        android.text.Spanned text = (android.text.Spanned) view.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        pace();
        links[0].onClick(view);
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, String id, String value) {
        ((TextView) activity.findViewById(id(id))).setText(value);
    }
}
