/*
 * Exercises the certificate PIN screens under Robolectric: setting a PIN by typing it twice,
 * refusing short or mismatched input, changing it after the old one is checked, resetting it
 * through an SMS check once wrong tries have locked it, and turning the fingerprint check on and
 * off. Tests set up the server's starting state by posting straight to its endpoints, for example
 * a PIN set elsewhere or five wrong checks. They read the outcome back the same way with pinCheck
 * and fingerprintCheck, so each effect is verified on the backend and not only on screen.
 * FingerManager holds static state that tests set and drive, and it is cleared after each test.
 */
package com.norvatro.appsign.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.EncryptUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.google.gson.JsonObject;
import com.norvatro.appsign.cert.mvp.view.activity.CertPasswordActivity;
import com.norvatro.appsign.cert.mvp.view.activity.ModifyPasswordActivity;
import com.norvatro.appsign.cert.mvp.view.activity.VerifyPasswordActivity;
import com.norvatro.appsign.widget.ZTBSwitch;

import org.junit.After;
import org.junit.Test;

import router.Router;

/**
 * The user sets the certificate PIN, changes it, resets a forgotten one by SMS, and turns
 * fingerprint checks on and off.
 */
public class CertPasswordTest extends CertTestBase {

    @After
    public void resetDevice() {
        // Clears FingerManager's static state after each test, so a support result set by one test
        // does not carry into the next.
        FingerManager.reset();
    }

    /** A PIN the user set earlier (on another device). */
    private static void setPinEarlier(String pin) throws Exception {
        // Posts the PIN as an MD5 hex string straight to the backend, so the user starts with a
        // PIN the screens never handled.
        post("demo-backend/password/setPassword", "password", EncryptUtils.encryptMD5ToString(pin));
    }

    private static CertPasswordActivity openPinSettings() throws Exception {
        // My tab → "cert password" when the user has a PIN
        Router.getInstance().build("/cert/CertPasswordActivity").navigation();
        return next(CertPasswordActivity.class);
    }

    @Test
    public void setsThePinTypedTwice() throws Exception {
        signInNewUser();
        // My tab → "cert password" when the user has no PIN yet
        Router.getInstance().build("/cert/ModifyPasswordActivity").withInt("fromType", 1).withInt("status", 1).navigation();
        // With these extras, typing six digits opens a second ModifyPasswordActivity for the
        // confirmation without any click.
        ModifyPasswordActivity first = next(ModifyPasswordActivity.class);
        assertTrue(shows(first, "请设置证书密码"));
        type(first, "246810");
        ModifyPasswordActivity confirm = next(ModifyPasswordActivity.class);
        assertTrue(shows(confirm, "请再次输入证书密码"));
        type(confirm, "246810");
        waitFor(() -> "证书密码设置成功".equals(latestToast()));
        // Checks both the server and the locally cached user info, which the screen has to update
        // as well.
        assertEquals("01", pinCheck("246810"));
        assertEquals("01", user().getIsHavePinCode());
    }

    private static com.norvatro.appsign.common.contract.UserInfo user() {
        // Reads the cache on every call, so asserts see what the screens wrote after sign-in.
        return cache.UserInfoCache.getInstance().getUserInfo(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void aShortOrUnmatchedPinIsNotSent() throws Exception {
        signInNewUser();
        Router.getInstance().build("/cert/ModifyPasswordActivity").withInt("fromType", 1).withInt("status", 1).navigation();
        ModifyPasswordActivity first = next(ModifyPasswordActivity.class);
        // Three digits are too few: next is refused with a toast and no screen starts.
        type(first, "246");
        first.findViewById(R.id.tvNext).performClick();
        assertEquals("请输入6位数字密码", latestToast());
        assertNull(nextStartedActivity());

        type(first, "246810");
        ModifyPasswordActivity confirm = next(ModifyPasswordActivity.class);
        // A different six-digit PIN on the confirmation screen is refused at once with a mismatch
        // toast.
        type(confirm, "135790");
        assertEquals("两次输入的密码不一致", latestToast());
        // the boxes are emptied for a new try, and no PIN reached the server
        confirm.findViewById(R.id.tvNext).performClick();
        assertEquals("请输入6位数字密码", latestToast());
        // Compare setsThePinTypedTwice, where the same check returns "01" after a successful set.
        assertEquals("03", pinCheck("135790"));
    }

    @Test
    public void changesThePinAfterCheckingTheOldOne() throws Exception {
        signInNewUser();
        setPinEarlier("111222");
        CertPasswordActivity settings = openPinSettings();
        settings.findViewById(R.id.rlModifyPassword).performClick();
        VerifyPasswordActivity verify = next(VerifyPasswordActivity.class);
        assertTrue(shows(verify, "请输入原证书密码"));

        type(verify, "999999");
        // One wrong old PIN leaves four tries. The reset test below therefore uses five wrong
        // checks to reach the lock.
        waitFor(() -> dialogShows(latestDialog(), "还可尝试4次"));
        assertTrue(dialogShows(latestDialog(), "证书密码错误"));
        // Retry keeps the verify screen open, so the right PIN can be typed into it.
        clickText(latestDialog(), "重试");

        type(verify, "111222");
        // A correct old PIN opens the new-PIN screen and then its confirmation, just as when a PIN
        // is first set.
        ModifyPasswordActivity newPin = next(ModifyPasswordActivity.class);
        type(newPin, "333444");
        ModifyPasswordActivity confirm = next(ModifyPasswordActivity.class);
        type(confirm, "333444");
        waitFor(() -> "证书密码修改成功".equals(latestToast()));
        assertEquals("01", pinCheck("333444"));
        // The new PIN now returns "01", and the old one gets a different answer.
        assertEquals("02", pinCheck("111222"));
    }

    @Test
    public void aForgottenPinIsResetAfterAnSmsCheck() throws Exception {
        signInNewUser();
        setPinEarlier("111222");
        // Five wrong checks made straight against the backend use up the tries, so even the
        // correct PIN typed next meets the lock dialog.
        for (int i = 0; i < 5; i++) {
            pinCheck("000000");
        }
        CertPasswordActivity settings = openPinSettings();
        settings.findViewById(R.id.rlModifyPassword).performClick();
        VerifyPasswordActivity verify = next(VerifyPasswordActivity.class);
        type(verify, "111222");
        // locked: the check offers the SMS way only
        waitFor(() -> dialogShows(latestDialog(), "已锁定"));
        clickText(latestDialog(), "忘记密码");
        // The SMS code screen is checked by its class name string, and the test reads only its
        // intent.
        Intent codeScreen = nextStartedActivity();
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.VerifyCodeActivity", codeScreen.getComponent().getClassName());
        // The smsId extra is reused below to validate the code, standing in for the user's entry
        // on that screen.
        String smsId = codeScreen.getStringExtra("smsId");
        assertEquals(user().getPhone(), codeScreen.getStringExtra("phoneNum"));

        // the code screen checks the code the user received, then opens the new-PIN screen
        JsonObject check = post("blade-resource/sms/endpoint/ztb-validate-message", "smsId", smsId,
                "smsCode", backend.accounts().smsCode(user().getPhone())).getAsJsonObject("data");
        // These extras, including the result id from the successful SMS check, repeat the
        // navigation the code screen would make after a correct code.
        Router.getInstance().build("/cert/ModifyPasswordActivity").withInt("fromType", 3).withInt("status", 1)
                .withString("modifyId", check.get("smsValidateResultId").getAsString()).navigation();
        ModifyPasswordActivity newPin = next(ModifyPasswordActivity.class);
        type(newPin, "555666");
        ModifyPasswordActivity confirm = next(ModifyPasswordActivity.class);
        type(confirm, "555666");
        waitFor(() -> "证书密码修改成功".equals(latestToast()));
        assertEquals("01", pinCheck("555666"));
    }

    @Test
    public void fingerprintIsTurnedOnAfterThePinAndOffAfterConfirming() throws Exception {
        signInNewUser();
        setPinEarlier("111222");
        // Makes the device report fingerprint support so enabling gets past the support check. The
        // last test leaves this unset and gets a toast instead.
        FingerManager.setSupportResult(FingerManager.SupportResult.SUPPORT);
        CertPasswordActivity settings = openPinSettings();
        ZTBSwitch fingerprint = settings.findViewById(R.id.switchMessage);
        assertFalse(fingerprint.isChecked());

        // Switching on first asks for the PIN on a verify screen started for a result.
        fingerprint.performClick();
        Intent verifyIntent = nextStartedActivity();
        VerifyPasswordActivity verify = launch(verifyIntent);
        type(verify, "111222");
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The verify screen's OK result is handed to the settings screen through receiveResult,
        // after which the screen starts listening for a finger.
        shadowOf(settings).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        waitFor(FingerManager::isListening);
        // A successful finger read turns the switch on and makes the server report "01" for a
        // fingerprint-only check.
        FingerManager.deliverOutcome(FingerManager.Outcome.SUCCEED, null);
        waitFor(() -> "指纹验证已开启".equals(latestToast()));
        assertTrue(fingerprint.isChecked());
        waitFor(() -> fingerprintCheck().equals("01"));

        // a moment later the user turns it off again
        userPause();
        // Switching off asks for confirmation first. Only confirming turns the switch off and
        // changes the server's answer to "02".
        fingerprint.performClick();
        Dialog confirm = latestDialog();
        assertTrue(dialogShows(confirm, "确定关闭指纹验证吗？"));
        clickText(confirm, "确定");
        assertFalse(fingerprint.isChecked());
        waitFor(() -> fingerprintCheck().equals("02"));
    }

    /** A PIN check by fingerprint alone ("01" while fingerprint checks are on for the user). */
    private static String fingerprintCheck() {
        try {
            // Posts verifyMethod "02" and returns data.verifyStatus. An IOException from the post
            // fails the test as an IllegalStateException.
            return post("ztb-appserver/appUser/checkUserSecurity", "verifyMethod", "02").getAsJsonObject("data")
                    .get("verifyStatus").getAsString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void fingerprintNeedsADeviceWithEnrolledFingers() throws Exception {
        signInNewUser();
        setPinEarlier("111222");
        CertPasswordActivity settings = openPinSettings();
        ZTBSwitch fingerprint = settings.findViewById(R.id.switchMessage);
        fingerprint.performClick();
        Intent verifyIntent = nextStartedActivity();
        VerifyPasswordActivity verify = launch(verifyIntent);
        type(verify, "111222");
        waitFor(verify::isFinishing);
        shadowOf(settings).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        // No support result is set here, so after the PIN passes the screen refuses with a toast.
        // The switch stays off, and the server gives the same "02" as after turning fingerprint
        // off above.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未录入指纹，请先在系统设置中录入指纹", latestToast());
        assertFalse(fingerprint.isChecked());
        assertEquals("02", fingerprintCheck());
    }
}
