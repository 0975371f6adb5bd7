/*
 * Covers account cancellation confirmed with an SMS code. requestCode walks from the settings to
 * the cancellation screen, requires the notice to be agreed to, and confirms the warning dialog.
 * It returns the code screen's intent without launching it. The tests launch that intent, enter a
 * code with typeCode, then check one of two outcomes. A right code deletes the account, returns to
 * login with the stored token and remembered phone emptied, and the backend no longer knows the
 * phone. A wrong code closes the screen and keeps both session and account.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvatro.appsign.user.mvp.view.activity.LoginActivity;

import org.junit.Test;

import app.storage.PrefsUtil;

/**
 * Cancelling (deleting) the account with a code sent to its own phone.
 */
public class CancelAccountTest extends UserTest {

    /** From the settings to the code screen, agreeing to the cancellation notice. */
    private static Intent requestCode() throws Exception {
        // Opens settings, taps the cancel-account row and launches the screen it started.
        Activity settings = ChangePhoneTest.openSettings();
        click(settings, R.id.llCancelAccount);
        Activity cancel = launch(nextStartedActivity());
        // the notice first, then the tick with its word, then 确认
        View notice = cancel.findViewById(id("webView")), tick = cancel.findViewById(id("llAgreement"));
        // Layout is awaited by polling until the tick row has a nonzero top, and only then is the
        // notice checked to end above the tick.
        waitFor(() -> tick.getTop() > 0);
        assertTrue(notice.getBottom() <= tick.getTop());

        // Confirming before ticking the agreement is refused with a toast; aSecondLater separates
        // the tick-and-confirm that follows from this first tap.
        click(cancel, id("tvConfirm"));
        assertEquals("请阅读并同意注销须知", toast().trim());
        click(cancel, id("llAgreement"));
        aSecondLater();
        click(cancel, id("tvConfirm"));
        waitFor(() -> shownDialog().contains("注销后账号的所有数据将被清除且无法恢复，确定注销吗？"));
        confirmDialog();
        // Returns the intent unlaunched so a caller can check its extras before opening it.
        return nextScreen();
    }

    /**
     * Puts the whole code into the last child of codeInputView, cast to EditText; the tests rely
     * on that child accepting the full code.
     */
    private static void typeCode(Activity verify, String code) {
        ViewGroup boxes = verify.findViewById(R.id.codeInputView);
        ((EditText) boxes.getChildAt(boxes.getChildCount() - 1)).setText(code);
    }

    @Test
    public void theCodeFromTheOwnPhoneDeletesTheAccount() throws Exception {
        String phone = "13800000901";
        signIn(phone, "冯三", "110101199001019013");
        Intent code = requestCode();
        // The code screen is opened with fromType 0 and the account's own phone number.
        assertEquals(0, code.getIntExtra("fromType", -1));
        assertEquals(phone, code.getStringExtra("phoneNum"));
        Activity verify = launch(code);

        typeCode(verify, backend.accounts().smsCode(phone));
        waitFor(() -> shownDialog().contains("账号注销成功"));
        assertTrue(shownDialog().contains("账号已注销"));
        confirmDialog();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("", PrefsUtil.getString(verify, "sp_user_token"));
        assertEquals("", PrefsUtil.getString(verify, "sp_user_remember_phone"));
        assertNull(backend.accounts().userIdByPhone(phone));
    }

    @Test
    public void aWrongCodeKeepsTheAccount() throws Exception {
        String phone = "13800000902";
        String userId = signIn(phone, "陈四", "110101199001019021").getUserId();
        Activity verify = launch(requestCode());

        String right = backend.accounts().smsCode(phone);
        // Chooses a code that cannot match the real one: if the sent code happens to be 123456,
        // 654321 is typed instead.
        typeCode(verify, right.equals("123456") ? "654321" : "123456");
        waitFor(() -> shownDialog().contains("验证码错误"));
        confirmDialog();
        // After the error dialog the screen closes, the token and account remain, and no new
        // screen is started.
        assertTrue(verify.isFinishing());
        assertFalse(PrefsUtil.getString(verify, "sp_user_token").isEmpty());
        assertEquals(userId, backend.accounts().userIdByPhone(phone));
        assertNull(nextStartedActivity());
    }
}
