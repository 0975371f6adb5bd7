package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.norvatro.appsign.user.mvp.view.activity.BindPhoneActivity;
import com.norvatro.appsign.user.mvp.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cache.UserInfoCache;

/**
 * Logging in with WeChat; the first time, the WeChat account is bound to a phone number.
 */
public class WeChatLoginTest extends UserTest {

    /** Taps the WeChat icon and lets WeChat answer with this code; returns the app's next screen. */
    private static Intent loginWithWeChat(LoginActivity login, String wxCode) throws Exception {
        if (!login.findViewById(R.id.ivPersonReg).isSelected()) {
            click(login, R.id.llPersonReg);
        }
        click(login, R.id.ivWXLogin);
        Intent request = nextStartedActivity();
        assertEquals(WeChat.PACKAGE, request.getComponent().getPackageName());
        WeChat.answerAuth(0, wxCode, "ztb_login_android");
        launch(nextStartedActivity());
        return nextStartedActivity();
    }

    @Test
    public void firstWeChatLoginBindsAPhoneThenLogsIn() throws Exception {
        String phone = "13800000501";
        WeChat.install();
        LoginActivity login = LoginTest.openLogin();
        Intent bind = loginWithWeChat(login, "wx-openid-501");
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        BindPhoneActivity bindPhone = launch(bind);
        type(bindPhone, R.id.etPhoneNum, phone);
        click(bindPhone, R.id.tvSend);
        waitFor(() -> toast().contains("验证码已发送"));
        type(bindPhone, R.id.etVerifyCode, backend.accounts().smsCode(phone));
        click(bindPhone, R.id.tvSubmit);
        waitFor(bindPhone::isFinishing);

        assertEquals("绑定成功", toast().trim());
        assertEquals("com.norvatro.appsign.main.mvp.view.activity.MainActivity",
                nextStartedActivity().getComponent().getClassName());
        assertEquals(phone, UserInfoCache.getInstance().getUserInfo(RuntimeEnvironment.getApplication()).getPhone());
    }

    @Test
    public void aCancelStaysOnLoginAndABoundWeChatLogsInAtOnce() throws Exception {
        String phone = "13800000502";
        // This WeChat account was bound to the phone on another device.
        bindWeChat(phone, "wx-openid-502");
        WeChat.install();
        LoginActivity login = LoginTest.openLogin();

        // The user backs out in WeChat: the login screen stays.
        click(login, R.id.llPersonReg);
        click(login, R.id.ivWXLogin);
        nextStartedActivity();
        WeChat.answerAuth(-2, null, "ztb_login_android");
        launch(nextStartedActivity());
        assertEquals("已取消微信授权", toast().trim());
        assertNull(nextStartedActivity());

        // Allowed this time: no binding step.
        aSecondLater();
        Intent next = loginWithWeChat(login, "wx-openid-502");
        assertEquals("com.norvatro.appsign.main.mvp.view.activity.MainActivity", next.getComponent().getClassName());
        assertEquals(phone, UserInfoCache.getInstance().getUserInfo(RuntimeEnvironment.getApplication()).getPhone());
    }
}
