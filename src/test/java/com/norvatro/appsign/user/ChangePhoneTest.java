/*
 * Covers changing the logged-in user's phone number from the settings. openSettings is
 * package-visible and reused by the other user tests, and newPhoneScreen follows the settings row
 * to the modify screen. sendCode types a number and waits for the sent toast. A code for a free
 * number moves the account to it and sends the user back to login with the new number remembered.
 * A missing code or a number already owned by another account is refused, and the session is left
 * as it was.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.norvatro.appsign.user.mvp.view.activity.LoginActivity;
import com.norvatro.appsign.user.mvp.view.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.storage.PrefsUtil;

/**
 * Changing the phone number while logged in, from the settings; the user logs in again.
 */
public class ChangePhoneTest extends UserTest {

    /**
     * Static and package-visible so the other tests in this package open settings the same way.
     */
    static Activity openSettings() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    private static Activity newPhoneScreen() throws Exception {
        Activity settings = openSettings();
        click(settings, R.id.llModifyPhone);
        Intent modify = nextStartedActivity();
        // The default of 0 means a missing extra fails this check instead of passing as 2.
        assertEquals(2, modify.getIntExtra("fromType", 0));
        return launch(modify);
    }

    private static void sendCode(Activity screen, String phone) {
        type(screen, R.id.etPhoneNum, phone);
        click(screen, R.id.tvSend);
        waitFor(() -> toast().contains("验证码已发送"));
    }

    @Test
    public void newNumberTakesOverAndTheUserLogsInAgain() throws Exception {
        String userId = signIn("13800000701", "孙八", "110101199001017012").getUserId();
        String newPhone = "13800000702";
        Activity modify = newPhoneScreen();
        sendCode(modify, newPhone);
        type(modify, R.id.etVerifyCode, backend.accounts().smsCode(newPhone));
        click(modify, R.id.tvSubmit);

        waitFor(() -> shownDialog().contains("手机号修改成功，请重新登录"));
        confirmDialog();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("", PrefsUtil.getString(modify, "sp_user_token"));
        // After the change the token is emptied, but the remembered phone is the new number.
        assertEquals(newPhone, PrefsUtil.getString(modify, "sp_user_remember_phone"));
        // The same user id is now found under the new phone, so the account moved rather than a
        // new one being made.
        assertEquals(userId, backend.accounts().userIdByPhone(newPhone));
    }

    @Test
    public void aNumberOfAnotherAccountOrAMissingCodeIsRefused() throws Exception {
        String userId = signIn("13800000703", "周九", "110101199001017039").getUserId();
        backend.accounts().addCertifiedUser("13800000704", "吴十", "110101199001017047");
        Activity modify = newPhoneScreen();
        sendCode(modify, "13800000704");

        // Submitting with no code is refused at once with a toast, which is why it is asserted
        // without waiting.
        click(modify, R.id.tvSubmit);
        assertEquals("请输入验证码", toast().trim());

        type(modify, R.id.etVerifyCode, backend.accounts().smsCode("13800000704"));
        // Steps the clock a second so this submit is separate from the earlier one.
        aSecondLater();
        click(modify, R.id.tvSubmit);
        waitFor(() -> toast().contains("该手机号已注册其他账号"));
        assertNull(nextStartedActivity());
        assertFalse(PrefsUtil.getString(modify, "sp_user_token").isEmpty());
        // The old phone still maps to the same user, so the refused change moved nothing.
        assertEquals(userId, backend.accounts().userIdByPhone("13800000703"));
    }
}
