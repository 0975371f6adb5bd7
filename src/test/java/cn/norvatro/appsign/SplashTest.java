/*
 * Robolectric tests that drive the splash and privacy policy screens through both answers. Each
 * test sets up SplashActivity, opens the intent it started with launch, clicks a button, then
 * checks the stored consent flag, whether the splash is finishing and what was started next.
 */
package cn.norvatro.appsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.storage.PrefsUtil;
import cn.norvatro.appsign.mvp.view.activity.PrivacyPolicyActivity;
import cn.norvatro.appsign.mvp.view.activity.SplashActivity;
import testing.AppTest;

/**
 * The first launch asks for consent to the privacy policy; later launches do not.
 */
public class SplashTest extends AppTest {

    @Test
    public void agreeingToThePolicyOpensLoginAndIsRemembered() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The policy screen is expected to be the first activity the splash starts.
        Intent policy = nextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());

        PrivacyPolicyActivity policyScreen = launch(policy);
        policyScreen.findViewById(R.id.tv_sure).performClick();
        Intent next = nextStartedActivity();

        // Agreement is kept under the sp_user_protocol preference, which the declining test
        // expects to stay false.
        assertTrue(PrefsUtil.getBoolean(RuntimeEnvironment.getApplication(), "sp_user_protocol"));
        assertTrue(splash.isFinishing());
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextTime() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyPolicyActivity policyScreen = launch(nextStartedActivity());
        policyScreen.findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(PrefsUtil.getBoolean(RuntimeEnvironment.getApplication(), "sp_user_protocol"));
        // After declining, nothing further is started, unlike the login screen after agreeing.
        assertNull(nextStartedActivity());
    }
}
