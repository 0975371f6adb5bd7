/*
 * Covers registering or linking an organisation through an electronic business licence that the
 * legal representative authorises in WeChat. The notice screen fetches a licence code and hands
 * off to WeChat. The test plays that side by having the backend authorise the user's latest code,
 * then returnFromWeChat starts the app's WeChat entry screen with a mini-program answer so the
 * notice screen checks the backend. Results are read from dialogs, the following screens and the
 * org API. The last test swaps RxJava's computation scheduler for a TestScheduler so the polling
 * timeout can be jumped to, and resets the handlers in finally.
 */
package com.norvatro.appsign.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.mvp.view.activity.OrgEIdAuthNoticeActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgEIdInfoActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.org.api.OrgApi;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import cn.norvatro.appsign.wxapi.WXEntryActivity;

/**
 * Register an organisation with its electronic business licence.
 */
public class ElectricLicenseTest extends OrgTest {

    @Test
    public void registersTheOrgOfTheLicenceTheLegalRepresentativeAuthorised() throws Exception {
        UserInfo me = logInCertified("钱多多");
        OrgEIdAuthNoticeActivity notice = Robolectric.buildActivity(OrgEIdAuthNoticeActivity.class).setup().get();
        click(notice, "tvRegister");
        // The notice screen has obtained a licence code from the backend once one is recorded for
        // this user.
        waitFor(() -> backend.orgs().latestElectricLicenseQrid(me.getUserId()) != null);
        long launched = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - launched > 1000); // the user switches to WeChat

        // In WeChat the legal representative authorises the licence; WeChat then returns to the app.
        backend.orgs().authorizeElectricLicense(backend.orgs().latestElectricLicenseQrid(me.getUserId()),
                "厦门示例网络科技有限公司", "91350200MA2ABCDE3F", "钱多多");
        // The authorised licence names an org this user has not registered, so the app answers
        // with a 尚未注册 dialog.
        returnFromWeChat();
        waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("尚未注册"));
        confirm();

        Activity register = openNext("OrgEIdRegisterActivity");
        assertEquals("厦门示例网络科技有限公司", text(register, "tvOrgName"));
        click(register, "tvRegister");
        // Submitting without the legal representative's ID number stops at a toast.
        assertEquals("请输入法定代表人证件号", toastAfter());
        // The user authorised under their own name, so their own ID number is the one the
        // registration accepts.
        type(register, "etIdNumber", me.getIdNumber());
        click(register, "tvRegister");
        openNext("OrgRegisterSuccessActivity");
        // Reads the user's orgs straight from the API as the logged-in user; the new org comes
        // first.
        List<OrgInfoBean> mine = ZTBHttpClient.getInstance().getApiService(OrgApi.class).listAllOrgs().blockingFirst().getData();
        assertEquals("厦门示例网络科技有限公司", mine.get(0).getOrgName());

        // the licence's details page says the org's type in words
        Activity info = launch(new Intent(RuntimeEnvironment.getApplication(), OrgEIdInfoActivity.class).putExtra("orgId", mine.get(0).getOrgId()));
        waitFor(() -> text(info, "tvOrgName").length() > 0);
        // The details page shows the org's type as words, not as a code.
        assertEquals("有限责任公司", text(info, "tvOrgType"));
    }

    @Test
    public void theLicenceOfTheUsersOwnOrgIsLinkedWithOneSuccess() throws Exception {
        UserInfo me = logInCertified("孙丽");
        String orgId = backend.orgs().addRegisteredOrg(me.getUserId(), "杭州示例电子商务有限公司", "91330100MA2KXYZ12A");
        // The org already exists with the licence's code and its id is passed in, so the outcome
        // is a success rather than a registration form.
        OrgEIdAuthNoticeActivity notice = launch(new Intent(RuntimeEnvironment.getApplication(), OrgEIdAuthNoticeActivity.class).putExtra("orgId", orgId));
        openWeChat(notice);
        backend.orgs().authorizeElectricLicense(backend.orgs().latestElectricLicenseQrid(me.getUserId()),
                "杭州示例电子商务有限公司", "91330100MA2KXYZ12A", "孙丽");
        returnFromWeChat();
        waitFor(() -> shownDialog().contains("认证成功"));
        confirm();
        // Confirming the success dialog closes the notice screen.
        assertTrue(notice.isFinishing());
        userPause();
        // After a pause no other dialog may appear, so the success is reported once.
        assertNull(latestDialog());
    }

    @Test
    public void returningFromWeChatAgainWhileWaitingRunsOneCountdown() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now runs on virtual time that moves only when the test
        // advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // New-thread work runs right away on the calling thread instead of on a background thread.
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        try {
            logInCertified("郑洁");
            OrgEIdAuthNoticeActivity notice = Robolectric.buildActivity(OrgEIdAuthNoticeActivity.class).setup().get();
            openWeChat(notice);
            returnFromWeChat(); // the legal representative has not authorised yet
            // pollingDisposable is set once the screen starts checking the backend after the
            // return.
            waitFor(() -> ReflectionHelpers.getField(notice, "pollingDisposable") != null);
            Object first = ReflectionHelpers.getField(notice, "pollingDisposable");
            returnFromWeChat();
            // A second return must replace the running check with a new one; the wait passes only
            // when the field holds a different object.
            waitFor(() -> ReflectionHelpers.getField(notice, "pollingDisposable") != first);

            // Ten seconds of virtual time takes the check to its timeout.
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            waitFor(() -> shownDialog().contains("认证超时"));
            userPause();
            // Exactly one timeout dialog showing proves that the first countdown was replaced and
            // not left running beside the second.
            assertEquals(1, ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("认证超时")).count());
        } finally {
            // Passing null restores RxJava's default schedulers for later tests.
            RxJavaPlugins.setComputationSchedulerHandler(null);
            RxJavaPlugins.setNewThreadSchedulerHandler(null);
        }
    }

    /** The user taps to authorise in WeChat, which opens once the screen has the licence code. */
    private static void openWeChat(OrgEIdAuthNoticeActivity notice) {
        click(notice, "tvRegister");
        // The qrid field is filled once the licence code has reached the screen.
        waitFor(() -> ReflectionHelpers.getField(notice, "qrid") != null);
    }

    /** Plays WeChat: it starts the app's entry screen with its answer to the mini-program launch, signed with the SDK's checksum. */
    private static void returnFromWeChat() throws Exception {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // extMsg carries the answer the entry screen passes on; here it is "authorized".
        resp.extMsg = "authorized";
        launch(weChatAnswer(WXEntryActivity.class, resp, "weixin://launchminiprogram"));
    }
}
