/*
 * Tests accepting an invitation from a scanned QR code. A person who registered an org fetches the
 * org's invite QR through the API. Another user then logs in, and the test resolves that QR text
 * through the scan endpoint and opens the invite screen with the decoded invitation. A user new to
 * the org sees the inviter and the org and lands in pending review. A user already approved into
 * the group sees only a note, and the button closes the screen. post sends a form request directly
 * over OkHttp with the stored login token.
 */
package com.norvatro.appsign.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.mvp.view.activity.OrgReceiveInviteActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.org.api.OrgApi;
import app.storage.PrefsUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Accept an invitation to an organisation from a scanned QR code.
 */
public class InviteTest extends OrgTest {

    @Test
    public void asksToJoinTheInvitersGroupFromTheInvitation() throws Exception {
        String inviter = addPerson("孙丽");
        String orgId = backend.orgs().addRegisteredOrg(userId(inviter), "南京示例设计有限公司", "91320100MA1AB2CD3E");
        // inviteQr logs in as the inviter, so logging in as the invitee has to come after it.
        String qr = inviteQr(inviter, orgId);
        logInCertified("郑浩");

        Activity invite = scanned(qr);
        assertEquals("孙丽", text(invite, "tv_user_name"));
        assertEquals("南京示例设计有限公司", text(invite, "tv_org_name"));
        assertEquals("是否加入该机构？", text(invite, "tv_hint"));
        click(invite, "btn_commit");

        Activity review = openNext("OrgJoinReviewActivity");
        waitFor(() -> text(review, "tvReviewStatus").length() > 0);
        assertEquals("审核中", text(review, "tvReviewStatus"));
        List<OrgInfoBean> mine = ZTBHttpClient.getInstance().getApiService(OrgApi.class).listAllOrgs().blockingFirst().getData();
        // The org now appears in the user's list with join state "03", the same state a join by
        // search leaves.
        assertEquals("03", mine.get(0).getIsJoin());
    }

    @Test
    public void aMemberOfTheInvitersGroupOnlyClosesTheInvitation() throws Exception {
        String inviter = addPerson("何静");
        String orgId = backend.orgs().addRegisteredOrg(userId(inviter), "西安示例软件有限公司", "91610100MA6XYZ7890");
        String qr = inviteQr(inviter, orgId);
        String member = addPerson("罗斌");
        // The member applies to the inviter's org, and then the inviter, logged in, audits that
        // task with "01".
        String task = backend.orgs().applyToJoin(userId(member), orgId, "同事");
        logInAs(inviter);
        ZTBHttpClient.getInstance().getApiService(OrgApi.class).auditTask(task, "01").blockingFirst();
        logInAs(member);

        Activity invite = scanned(qr);
        assertEquals("您已在该部门中", text(invite, "tv_hint"));
        click(invite, "btn_commit");
        assertTrue(invite.isFinishing());
    }

    /** The invite QR the inviter shows in the app (its text carries the QR id). */
    private static String inviteQr(String inviterPhone, String orgId) {
        logInAs(inviterPhone);
        // The QR text comes from the org's QR info, fetched while logged in as the inviter.
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class).getQrInfo(orgId).blockingFirst().getData().getQrInfo();
    }

    /** What the scanner hands on for an invite QR: the invitation, opened in the invite screen. */
    private static Activity scanned(String qrText) throws Exception {
        JsonObject detail = post("sample-appserver/scan/getQrcodeDetail", "qrcodeInfo", qrText);
        // The scan endpoint must classify the text as type "03" before its qrInfo is parsed as an
        // invitation.
        assertEquals("03", detail.getAsJsonObject("data").get("qrType").getAsString());
        // The invitation JSON becomes the bean that the invite screen reads from its "inviteInfo"
        // extra.
        OrgReceiveInviteInfoBean info = new Gson().fromJson(detail.getAsJsonObject("data").get("qrInfo"), OrgReceiveInviteInfoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgReceiveInviteActivity.class).putExtra("inviteInfo", info);
        return launch(intent);
    }

    private static JsonObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields holds alternating names and values; an odd count would make fields[i + 1] go out
        // of bounds.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(backend.baseUrl() + path).post(form.build())
                .header("Blade-Auth", "bearer " + PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_user_token")).build();
        // Try-with-resources closes the response once its body has been read and parsed into a
        // JSON object.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
