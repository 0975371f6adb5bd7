package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.user.bean.AuthTokenBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.AppApi;
import app.net.signapi.SignAppApi;
import app.storage.PrefsUtil;
import cache.UserInfoCache;
import testing.AppTest;

/**
 * J11: a logged-in user verifies the real name, by face, by the carrier SMS check or by ID photos
 * that the back office reviews.
 */
public class RealNameTest extends AppTest {

    private static int phones = 0;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ZIMFacade.reset();
        backend.accounts().setFaceChecksPass(true);
    }

    @Test
    public void verifiesRealNameByFaceFromTheAuthenticationEntry() throws Exception {
        logIn();
        // The authentication entry on Home and My: an unverified user ("00") starts with the basic info.
        ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
        Activity basicInfo = launch(nextStartedActivity());
        Activity methods = submitBasicInfo(basicInfo, "张三", "11010119900307001X");

        waitFor(() -> list(methods).getChildCount() == 4);
        assertEquals("人脸识别认证", text(list(methods).getChildAt(0), id("tvTitle")));
        list(methods).getChildAt(0).performClick();
        Activity face = launch(nextStartedActivity());

        ZIMFacade.setVerifyResult(ZIMResponse.CODE_SUCCESS, "passed");
        face.findViewById(id("tvNext")).performClick();
        Intent next = nextStartedActivityWithin(face);
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.AuthSuccessActivity", next.getComponent().getClassName());
        Activity success = launch(next);
        assertTrue(success.findViewById(id("llJoinOrg")).isShown());
        // The cached user is now verified, so Home hides the authentication entry.
        assertTrue(ZTBServiceProvider.getInstance().getUserService().isLogin());
        assertEquals("张三", UserInfoCache.getInstance().getUserInfo(success).getRealName());
    }

    // ---- helpers ----

    /** Logs a new user in through the backend, stores the tokens as LoginActivity does and the user info as the app does. */
    private static UserInfo logIn() {
        Context app = RuntimeEnvironment.getApplication();
        String phone = String.format("1390000%04d", ++phones);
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

    /** Picks the first region (mainland China, with the resident ID card), types the name and number, and goes on. */
    private static Activity submitBasicInfo(Activity basicInfo, String name, String idNumber) throws Exception {
        basicInfo.findViewById(id("llSelectArea")).performClick();
        Activity regions = launch(nextStartedActivity());
        waitFor(() -> list(regions).getChildCount() > 0);
        list(regions).getChildAt(0).findViewById(id("llItem")).performClick();
        waitFor(regions::isFinishing);
        assertEquals("中国大陆", text(basicInfo, id("tvArea")));
        assertEquals("居民身份证", text(basicInfo, id("tvIdentityType")));
        ((EditText) basicInfo.findViewById(id("etName"))).setText(name);
        ((EditText) basicInfo.findViewById(id("etIdNumber"))).setText(idNumber);
        basicInfo.findViewById(id("btn_next")).performClick();
        return launch(nextStartedActivityWithin(basicInfo));
    }

    /** Waits for the screen's requests to answer and the next screen to be started. */
    private static Intent nextStartedActivityWithin(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || lastToast() != null);
        assertNotNull("no screen opened; message: " + lastToast(), next[0]);
        return next[0];
    }

    private static RecyclerView list(Activity activity) {
        return ((ZTBLoadingRecyclerView) activity.findViewById(id("recyclerView"))).getRecyclerView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The id of a view by its name in the layouts. */
    private static int id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
