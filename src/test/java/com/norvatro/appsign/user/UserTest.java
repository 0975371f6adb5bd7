package com.norvatro.appsign.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import testing.AppTest;

/**
 * What the account screens show, read as the user sees it: toasts (the app's toasts carry their
 * own text view), dialogs and typed text.
 */
abstract class UserTest extends AppTest {

    /** The text of the last toast, or "" when none was shown. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : texts(toast.getView());
    }

    /** The texts of the dialog on top, or "" when none is showing. */
    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the dialog's confirm button. */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(id("tv_sure")).performClick();
    }

    /** The id of a view by its name in the layouts. */
    static int id(String name) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The next screen the app opens, once the current screen's requests have answered. */
    static android.content.Intent nextScreen() {
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The user taps a photo slot and picks a picture in the gallery (PictureSelector); the slots
     * take one tap a second by the wall clock, the gallery one a second by the system clock.
     */
    static void pickPhoto(Activity screen, int slot, String name) throws Exception {
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        screen.findViewById(slot).performClick();
        android.content.Intent gallery = nextStartedActivity();
        org.junit.Assert.assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                gallery.getComponent().getClassName());
        java.io.File file = new java.io.File(screen.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(("photo " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        com.luck.picture.lib.entity.LocalMedia media =
                com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(screen, file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new java.util.ArrayList<>();
        result.add(media);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** A request to the backend as another device would make it; returns the answer's data. */
    static JsonObject post(String path, String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).post(form.build());
        if (token != null) {
            request.header("Blade-Auth", "bearer " + token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
        }
    }

    static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
