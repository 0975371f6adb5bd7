/*
 * Covers WeChat binding, unbinding and logout from the settings screen. The WeChat switch is found
 * in the settings recycler, and a click on an unbound switch starts an activity in WeChat.PACKAGE.
 * WeChat.answerAuth then supplies the authorisation answer, and the next started activity is
 * launched to carry it back into the app. Unbinding goes through a confirmation dialog, and
 * cancelling it leaves the binding in place. Logging out must start LoginActivity with
 * FLAG_ACTIVITY_CLEAR_TASK and empty the stored token.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.user.mvp.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.storage.PrefsUtil;

/**
 * Binding and unbinding WeChat in the settings, and logging out.
 */
public class AccountSettingsTest extends UserTest {

    /**
     * Waits until the recycler has exactly one row, checks that the row is 微信, and returns its
     * switch. It is called again after each action so the checked state is read from the row as
     * currently bound.
     */
    private static Switch weChatSwitch(Activity settings) {
        RecyclerView list = settings.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("微信", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        return list.getChildAt(0).findViewById(R.id.switchBind);
    }

    @Test
    public void bindsWeChatThenLogsOut() throws Exception {
        signIn("13800000801", "郑一", "110101199001018010");
        // The token is read before logout because logout empties sp_user_token; the old value is
        // needed at the end to query the server with it.
        String token = PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_user_token");
        WeChat.install();
        Activity settings = ChangePhoneTest.openSettings();
        Switch weChat = weChatSwitch(settings);
        assertFalse(weChat.isChecked());

        weChat.performClick();
        assertEquals(WeChat.PACKAGE, nextStartedActivity().getComponent().getPackageName());
        // The answer carries the openid that the backend then associates with this account;
        // launching the next started activity delivers the answer to the app.
        WeChat.answerAuth(0, "wx-openid-801", "ztb_login_android");
        launch(nextStartedActivity());
        waitFor(() -> toast().contains("绑定成功"));
        assertTrue(weChatSwitch(settings).isChecked());

        // Logging out ends the session on the server too.
        click(settings, R.id.tvLogout);
        waitFor(() -> shownDialog().contains("退出登录？"));
        confirmDialog();
        waitFor(() -> toast().contains("已退出登录"));
        Intent login = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Bitwise test of the flags: the login screen must be started with CLEAR_TASK set,
        // whatever other flags come with it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", PrefsUtil.getString(settings, "sp_user_token"));
        // getUserInfo is asked with the pre-logout token and must answer with code 401.
        assertEquals(401, answer("ztb-appserver/appUser/getUserInfo", token).get("code").getAsInt());
    }

    @Test
    public void unbindingAsksFirstAndCancellingKeepsTheBinding() throws Exception {
        String phone = "13800000802";
        // The openid is bound to the phone before signing in, so the switch starts checked.
        bindWeChat(phone, "wx-openid-802");
        signIn(phone, "王二", "110101199001018029");
        Activity settings = ChangePhoneTest.openSettings();
        Switch weChat = weChatSwitch(settings);
        assertTrue(weChat.isChecked());

        weChat.performClick();
        waitFor(() -> shownDialog().contains("确定解绑微信账号吗？"));
        // Cancelling the question goes through the dialog's tv_cancel, and the switch must still
        // be checked, so nothing was unbound.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("tv_cancel")).performClick();
        assertTrue(weChat.isChecked());

        // Both a clock step and a real one-second sleep separate the second tap from the first
        // before the switch is tapped again.
        aSecondLater();
        Thread.sleep(1000);
        weChat.performClick();
        waitFor(() -> shownDialog().contains("确定解绑微信账号吗？"));
        confirmDialog();
        waitFor(() -> toast().contains("解绑成功"));
        // After the unbind the switch reads unchecked. The social token request made with the same
        // openid must then report bindingStatus "00".
        assertFalse(weChatSwitch(settings).isChecked());
        // WeChat alone no longer logs this account in.
        assertEquals("00", post("blade-auth/oauth/token", null, "grant_type", "social", "source", "WECHAT_OPEN",
                "code", "wx-openid-802", "operateType", "00").get("bindingStatus").getAsString());
    }
}
