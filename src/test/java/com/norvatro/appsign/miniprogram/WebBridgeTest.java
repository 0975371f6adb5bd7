/*
 * Drives a web service's phone number request through the MiniProgramJsBridge object that the web
 * screen registers on its WebView. The app's replies are read from the last JavaScript the WebView
 * evaluated. The first request is refused in the consent dialog and the second is granted. The
 * third must be answered with no dialog, showing that consent is remembered for the service. Every
 * reply names the callback id it answers, so the test can tell the current answer from an earlier
 * one.
 */
package com.norvatro.appsign.miniprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import app.util.ClickThrottle;

/**
 * A web service asks the app for the user's phone number through the page's bridge; the
 * user's consent is asked once per service and remembered.
 */
public class WebBridgeTest extends MiniProgramTestBase {

    @Test
    public void thePageGetsThePhoneNumberCodeOnlyWithTheUsersConsentWhichIsRemembered() throws Exception {
        logIn("宋远桥");
        String serviceId = backend.apps().addApp("水电缴费", "01", "01", "https://portal.example/bills");
        tap(appGrid(2).getChildAt(0));
        Intent web = nextStartedActivity();
        MiniProgramWebActivity screen = Robolectric.buildActivity(MiniProgramWebActivity.class, web).setup().get();
        ShadowWebView page = shadowOf((WebView) screen.findViewById(R.id.webView));
        // The test calls the registered object's Java method directly, as the page's script would
        // through that name.
        MiniProgramJsBridge bridge = (MiniProgramJsBridge) page.getJavascriptInterface("WebViewJavascriptBridge");

        ask(bridge, "cb_1");
        assertTrue(shownDialog().contains("水电缴费") && shownDialog().contains("获取用户手机号"));
        // A positive height shows the grant button is laid out, not just present in the view tree.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_grant).getHeight() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        JsonObject refused = answer(page, "cb_1");
        assertEquals("1", refused.get("status").getAsString());
        assertEquals(screen.getString(R.string.miniprogram_user_refuse), refused.get("errMsg").getAsString());

        ask(bridge, "cb_2");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_grant).performClick();
        JsonObject granted = answer(page, "cb_2");
        assertEquals("0", granted.get("status").getAsString());
        String code = granted.getAsJsonObject("data").get("code").getAsString();
        // The granted code redeems on the backend to this user's phone info for this service only.
        assertEquals(me.getUserId() + "/telephoneInfo", backend.apps().redeemAuthCode(code, serviceId));

        // Asked again, the page gets a new code without the dialog.
        ask(bridge, "cb_3");
        // The latest dialog is still the one dismissed by the grant, so no new consent dialog was
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", answer(page, "cb_3").get("status").getAsString());
    }

    /**
     * The throttle's static last call time is reset by reflection so each request counts as fresh
     * and is not ignored for following the last within a second.
     */
    private static void ask(MiniProgramJsBridge bridge, String callbackId) throws Exception {
        Field lastClick = ClickThrottle.class.getDeclaredField("lastCallTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        bridge.getPhoneNumber("{}", callbackId);
        waitFor(() -> true);
    }

    /** The answer the app handed the page for this call, once it has. */
    private static JsonObject answer(ShadowWebView page, String callbackId) {
        // Waiting for this callback id in the last script keeps an earlier answer from being read.
        waitFor(() -> page.getLastEvaluatedJavascript() != null && page.getLastEvaluatedJavascript().contains(callbackId));
        String script = page.getLastEvaluatedJavascript();
        // The reply script is a call whose single argument, between the first "(" and the last
        // ")", is a quoted JSON string; for f("{..}") this yields "{..}" with its quotes.
        String quoted = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        // Parsed twice: first the string literal is unquoted into JSON text, then that text
        // becomes the message object.
        JsonObject message = new Gson().fromJson(new Gson().fromJson(quoted, String.class), JsonObject.class);
        // responseData is itself a JSON string, so a third parse gives the status, errMsg and data
        // the tests check.
        return new Gson().fromJson(message.get("responseData").getAsString(), JsonObject.class);
    }
}
