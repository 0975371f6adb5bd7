/*
 * Drives LoginActivity through SMS code login against the backend used by the tests: a number is
 * typed, a code is requested, and the backend's code for that number is read back and entered.
 * Success finishes the screen, starts the main screen and caches the user; a refused code leaves
 * no stored token and starts nothing. A third test makes the backend demand the slider puzzle
 * first and solves it from the backend's gap position.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvatro.appsign.user.mvp.view.activity.LoginActivity;
import com.norvatro.appsign.user.mvp.view.widget.ZTBVerifyCodeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.storage.PrefsUtil;
import cache.UserInfoCache;

/**
 * Logging in with the phone number and an SMS code.
 */
public class LoginTest extends UserTest {

    /**
     * Launches the login screen by explicit intent; OneKeyLoginTest reuses it, hence package
     * access.
     */
    static LoginActivity openLogin() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void smsCodeLogsInAndOpensTheMainScreen() throws Exception {
        String phone = "13800000301";
        LoginActivity login = openLogin();
        // This tap is the agreement to the policies; the second test shows that without it the
        // code is refused on the screen.
        click(login, R.id.llPersonReg);
        type(login, R.id.etPhoneNum, phone);
        click(login, R.id.tvSend);
        waitFor(() -> toast().contains("验证码已发送"));

        // The backend reveals the code it issued for this number, as the SMS would.
        type(login, R.id.etVerifyCode, backend.accounts().smsCode(phone));
        click(login, R.id.tvVerifyCode);
        waitFor(login::isFinishing);

        assertEquals("登录成功", toast().trim());
        Intent next = nextStartedActivity();
        assertEquals("com.norvatro.appsign.main.mvp.view.activity.MainActivity", next.getComponent().getClassName());
        assertEquals(backend.accounts().userIdByPhone(phone),
                UserInfoCache.getInstance().getUserInfo(RuntimeEnvironment.getApplication()).getUserId());

        // The next visit to the login screen offers the number that logged in.
        LoginActivity again = openLogin();
        assertEquals(phone, ((TextView) again.findViewById(R.id.etPhoneNum)).getText().toString());
    }

    @Test
    public void loginNeedsTheAgreementAndTheRightCode() throws Exception {
        String phone = "13800000302";
        LoginActivity login = openLogin();
        type(login, R.id.etPhoneNum, phone);
        click(login, R.id.tvSend);
        waitFor(() -> toast().contains("验证码已发送"));
        String code = backend.accounts().smsCode(phone);

        // The policy is not agreed to: nothing is sent.
        type(login, R.id.etVerifyCode, code);
        click(login, R.id.tvVerifyCode);
        assertEquals("请阅读并同意《隐私政策》和《用户协议》", toast().trim());

        // A wrong code: the server's answer is shown and nobody is logged in.
        click(login, R.id.llPersonReg);
        // Picks a code certain to differ from the real one: 111111 if the real code happens to be
        // 000000, otherwise 000000.
        type(login, R.id.etVerifyCode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tvVerifyCode);
        waitFor(() -> shownDialog().contains("验证码错误"));
        // An empty stored token means no login was saved.
        assertEquals("", PrefsUtil.getString(login, "sp_user_token"));
        assertNull(nextStartedActivity());
    }

    @Test
    public void whenTheServerAsksTheSliderPuzzleComesBeforeTheSms() throws Exception {
        String phone = "13800000303";
        backend.accounts().setCaptchaRequired(true);
        try {
            LoginActivity login = openLogin();
            type(login, R.id.etPhoneNum, phone);
            click(login, R.id.tvSend);
            // With the captcha required, tapping send shows the puzzle dialog instead of sending
            // an SMS.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZTBVerifyCodeDialog);
            ZTBVerifyCodeDialog puzzle = (ZTBVerifyCodeDialog) ShadowDialog.getLatestDialog();
            // Runs queued main-thread work, such as the dialog's layout, so the measured widths
            // read below are set.
            shadowOf(Looper.getMainLooper()).idle();
            // No code exists yet: the SMS waits for the puzzle.
            assertNull(backend.accounts().smsCode(phone));

            // The user drags the piece into the gap.
            SeekBar slider = puzzle.findViewById(R.id.drag_sb);
            View cover = puzzle.findViewById(R.id.drag_iv_cover);
            View piece = puzzle.findViewById(R.id.drag_iv_block);
            // captchaPosition is a fraction of the cover width; multiplied by the measured width
            // it gives the gap's x in pixels.
            float target = backend.accounts().captchaPosition() * cover.getMeasuredWidth();
            puzzle.onStartTrackingTouch(slider);
            // The slider's full range spans the cover width minus the piece width, so progress =
            // target × max ÷ (cover − piece); with cover 300, piece 60, position 0.4 and max 100,
            // target is 120 and progress is round(120 × 100 / 240) = 50.
            slider.setProgress(Math.round(target * slider.getMax() / (cover.getMeasuredWidth() - piece.getMeasuredWidth())));
            // The SMS is sent only after the drag ends.
            puzzle.onStopTrackingTouch(slider);

            waitFor(() -> toast().contains("验证码已发送"));
            assertNotNull(backend.accounts().smsCode(phone));
        } finally {
            // Puts the backend back to no captcha even if the test fails, so later tests get their
            // codes directly.
            backend.accounts().setCaptchaRequired(false);
        }
    }
}
