/*
 * Tests registering an organisation through manual review. Each test turns off the backend's
 * automatic checks, and manualReview fills the register form as the legal representative, so the
 * app offers manual review. uploadAll supplies the three documents and reaches the review status
 * page, which refresh reloads. The backend then approves, or refuses with a reason. The @After
 * hook makes the checks pass and turns refusals off again, since this backend state outlasts each
 * test.
 */
package com.norvatro.appsign.org;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import android.widget.Switch;

import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Register an organisation through manual review when the automatic checks do not pass.
 */
public class ManualReviewTest extends OrgTest {

    @After
    public void checksPassAgain() {
        // Restores the shared backend after every test, including a failed one.
        backend.orgs().setAutoChecksPass(true);
        backend.setReviewsRefused(false, null);
    }

    @Test
    public void registersThroughManualReviewWithTheDocuments() throws Exception {
        logInCertified("许晴");
        backend.orgs().setAutoChecksPass(false);
        Activity manual = manualReview("重庆示例建筑工程有限公司", "91500103MA60ABCD2Y");

        Activity review = uploadAll(manual);
        waitFor(() -> text(review, "tvReview").length() > 0);
        assertEquals("审核中", text(review, "tvReview"));
        // The first load shows 审核中; only a reload brings the backend's decision.
        refresh(review);
        waitFor(() -> "审核通过".equals(text(review, "tvReview")));
        click(review, "tvMainBtn");
        Activity typeSelect = openNext("OrgRegisterTypeSelectActivity");
        // Once approved, the main button continues the registration at the type choice.
        waitFor(() -> typeSelect.findViewById(id("legalView")).isShown());
    }

    @Test
    public void allThreeDocumentsAreNeededAndARefusalIsShown() throws Exception {
        logInCertified("潘越");
        backend.orgs().setAutoChecksPass(false);
        // Refusals will carry this reason, which the review page must show.
        backend.setReviewsRefused(true, "营业执照不清晰");
        Activity manual = manualReview("青岛示例海洋科技有限公司", "91370200MA3CABCD5Z");

        click(manual, "tvSubmit");
        // Submitting with no documents names the business licence first.
        assertEquals("请上传营业执照", toastAfter());
        Activity review = uploadAll(manual);
        waitFor(() -> text(review, "tvReview").length() > 0);
        refresh(review);
        waitFor(() -> "审核未通过".equals(text(review, "tvReview")));
        assertEquals(true, text(review, "tvReviewTips").startsWith("营业执照不清晰"));
    }

    /** The review page's refresh button (it reloads a quarter of a second later). */
    private static void refresh(Activity review) {
        click(review, "tvMainBtn");
        // Runs the main looper 300 ms ahead on its clock, past the quarter-second delay, so the
        // reload happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Fills the register form as the legal representative; the backend's checks fail and manual review is taken. */
    private static Activity manualReview(String name, String code) throws Exception {
        OrgRegisterActivity register = Robolectric.buildActivity(OrgRegisterActivity.class).setup().get();
        // The form is ready once tvOrgType shows its default region.
        waitFor(() -> "中国大陆".equals(text(register, "tvOrgType")));
        type(register, "etOrgName", name);
        type(register, "etOrgCode", code);
        // The area picker exists only after the regions arrive, so the area tap must wait for
        // them.
        waitForRegions(register);
        click(register, "llOrgArea");
        // Uses RegisterOrgTest's helper to submit the area picker that just opened.
        RegisterOrgTest.pickerSubmit();
        ((Switch) register.findViewById(id("switchLegal"))).setChecked(true);
        click(register, "tvSubmit");
        // With the checks failing, submitting brings a dialog offering 人工审核, which confirm
        // accepts.
        waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("人工审核"));
        confirm();
        return openNext("OrgRegisterManualActivity");
    }

    /** Picks the business licence and both sides of the legal representative's ID card, and submits. */
    private static Activity uploadAll(Activity manual) throws Exception {
        // Fills the licence slot and then both ID card sides. clickToPick resets the gallery's
        // repeat-tap guard, and pickPicture hands back one new image per slot.
        for (String slot : new String[]{"ivUploadBusiness", "ivUploadFace", "ivUploadBack"}) {
            clickToPick(manual.findViewById(id(slot)));
            pickPicture();
        }
        click(manual, "tvSubmit");
        return openNext("OrgRegisterBasicInfoReviewActivity");
    }
}
