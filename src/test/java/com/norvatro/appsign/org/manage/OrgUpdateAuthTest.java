/*
 * Builds, for each test, an org whose main manager is a joined member with a lapsed authorisation,
 * then walks the renewal from the manager page. orgWithExpiredManager sets up that state through
 * the API and a backend hook that backdates the expiry. expiring counts the orgs listed by the
 * will-expire endpoint, and askToRenew reaches the renewal through the expired dialog. The first
 * test submits the letter and is done. The second chooses one-year validity, finds the request in
 * review on the next attempt, and reads the new expiry date back.
 */
package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.norvatro.appsign.org.mvp.view.activity.OrgManagerActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateAuthActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateAuthReviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A main manager (not the legal representative) whose authorisation letter has run out is
 * sent to renew it before changing the org's details; the renewed letter takes the org off the
 * expiry list.
 */
public class OrgUpdateAuthTest extends OrgManageTestBase {

    /** An org whose legal representative made a member its main manager; the letter expired days ago. */
    private String orgWithExpiredManager(Person manager, String name) throws Exception {
        // The legal representative's name is 法人 plus the org name's first character; for example,
        // 授权续期公司 gives 法人授.
        Person legal = person("法人" + name.substring(0, 1));
        String orgId = orgOf(legal, name);
        join(manager, orgId, legal);
        // The legal representative hands the main manager role to the joined member through the
        // API, using his own token.
        answer("ztb-appserver/orgGroup/changedOrgManager", legal.token, "scene", "00", "orgId", orgId,
                "userId", manager.info.getUserId(), "validityPeriod", "00");
        // This runs after the appointment so that the manager's authorisation for this org exists;
        // the negative offset puts its expiry in the past.
        backend.orgs().setAuthorizationExpiry(orgId, manager.info.getUserId(), "mainManager", -3);
        return orgId;
    }

    /**
     * Number of entries in p's expiring list: 1 while the letter is lapsed, 0 once a renewal takes
     * effect.
     */
    private static int expiring(Person p) throws Exception {
        JsonObject r = answer("ztb-appserver/org/listOrgAuthWillExpired", p.token);
        return r.getAsJsonArray("data").size();
    }

    /** Taps "update info" as an expired main manager and "update now" in the dialog that shows. */
    private void askToRenew(Person boss, String orgId) throws Exception {
        use(boss, orgId);
        // Read permission is granted up front, because the letter picture is later picked from
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        OrgManagerActivity manager = launch(intent(OrgManagerActivity.class).putExtra("orgId", orgId));
        waitFor(() -> view(manager, "llOrgUpdateInfo").isShown());
        // Drains the main looper so that everything the page posted while loading has run before
        // the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(view(manager, "llOrgUpdateInfo"));
        // The expired-manager dialog is matched by its content text, not its title.
        Dialog expired = dialogWith(com.norvatro.appsign.common.R.id.tv_content, string("org_main_manager_expired"));
        click(expired.findViewById(com.norvatro.appsign.common.R.id.tv_sure));
    }

    @Test
    public void expiredMainManagerRenewsTheAuthorisationLetter() throws Exception {
        Person boss = person("施经理");
        String orgId = orgWithExpiredManager(boss, "授权续期公司");
        assertEquals(1, expiring(boss));

        askToRenew(boss, orgId);
        OrgUpdateAuthActivity renew = next(OrgUpdateAuthActivity.class);
        assertTrue(shows(renew.getTitleBar(), string("org_update_main_manager_auth")));
        // The expiry line fills in after loading and starts with the valid-to label.
        waitFor(() -> text(renew, "tvExpiredTime").startsWith(string("org_auth_valid_to")));

        // the letter is required
        click(view(renew, "tvSubmit"));
        // Submitting without a picture toasts the same text that tvFileName shows, so the test
        // compares against that view instead of a fixed string.
        assertEquals(text(renew, "tvFileName"), toastAfter());

        clickToPick(view(renew, "ivUpload"));
        pickPicture("letter.jpg");
        click(view(renew, "tvSubmit"));
        waitForToast(string("org_update_auth_success"));
        // After a plain renewal the page closes and the org leaves the expiry list at once, unlike
        // the one-year case below.
        assertTrue(renew.isFinishing());
        assertEquals(0, expiring(boss));
    }

    @Test
    public void aOneYearLetterGoesToReviewFirst() throws Exception {
        Person boss = person("张经理");
        String orgId = orgWithExpiredManager(boss, "授权审核公司");

        askToRenew(boss, orgId);
        OrgUpdateAuthActivity renew = next(OrgUpdateAuthActivity.class);
        clickToPick(view(renew, "ivUpload"));
        pickPicture("letter-one-year.jpg");
        // The one-year option sits behind btnValidityMore, and choosing it raises a risk dialog
        // that must be accepted before submitting.
        click(view(renew, "btnValidityMore"));
        click(view(renew, "btnValidityOne"));
        Dialog risk = dialogWith(com.norvatro.appsign.common.R.id.tv_content, string("validity_period_one_dialog_tips"));
        click(risk.findViewById(com.norvatro.appsign.common.R.id.tv_sure));
        click(view(renew, "tvSubmit"));
        waitForToast(string("org_update_auth_success"));
        // Unlike the plain renewal, the org is still listed as expiring after submitting, because
        // this letter has not been reviewed yet.
        assertEquals(1, expiring(boss));

        // the next attempt finds the letter in review; once reviewed it is renewed
        askToRenew(boss, orgId);
        // This time the same path leads to the review page instead of the renewal form.
        OrgUpdateAuthReviewActivity review = next(OrgUpdateAuthReviewActivity.class);
        waitFor(() -> text(review, "tvReview").equals(string("approve_success")));
        assertEquals(0, expiring(boss));
        // "one year", as the option's words say
        JsonObject times = answer("ztb-appserver/org/getOrgAndLegalSealAuthExpireTime", boss.token, "orgId", orgId);
        // The expected date is now plus 365 days: 365L*24*3600*1000 = 31,536,000,000 ms, formatted
        // as yyyy-MM-dd in the default time zone. The L keeps the product in long arithmetic,
        // because it exceeds the int range.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(
                System.currentTimeMillis() + 365L * 24 * 3600 * 1000)),
                times.getAsJsonObject("data").get("mainManagerExpireTime").getAsString());
    }
}
