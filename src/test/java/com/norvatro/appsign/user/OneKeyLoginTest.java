/*
 * Tests one-key login, where PhoneNumberAuthHelper supplies an operator token that the backend
 * exchanges for a session. Static switches on PhoneNumberAuthHelper set whether the operator
 * environment is available and which token it returns, and resetOperator clears them after each
 * test.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.norvatro.appsign.user.mvp.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.storage.PrefsUtil;
import cache.UserInfoCache;

/**
 * One-key login through the mobile operator (the number-auth SDK's stand-in plays the
 * operator).
 */
public class OneKeyLoginTest extends UserTest {

    @After
    public void resetOperator() {
        // Clears the static availability and token, so the next test starts from the defaults; the
        // second test relies on that.
        PhoneNumberAuthHelper.reset();
    }

    @Test
    public void operatorTokenLogsInAndOpensTheMainScreen() throws Exception {
        String phone = "13800000401";
        PhoneNumberAuthHelper.setEnvAvailable(true);
        // A token the backend issued for this phone, so the exchange resolves to this number.
        PhoneNumberAuthHelper.setLoginToken(backend.accounts().oneKeyLoginToken(phone));
        LoginActivity login = LoginTest.openLogin();
        View oneKey = login.findViewById(R.id.tvOneKeyLogin);
        // The button appears only after the environment check reports the operator available,
        // which happens asynchronously.
        waitFor(() -> oneKey.getVisibility() == View.VISIBLE);

        oneKey.performClick();
        waitFor(login::isFinishing);

        Intent next = nextStartedActivity();
        assertEquals("com.norvatro.appsign.main.mvp.view.activity.MainActivity", next.getComponent().getClassName());
        assertEquals(phone, UserInfoCache.getInstance().getUserInfo(RuntimeEnvironment.getApplication()).getPhone());
        assertFalse(PrefsUtil.getString(login, "sp_user_token").isEmpty());
        // The operator's auth page is closed once login completes.
        assertFalse(PhoneNumberAuthHelper.getInstance(login, null).isAuthPageShowing());
    }

    @Test
    public void withoutTheOperatorOnlyTheCodeLoginIsOffered() throws Exception {
        LoginActivity login = LoginTest.openLogin();
        // Non-null SDK info marks that the helper was set up, so the hidden button below is the
        // settled state rather than one not yet checked.
        waitFor(() -> PhoneNumberAuthHelper.getInstance(login, null).getAuthSDKInfo() != null);

        assertEquals(View.GONE, login.findViewById(R.id.tvOneKeyLogin).getVisibility());
        // The login screen hands the helper its configured SDK key, asserted as the literal value.
        assertEquals("one-key-login-secret-android", PhoneNumberAuthHelper.getInstance(login, null).getAuthSDKInfo());
        assertNull(nextStartedActivity());
    }

    @Test
    public void aTokenTheServerRefusesKeepsTheLoginScreen() throws Exception {
        PhoneNumberAuthHelper.setEnvAvailable(true);
        // A token the backend never issued, which it rejects.
        PhoneNumberAuthHelper.setLoginToken("onekey-forged");
        LoginActivity login = LoginTest.openLogin();
        View oneKey = login.findViewById(R.id.tvOneKeyLogin);
        waitFor(() -> oneKey.getVisibility() == View.VISIBLE);

        oneKey.performClick();
        waitFor(() -> shownDialog().contains("一键登录认证失败，请使用验证码登录"));
        // The screen stays open for the code login that the dialog points to.
        assertFalse(login.isFinishing());
        assertEquals("", PrefsUtil.getString(login, "sp_user_token"));
        assertFalse(PhoneNumberAuthHelper.getInstance(login, null).isAuthPageShowing());
    }
}
