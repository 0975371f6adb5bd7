/*
 * Checks how backend replies and network failures reach the user as dialogs, toasts and screen
 * changes. Each test signs in a fresh user through CertTestBase, changes server state with post as
 * another of the user's phones would, then opens a screen through the router and waits for what it
 * shows. The last test points the client at a port with no server behind it and restores the
 * backend URL in a finally block, so later tests in the run still reach the test backend.
 */
package com.norvatro.appsign.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.norvatro.appsign.cdkey.mvp.view.activity.ExchangeCodeActivity;
import com.norvatro.appsign.cdkey.mvp.view.activity.ExchangeRecordActivity;
import com.norvatro.appsign.cert.CertTestBase;
import com.norvatro.appsign.main.mvp.view.activity.MainActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgBaseInfoActivity;
import com.norvatro.appsign.user.mvp.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;

import app.AppHelper;
import app.storage.PrefsUtil;
import router.Router;

/**
 * How the app's client (ZTBHttpClient, RxTransformers, ZTBExceptionHelper) turns the backend's
 * replies and network failures into what the user sees, on the screens that met them.
 */
public class ReplyHandlingTest extends CertTestBase {

    /**
     * Runs before every test, so each one starts with the utility library bound to this run's
     * application.
     */
    @Before
    public void toastsFromThisApp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aLoginTheServerNoLongerKnowsLeadsBackToTheLoginScreen() throws Exception {
        signInNewUser();
        // the user signed out on another phone, which ends every login of the account
        post("blade-auth/oauth/logout");
        // The opened record screen sends its own request with the token that the logout above has
        // already ended.
        Router.getInstance().build("/cdkey/ExchangeRecordActivity").navigation();
        next(ExchangeRecordActivity.class);

        // The dialog appears only after that request returns, so the test waits for it rather than
        // asserting at once.
        waitFor(() -> dialogShows(latestDialog(), "请求未授权，请重新登录"));
        clickText(latestDialog(), "确定");
        // Only the click on the dialog's confirm button starts the login screen.
        Intent login = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The clear-task flag means back cannot return to screens of the ended login.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The stored token is emptied as well, so no later request sends the old login.
        assertEquals("", PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_user_token"));
    }

    @Test
    public void anOrgTheUserHasLeftIsClearedAndTheUserIsTold() throws Exception {
        signInNewUser();
        // The org is registered for this user and stored as the app's current org, so the check
        // below can show it being cleared.
        String orgId = backend.orgs().addRegisteredOrg(user.getUserId(), "南京示例软件有限公司", "91320100MA1XYZAB2C");
        AppHelper.setOrgId(RuntimeEnvironment.getApplication(), orgId);
        // the user left the org on another phone
        post("ztb-appserver/orgGroup/exitOrg", "orgId", orgId);
        // org tab → the org's page
        Router.getInstance().build("/org/OrgBaseInfoActivity").withString("orgId", orgId).navigation();
        next(OrgBaseInfoActivity.class);

        waitFor(() -> dialogShows(latestDialog(), "您已不在该组织中"));
        // The local org id is already empty while the dialog is still open, before any click.
        assertEquals("", AppHelper.getOrgId(RuntimeEnvironment.getApplication()));
        clickText(latestDialog(), "确定");
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkFailuresAreToldInPlainWords() throws Exception {
        signInNewUser();
        Router.getInstance().build("/cdkey/ExchangeCodeActivity").navigation();
        ExchangeCodeActivity entry = next(ExchangeCodeActivity.class);
        type(entry, "ZTB2024ORG00002");

        // Only the next request fails; the toast must carry its status code.
        backend.failNextRequest(502);
        entry.findViewById(com.norvatro.appsign.cdkey.R.id.btn_use).performClick();
        waitFor(() -> "服务器异常(502)".equals(latestToast()));

        int closedPort;
        // Port 0 lets the system pick a free port; the socket closes when the try ends, leaving a
        // port nothing listens on, so the next tap cannot connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        useBackendAt("http://127.0.0.1:" + closedPort + "/");
        try {
            userPause();
            entry.findViewById(com.norvatro.appsign.cdkey.R.id.btn_use).performClick();
            waitFor(() -> "网络连接失败，请检查网络".equals(latestToast()));
        } finally {
            // Runs even when the wait fails, so other tests never inherit the closed port.
            useBackendAt(backend.baseUrl());
        }
    }

    /** The client reads its base URL once, when first made; the next one is made at this URL. */
    private static void useBackendAt(String baseUrl) throws Exception {
        System.setProperty(ZTBHttpClient.BASE_URL_PROPERTY, baseUrl);
        Field instance = ZTBHttpClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target passed is null; clearing it makes the next use build
        // a client that reads the new property.
        instance.set(null, null);
    }
}
