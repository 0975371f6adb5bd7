package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.org.OrgTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.AppHelper;
import app.storage.PrefsUtil;

/**
 * Shared set-up of the org management tests: a registered org whose main manager is one signed-in
 * user, other members who joined through a manager's approval, and the user actions the screens
 * need (taps, dialogs, toasts, a picture picked in the gallery); the paced tap, the gallery tap and
 * the texts by id come with the organisation tests' base.
 */
public abstract class OrgManageTestBase extends OrgTest {

    private static final AtomicInteger SEQ = new AtomicInteger();

    /** A certified user with a token of his own. */
    protected static final class Person {
        public UserInfo info;
        public String token;
        public String phone;
    }

    protected static String uniquePhone() {
        return String.format("1370%07d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 10_000_000L);
    }

    /** Signs a new certified user in (his token and profile become the app's). */
    protected static Person person(String realName) throws IOException {
        Person p = new Person();
        p.phone = uniquePhone();
        p.info = signIn(p.phone, realName, "11010119900101" + String.format("%04d", SEQ.incrementAndGet() % 10000));
        p.token = PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_user_token");
        return p;
    }

    /** A registered org whose legal representative and main manager is this user. */
    protected static String orgOf(Person manager, String orgName) {
        int n = SEQ.incrementAndGet();
        return backend.orgs().addRegisteredOrg(manager.info.getUserId(), orgName + n,
                String.format("91110000MA%08d", n));
    }

    /** The member asks to join and the manager approves the task. */
    protected static void join(Person member, String orgId, Person manager) throws IOException {
        String taskId = backend.orgs().applyToJoin(member.info.getUserId(), orgId, "工作需要");
        JsonObject r = answer("ztb-appserver/task/auditTask", manager.token, "waitTaskId", taskId, "auditStatus", "01");
        assertEquals(200, r.get("code").getAsInt());
    }

    /** Makes this (already signed-in) person the app's user again, with the org as current one. */
    protected static void use(Person p, String orgId) throws IOException {
        signIn(p.phone, p.info.getRealName(), p.info.getIdNumber());
        if (orgId != null) {
            AppHelper.setOrgId(RuntimeEnvironment.getApplication(), orgId);
        }
    }

    /** The org as this person's app reads it (OrgInfoBean), as the org screens pass it on. */
    protected static com.norvatro.appsign.common.contract.OrgInfoBean orgInfo(Person p, String orgId) throws IOException {
        JsonObject r = answer("ztb-appserver/org/orgDetail", p.token, "orgId", orgId);
        return new Gson().fromJson(r.get("data"), com.norvatro.appsign.common.contract.OrgInfoBean.class);
    }

    /** Runs the main looper until the condition holds, for up to this many seconds. */
    protected static void waitLong(java.util.function.BooleanSupplier condition, int seconds) {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The activity the app opens next, started as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) throws ClassNotFoundException {
        Intent intent = nextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) launch(intent);
    }

    /** The view of this id name on the screen. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity activity, String idName) {
        V v = (V) activity.findViewById(id(idName));
        assertNotNull("no view " + idName, v);
        return v;
    }

    /** Whether some TextView under this view reads this text. */
    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The visible TextView under this view that reads this text, or null. */
    protected static TextView find(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown());
    }

    /** A tap on the link (clickable span) in this text. */
    protected static void clickLink(TextView view) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(android.widget.EditText edit, String text) {
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that shows this text. */
    protected static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A tap on the list row that shows this text. */
    protected static void clickRow(Activity activity, String text) {
        click(row(activity, text));
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\", last one: " + latestToast());
        }
        ShadowToast.reset();
    }

    /** The views of the dialog on top, or null when none is showing. */
    protected static View topDialog() {
        Dialog dialog = latestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /** The dialog on top once one shows whose view with this id reads this text. */
    protected static Dialog dialogWith(int textViewId, String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            Dialog d = latestDialog();
            if (d != null) {
                View v = d.findViewById(textViewId);
                if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The user picks this picture in the gallery that the screen opened. */
    protected static void pickPicture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // the gallery's own screen is the picker stand-in here: the test answers for it
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (opened != null && opened.getComponent().getClassName().startsWith("com.luck.picture")) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        SelectorConfig gallery = SelectorProviders.getInstance().getSelectorConfig();
        assertNotNull("no gallery opened", gallery.onResultCallListener);
        gallery.onResultCallListener.onResult(result);
        SelectorProviders.getInstance().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
