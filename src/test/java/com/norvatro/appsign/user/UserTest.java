package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import testing.AppTest;

/**
 * What the account screens show, read as the user sees it (toasts, which carry their own text
 * view, dialogs, the next screen), the user's taps and typing, and requests another device makes.
 */
abstract class UserTest extends AppTest {

    /**
     * The gallery takes one opening per 600 ms of the system clock and keeps the time of the last
     * one in a static; each test's clock starts again.
     */
    @Before
    public void resetGallery() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** The text of the last toast, or "" when none was shown. */
    static String toast() {
        String text = latestToast();
        return text != null ? text : "";
    }

    /** Taps the dialog's confirm button. */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(id("tv_sure")).performClick();
    }

    /** The buttons take one tap a second by the system clock (the main looper's). */
    static void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The same, by the system clock alone: it moves on a second, and the looper runs nothing yet. */
    static void clockASecondLater() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The user taps a photo slot and picks a picture in the gallery (PictureSelector); the slots
     * take one tap a second by the wall clock, the gallery one a second by the system clock.
     */
    static void pickPhoto(Activity screen, int slot, String name) throws Exception {
        Thread.sleep(1000);
        clockASecondLater();
        screen.findViewById(slot).performClick();
        pickFromOpenGallery(screen, name);
    }

    /** The gallery the screen opened: the user picks a picture in it. */
    static void pickFromOpenGallery(Activity screen, String name) throws Exception {
        Intent gallery = nextStartedActivity();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", gallery.getComponent().getClassName());
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("photo " + name).getBytes(StandardCharsets.UTF_8));
        }
        LocalMedia media = LocalMedia.generateLocalMedia(screen, file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** This WeChat account (its open id) is bound to the phone, as the login screen of another device binds it. */
    static void bindWeChat(String phone, String openId) throws IOException {
        String smsId = post("blade-resource/sms/endpoint/ztb-send-validate", null, "areaCode", "86", "phone", phone)
                .get("id").getAsString();
        post("blade-auth/oauth/token", null, "grant_type", "social", "source", "WECHAT_OPEN", "code", openId,
                "operateType", "01", "areaCode", "86", "phone", phone, "smsId", smsId,
                "smsCode", backend.accounts().smsCode(phone));
    }

    /** A request to the backend as another device would make it; returns the answer's data. */
    static JsonObject post(String path, String token, String... fields) throws IOException {
        JsonObject answer = answer(path, token, fields);
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }
}
