/*
 * Drives the seal screens against the test backend. Each test seeds state through backend.orgs()
 * or backend.seals(), signs a person in with use(), then taps through the activities and checks
 * the text, toasts and dialogs they show. deleteFirstSeal serves the org list and the personal
 * list alike. It expects a list already showing its one seal row. The legal-seal test switches
 * backend reviews to refused, and the @After method switches them back.
 */
package com.norvatro.appsign.seal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvatro.appsign.org.manage.OrgManageTestBase;
import com.norvatro.appsign.seal.mvp.view.activity.ApplyLegalSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.ApplyLegalSealReviewActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgSealListActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgSealRecordActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgUploadSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.SealUCropActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserSealHistoryListActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserSealListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The rules the seal jobs rest on: a deleted seal leaves the list for the records (org) or the
 * history (personal), an expired manager authorisation stops a deletion, and the legal seal's
 * application needs its file and, once refused, is made again.
 */
public class SealRulesTest extends OrgManageTestBase {

    /**
     * Runs after every test and puts reviews back to approved, so the refusal set in the
     * legal-seal test is not left on for whatever runs next.
     */
    @After
    public void reviewsApprovedAgain() {
        backend.setReviewsRefused(false, null);
    }

    /** Taps delete on the (only) seal row and confirms. */
    private static void deleteFirstSeal(android.app.Activity list) {
        // findViewById returns the first btn_delete in the hierarchy, so this helper is only meant
        // for a list holding a single seal row.
        touch(list.findViewById(id("btn_delete"))); // a finger on the x at the row's end
        // tv_sure is looked up only once the delete question is showing, so the click lands on
        // this confirmation dialog and not on an earlier one.
        waitFor(() -> shows(topDialog(), string("seal_sure_delete_seal")));
        click(topDialog().findViewById(id("tv_sure")));
    }

    @Test
    public void deletedOrgSealLeavesTheListForTheRecords() throws Exception {
        Person boss = person("许经理");
        String orgId = orgOf(boss, "删章公司");
        backend.orgs().addOrgSeal(orgId, "删章公司", "03");
        use(boss, orgId);
        OrgSealListActivity list = SealOrgTest.openSealList();
        waitFor(() -> shows(list, "公章"));

        // The seal was seeded as type "03" and shows as 公章; deleting it should empty the list.
        deleteFirstSeal(list);
        waitForToast(string("delete_success"));
        // Both conditions must hold at once: the empty-list placeholder alone would also pass if
        // the deleted row were still drawn beside it.
        waitFor(() -> shows(list, "组织暂无可用印章") && !shows(list, "公章"));

        // The title bar's right image opens the org's seal records.
        click(list.getTitleBar().getRightImageView());
        OrgSealRecordActivity records = SealOrgTest.screen(OrgSealRecordActivity.class);
        // The deleted seal stays visible here as the "公章@1" row. The next check is that it names
        // the manager who deleted it as the operator.
        waitFor(() -> shows(records, "公章@1"));
        assertTrue(shows(records, "失效操作人：许经理"));
    }

    @Test
    public void expiredManagerAuthorisationStopsTheDeletion() throws Exception {
        Person boss = person("吕经理");
        String orgId = orgOf(boss, "过期公司");
        backend.orgs().addOrgSeal(orgId, "过期公司", "03");
        // The expiry argument of -1 is what makes this manager authorisation count as expired for
        // the deletion that follows.
        backend.orgs().setAuthorizationExpiry(orgId, boss.info.getUserId(), "mainManager", -1);
        use(boss, orgId);
        OrgSealListActivity list = SealOrgTest.openSealList();
        waitFor(() -> shows(list, "公章"));

        deleteFirstSeal(list);
        // Instead of a delete_success toast, the deletion is answered with an expiry dialog
        // offering update_now.
        waitFor(() -> shows(topDialog(), "组织管理员授权已过期"));
        assertTrue(shows(topDialog(), string("update_now")));
        click(topDialog().findViewById(id("tv_cancel")));
        // After cancelling the dialog and coming back, the seal is still listed, so the refused
        // deletion removed nothing.
        SealOrgTest.backToList(list);
        waitFor(() -> shows(list, "公章"));
    }

    @Test
    public void legalSealApplicationNeedsItsFileAndIsMadeAgainWhenRefused() throws Exception {
        Person legal = person("冯法人");
        Person boss = person("陈经理");
        String orgId = orgOf(boss, "驳回公司");
        // Another person is made legal representative, so the manager who signs in is not the
        // legal representative and the list offers the seal_org_not_legal_auth link.
        backend.orgs().setLegalRepresentative(orgId, legal.info.getUserId());
        // Every review now comes back refused with this reason; the @After method undoes it.
        backend.setReviewsRefused(true, "授权书未加盖公章");
        use(boss, orgId);
        OrgSealListActivity list = SealOrgTest.openSealList();
        waitFor(() -> shows(list, string("seal_org_not_legal_auth")));
        clickLink(find(list.getWindow().getDecorView(), string("seal_org_not_legal_auth")));
        ApplyLegalSealActivity apply = SealOrgTest.screen(ApplyLegalSealActivity.class);

        // Submitting before any file is picked only raises the toast asking for the authorisation
        // file.
        click(view(apply, "tvSubmit"));
        waitForToast(string("seal_upload_org_legal_auth_file"));

        clickToPick(view(apply, "ivUpload"));
        pickPicture("unsealed-auth.jpg");
        click(view(apply, "tvSubmit"));
        // The dialog offering manual review is checked only after a dialog exists at all, because
        // topDialog() would otherwise have nothing to read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(topDialog(), "是否转人工审核"));
        click(topDialog().findViewById(id("tv_sure")));
        ApplyLegalSealReviewActivity review = SealOrgTest.screen(ApplyLegalSealReviewActivity.class);
        waitFor(() -> text(review, "tvReview").equals(string("approving")));

        click(view(review, "tvMainBtn"));
        // Advances the main looper by 300 ms so that work the tap posted with a delay of up to
        // that long runs before the status is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> text(review, "tvReview").equals(string("approve_refuse")));
        // startsWith is used because the tips may carry more text after the refusal reason.
        assertTrue(text(review, "tvReviewTips").startsWith("授权书未加盖公章"));
        // On a refused review, the main button leads back to a fresh application screen and closes
        // the review screen.
        click(view(review, "tvMainBtn"));
        SealOrgTest.screen(ApplyLegalSealActivity.class);
        assertTrue(review.isFinishing());
    }

    @Test
    public void uploadedSealNeedsAnImageWithATransparentBackground() throws Exception {
        Person boss = person("孙经理");
        String orgId = orgOf(boss, "上传章公司");
        use(boss, orgId);
        OrgUploadSealActivity upload = launch(intent(OrgUploadSealActivity.class).putExtra("orgInfo", orgInfo(boss, orgId)));
        waitFor(() -> shows(upload, "合同专用章"));
        // Confirming with no image gives the seal_please_upload_seal toast.
        click(view(upload, "btn_confirm"));
        waitForToast(string("seal_please_upload_seal"));

        clickToPick(view(upload, "btnUpload"));
        pickPicture("white-paper-seal.jpg");
        // Picking the picture makes the upload screen start the cropper for a result. The test
        // takes that intent, builds SealUCropActivity from it and hands the cropper's result code
        // and intent back through receiveResult, as if the cropper had returned.
        ShadowActivity.IntentForResult crop = shadowOf(upload).getNextStartedActivityForResult();
        SealUCropActivity cropper = Robolectric.buildActivity(SealUCropActivity.class, crop.intent).setup().get();
        shadowOf(upload).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // A picture on white paper ends in the seal_must_translate dialog rather than an upload.
        waitFor(() -> shows(topDialog(), string("seal_must_translate")));
    }

    @Test
    public void deletedPersonalSealGoesToTheHistory() throws Exception {
        Person me = person("秦用户");
        use(me, null);
        // Seeds one personal seal of type "02", which the list shows as 方形印章.
        backend.seals().addPersonalSeal(me.info.getUserId(), "02");
        UserSealListActivity list = launch(intent(UserSealListActivity.class));
        waitFor(() -> shows(list, "方形印章"));

        deleteFirstSeal(list);
        waitForToast(string("delete_success"));
        waitFor(() -> !shows(list, "方形印章"));

        click(list.getTitleBar().getRightImageView());
        UserSealHistoryListActivity history = SealOrgTest.screen(UserSealHistoryListActivity.class);
        // The history opens on a view showing no_data and not the deleted seal. Only tvFilter4
        // lists it, with the time it stopped being valid.
        waitFor(() -> shows(history, string("no_data")));
        assertFalse(shows(history, "方形印章@1"));
        click(view(history, "tvFilter4"));
        waitFor(() -> shows(history, "方形印章@1"));
        assertTrue(shows(history, "失效时间："));
    }
}
