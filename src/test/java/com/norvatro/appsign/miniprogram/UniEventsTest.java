/*
 * Fires events into a running uni program through the runtime and checks how the app answers on
 * the program's JS callback. The cases are a phone number code after consent, a refusal for an
 * unverified user, a PIN check that answers only on the right PIN, and a copied file path after a
 * document pick. Each answer's invoked data parses as JSON whose status is "0" on success and "1"
 * on refusal. Where the app needs the user, the event starts UniBridgeActivity, which the test
 * builds itself to show the dialog or picker.
 */
package com.norvatro.appsign.miniprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * What a running uni mini program asks of the app, and the rules the app answers by.
 */
public class UniEventsTest extends MiniProgramTestBase {

    @Test
    public void thePhoneNumberIsSharedOnlyAfterTheUserAgreesAndThenByAOneTimeCode() throws Exception {
        logIn("谢逊");
        // addUniApp returns the service id that redeemAuthCode needs along with the code.
        String serviceId = backend.apps().addUniApp("公积金", "__UNI__AB12", "1.0.0", "01", wgt("__UNI__AB12", "1.0.0"));
        openUni(appGrid(2).getChildAt(0), "__UNI__AB12");

        // The returned callback is the one the app answers on; its invoked data stays empty until
        // the app replies.
        DCUniMPJSCallback answer = DCUniMPSDK.getInstance().fireUniMPEvent("__UNI__AB12", "getPhoneNumber", "{}");
        Intent bridge = nextStartedActivity();
        assertEquals(UniBridgeActivity.class.getName(), bridge.getComponent().getClassName());
        Robolectric.buildActivity(UniBridgeActivity.class, bridge).setup();
        assertTrue(shownDialog().contains("公积金"));
        // Nothing is answered while the consent dialog waits.
        assertTrue(answer.getInvokedData().isEmpty());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_grant).performClick();
        waitFor(() -> !answer.getInvokedData().isEmpty());
        JsonObject reply = new Gson().fromJson(answer.getInvokedData().get(0).toString(), JsonObject.class);
        assertEquals("0", reply.get("status").getAsString());
        String code = reply.getAsJsonObject("data").get("code").getAsString();
        // Redeeming the code for this service yields the user id followed by "/telephoneInfo",
        // tying the code to this user's phone info.
        assertEquals(me.getUserId() + "/telephoneInfo", backend.apps().redeemAuthCode(code, serviceId));
    }

    @Test
    public void anUnverifiedUsersProgramGetsRefusalsAndTheCapsuleCloseEndsIt() throws Exception {
        logInUnverified();
        backend.apps().addUniApp("办事指南", "__UNI__CD34", "1.0.0", "01", wgt("__UNI__CD34", "1.0.0"));
        DCUniMPSDK.UniMP running = openUni(appGrid(2).getChildAt(0), "__UNI__CD34");

        DCUniMPJSCallback answer = DCUniMPSDK.getInstance().fireUniMPEvent("__UNI__CD34", "getPhoneNumber", "{}");
        // For an unverified user the refusal is already there, read without waiting, and no bridge
        // screen starts.
        JsonObject reply = new Gson().fromJson(answer.getInvokedData().get(0).toString(), JsonObject.class);
        assertEquals("1", reply.get("status").getAsString());
        assertEquals("请先完成实名认证", reply.get("errMsg").getAsString());
        assertNull(nextStartedActivity());

        // The capsule close button must stop the program itself, not just hide it.
        DCUniMPSDK.getInstance().fireCapsuleCloseButtonClicked("__UNI__CD34");
        assertFalse(running.isRunning());
    }

    @Test
    public void thePinCheckAnswersOnlyAfterTheRightPinAndAWrongOneOffersARetry() throws Exception {
        logIn("张翠山");
        // setPin stores the PIN's MD5 on the backend and refreshes the cached profile, so the app
        // finds a PIN set.
        setPin("135790");
        backend.apps().addUniApp("电子签章", "__UNI__EF56", "1.0.0", "01", wgt("__UNI__EF56", "1.0.0"));
        openUni(appGrid(2).getChildAt(0), "__UNI__EF56");

        DCUniMPJSCallback answer = DCUniMPSDK.getInstance().fireUniMPEvent("__UNI__EF56", "checkUserSecurity", "{}");
        Robolectric.buildActivity(UniBridgeActivity.class, nextStartedActivity()).setup();
        // the PIN block shows, not the fingerprint's confirm
        assertFalse(ShadowDialog.getLatestDialog().findViewById(com.norvatro.appsign.common.R.id.btn_confirm).isShown());
        // A PIN other than the one set: the error dialog must appear and the callback must stay
        // empty.
        typePin(ShadowDialog.getLatestDialog(), "246802");
        waitFor(() -> shownDialog().contains("证书密码错误"));
        assertTrue(shownDialog().contains("口令错误"));
        assertTrue(answer.getInvokedData().isEmpty());

        // Retry must bring back a showing dialog with the keyboard; the error dialog was the
        // latest one until then, so both conditions are checked.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(com.norvatro.appsign.common.R.id.keyboard) != null
                && ShadowDialog.getLatestDialog().isShowing());
        typePin(ShadowDialog.getLatestDialog(), "135790");
        waitFor(() -> !answer.getInvokedData().isEmpty());
        // Only now, after the right PIN, does the callback get status "0".
        assertEquals("0", new Gson().fromJson(answer.getInvokedData().get(0).toString(), JsonObject.class).get("status").getAsString());
    }

    @Test
    public void aDocumentTheUserPicksIsCopiedIntoTheAppAndItsPathAnswered() throws Exception {
        logIn("殷梨亭");
        backend.apps().addUniApp("材料上传", "__UNI__9A9A", "1.0.0", "01", wgt("__UNI__9A9A", "1.0.0"));
        openUni(appGrid(2).getChildAt(0), "__UNI__9A9A");

        DCUniMPJSCallback answer = DCUniMPSDK.getInstance().fireUniMPEvent("__UNI__9A9A", "chooseFile", "{}");
        UniBridgeActivity bridge = Robolectric.buildActivity(UniBridgeActivity.class, nextStartedActivity()).setup().get();
        // The bridge starts a chooser for a result; the test then plays the system picker by
        // answering that intent.
        Intent chooser = shadowOf(bridge).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // The user picks a PDF in the system picker.
        Robolectric.setupContentProvider(PickedDocuments.class, PickedDocuments.AUTHORITY);
        // The provider set up above answers the display name, and the shadow resolver below
        // supplies the bytes; the app needs both to name and fill its copy.
        Uri picked = Uri.parse("content://" + PickedDocuments.AUTHORITY + "/document/primary%3ADownload%2F1");
        PickedDocuments.NAMES.put(picked, "营业执照.pdf");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream("%PDF-1.7 营业执照".getBytes(StandardCharsets.UTF_8)));
        // Hands the picked URI back as the chooser's result, as the system does after a pick.
        shadowOf(bridge).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor(() -> !answer.getInvokedData().isEmpty());
        JsonObject reply = new Gson().fromJson(answer.getInvokedData().get(0).toString(), JsonObject.class);
        assertEquals("0", reply.get("status").getAsString());
        File copy = new File(reply.getAsJsonObject("data").get("filePath").getAsString());
        // The copy takes the display name from the provider.
        assertEquals("营业执照.pdf", copy.getName());
        assertTrue(new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8).contains("营业执照"));
        // The bridge screen finishes once it has answered.
        assertTrue(bridge.isFinishing());
    }
}
