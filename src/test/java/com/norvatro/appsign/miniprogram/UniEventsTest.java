package com.norvatro.appsign.miniprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * J40: what a running uni mini program asks of the app, and the rules the app answers by.
 */
public class UniEventsTest extends MiniProgramTestBase {

    @Test
    public void thePhoneNumberIsSharedOnlyAfterTheUserAgreesAndThenByAOneTimeCode() throws Exception {
        logIn("谢逊");
        String serviceId = backend.apps().addUniApp("公积金", "__UNI__AB12", "1.0.0", "01", wgt("__UNI__AB12", "1.0.0"));
        openUni(appGrid(2).getChildAt(0), "__UNI__AB12");

        DCUniMPJSCallback answer = DCUniMPSDK.getInstance().fireUniMPEvent("__UNI__AB12", "getPhoneNumber", "{}");
        Intent bridge = nextStartedActivity();
        assertEquals(UniBridgeActivity.class.getName(), bridge.getComponent().getClassName());
        Robolectric.buildActivity(UniBridgeActivity.class, bridge).setup();
        assertTrue(shownDialog().contains("公积金"));
        assertTrue(answer.getInvokedData().isEmpty());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_grant).performClick();
        waitFor(() -> !answer.getInvokedData().isEmpty());
        JsonObject reply = new Gson().fromJson(answer.getInvokedData().get(0).toString(), JsonObject.class);
        assertEquals("0", reply.get("status").getAsString());
        String code = reply.getAsJsonObject("data").get("code").getAsString();
        assertEquals(me.getUserId() + "/telephoneInfo", backend.apps().redeemAuthCode(code, serviceId));
    }

    @Test
    public void anUnverifiedUsersProgramGetsRefusalsAndTheCapsuleCloseEndsIt() throws Exception {
        logInUnverified();
        backend.apps().addUniApp("办事指南", "__UNI__CD34", "1.0.0", "01", wgt("__UNI__CD34", "1.0.0"));
        DCUniMPSDK.UniMP running = openUni(appGrid(2).getChildAt(0), "__UNI__CD34");

        DCUniMPJSCallback answer = DCUniMPSDK.getInstance().fireUniMPEvent("__UNI__CD34", "getPhoneNumber", "{}");
        JsonObject reply = new Gson().fromJson(answer.getInvokedData().get(0).toString(), JsonObject.class);
        assertEquals("1", reply.get("status").getAsString());
        assertEquals("请先完成实名认证", reply.get("errMsg").getAsString());
        assertNull(nextStartedActivity());

        DCUniMPSDK.getInstance().fireCapsuleCloseButtonClicked("__UNI__CD34");
        assertFalse(running.isRunning());
    }

    @Test
    public void thePinCheckAnswersOnlyAfterTheRightPinAndAWrongOneOffersARetry() throws Exception {
        logIn("张翠山");
        setPin("135790");
        backend.apps().addUniApp("电子签章", "__UNI__EF56", "1.0.0", "01", wgt("__UNI__EF56", "1.0.0"));
        openUni(appGrid(2).getChildAt(0), "__UNI__EF56");

        DCUniMPJSCallback answer = DCUniMPSDK.getInstance().fireUniMPEvent("__UNI__EF56", "checkUserSecurity", "{}");
        Robolectric.buildActivity(UniBridgeActivity.class, nextStartedActivity()).setup();
        typePin(ShadowDialog.getLatestDialog(), "246802");
        waitFor(() -> shownDialog().contains("证书密码错误"));
        assertTrue(shownDialog().contains("口令错误"));
        assertTrue(answer.getInvokedData().isEmpty());

        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(com.norvatro.appsign.common.R.ViewIdRes.keyboard) != null
                && ShadowDialog.getLatestDialog().isShowing());
        typePin(ShadowDialog.getLatestDialog(), "135790");
        waitFor(() -> !answer.getInvokedData().isEmpty());
        assertEquals("0", new Gson().fromJson(answer.getInvokedData().get(0).toString(), JsonObject.class).get("status").getAsString());
    }
}
