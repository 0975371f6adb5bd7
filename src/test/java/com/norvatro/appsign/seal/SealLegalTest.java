package com.norvatro.appsign.seal;

import static org.junit.Assert.assertEquals;

import com.norvatro.appsign.org.manage.OrgManageTestBase;
import com.norvatro.appsign.seal.mvp.view.activity.ApplyLegalSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.ApplyLegalSealReviewActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgSealListActivity;

import org.junit.Test;

/**
 * The org's manager, who is not its legal representative, applies from the seal list for the
 * legal representative's seal with a signed authorisation; the system check cannot read it, he
 * asks for a manual review, and the review page shows it in review.
 */
public class SealLegalTest extends OrgManageTestBase {

    @Test
    public void managerAppliesForTheLegalSealThroughManualReview() throws Exception {
        Person legal = person("魏法人");
        Person boss = person("蒋经理");
        String orgId = orgOf(boss, "法人章公司");
        backend.orgs().setLegalRepresentative(orgId, legal.info.getUserId());
        use(boss, orgId);
        OrgSealListActivity list = SealOrgTest.openSealList();
        waitFor(() -> shows(list, string("seal_org_not_legal_auth")));

        clickLink(find(list.getWindow().getDecorView(), string("seal_org_not_legal_auth")));
        ApplyLegalSealActivity apply = SealOrgTest.screen(ApplyLegalSealActivity.class);
        assertEquals("魏法人", text(apply, "tvLegalName"));
        clickToPick(view(apply, "ivUpload"));
        pickPicture("legal-auth.jpg");
        click(view(apply, "tvSubmit"));
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && shows(topDialog(), "是否转人工审核"));
        click(topDialog().findViewById(id("tv_sure")));

        ApplyLegalSealReviewActivity review = SealOrgTest.screen(ApplyLegalSealReviewActivity.class);
        waitFor(() -> text(review, "tvReview").equals(string("approving")));
        assertEquals(string("org_review_tips"), text(review, "tvReviewTips"));
    }
}
