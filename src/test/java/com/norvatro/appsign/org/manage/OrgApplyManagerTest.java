/*
 * Drives the apply-for-main-manager flow. A member opens the manager screen, passes the guide and
 * is refused without a letter. After uploading one he lands on the review screen and withdraws
 * through its link. Finally the backend's status endpoint is asked directly for the resulting
 * state.
 */
package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyManagerActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyManagerGuideActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplyReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgManagerActivity;

import org.junit.Test;

/**
 * A member applies to become the org's main manager with an authorisation letter, sees the
 * application in review and withdraws it.
 */
public class OrgApplyManagerTest extends OrgManageTestBase {

    /**
     * Asks the backend for this person's main-manager application status in the org, using his own
     * token. It throws if the response has no data object or no auditStatus.
     */
    private static String mainManagerStatus(Person p, String orgId) throws Exception {
        JsonObject r = answer("ztb-appserver/orgGroup/applyMainManagerStatus", p.token, "orgId", orgId);
        return r.getAsJsonObject("data").get("auditStatus").getAsString();
    }

    @Test
    public void memberAppliesToBeMainManagerAndWithdraws() throws Exception {
        Person me = person("蒋成员");
        Person boss = person("沈经理");
        String orgId = orgOf(boss, "管理员申请公司");
        join(me, orgId, boss);
        // Each person() call signs that user in, so the boss is the app's user at this point; use
        // switches back to the member and makes the org the current one.
        use(me, orgId);

        OrgManagerActivity manager = launch(intent(OrgManagerActivity.class).putExtra("orgId", orgId));
        waitFor(() -> view(manager, "llApplyOrgManager").isShown());
        click(view(manager, "llApplyOrgManager"));
        OrgApplyManagerGuideActivity guide = next(OrgApplyManagerGuideActivity.class);
        // The guide names the current main manager, who is the user orgOf made the org's manager.
        assertTrue(text(guide, "tvManagerName1").endsWith("沈经理"));
        click(view(guide, "tvSubmit"));
        OrgApplyManagerActivity apply = next(OrgApplyManagerActivity.class);

        // the letter is required
        click(view(apply, "tvSubmit"));
        assertEquals(string("org_please_upload_apply_manager"), toastAfter());

        clickToPick(view(apply, "ivUpload"));
        pickPicture("trust.jpg");
        click(view(apply, "tvSubmit"));
        // waitForToast clears the toasts once it sees this one, so later toast checks start empty.
        waitForToast(string("submit_success"));
        OrgApplyReviewActivity review = next(OrgApplyReviewActivity.class);
        waitFor(() -> text(review, "tvReview").equals(string("approving")));

        // clickLink asserts that the tips text holds exactly one link, then taps it.
        clickLink(view(review, "tvReviewTips2"));
        Dialog sure = dialogWith(com.norvatro.appsign.common.R.id.tv_content, string("org_sure_withdraw"));
        click(sure.findViewById(com.norvatro.appsign.common.R.id.tv_sure));
        waitForToast(string("org_revoke_success"));
        assertTrue(review.isFinishing());
        // After the withdrawal, the backend reports the status "-1".
        assertEquals("-1", mainManagerStatus(me, orgId));
    }
}
