package com.norvatro.appsign.org;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.user.bean.AuthTokenBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.AppApi;
import app.net.signapi.SignAppApi;
import app.storage.PrefsUtil;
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
        return logIn(addPerson(realName));
    }

    /** Logs the app in as the user with this phone: SMS code, token and user info, stored as LoginActivity does. */
    protected static UserInfo logIn(String phone) {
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

    /** Waits for the screen's requests and the next screen it starts (failing with the last message shown). */
    protected static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** Starts the next screen the app opens. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext() throws Exception {
        return (T) launch(nextScreen());
    }

    protected static String screenOf(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The id of a view by its name in the layouts. */
    protected static int id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    protected static String text(Activity activity, String id) {
        return ((TextView) activity.findViewById(id(id))).getText().toString();
    }

    protected static String text(View view, String id) {
        return ((TextView) view.findViewById(id(id))).getText().toString();
    }

    protected static void click(Activity activity, String id) {
        activity.findViewById(id(id)).performClick();
    }

    protected static void type(Activity activity, String id, String value) {
        ((TextView) activity.findViewById(id(id))).setText(value);
    }

    protected static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** The dialog on screen, if any. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** All the text a view shows, joined. */
    protected static String shown(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    private static void collect(View view, StringBuilder b) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            b.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), b);
            }
        }
    }
}
