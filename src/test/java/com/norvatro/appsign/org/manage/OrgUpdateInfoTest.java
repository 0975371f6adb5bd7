package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvatro.appsign.org.mvp.view.activity.OrgManagerActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateInfoActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateNoticeActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgUpdateSpecialTipsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The main manager reads the change notices, changes the org's registered name with a new
 * licence, and the change waits for review.
 */
public class OrgUpdateInfoTest extends OrgManageTestBase {

    /** The notice page finishes loading; its agree button counts down ten seconds first. */
    private static void readNotice(Activity page) {
        WebView web = view(page, "webView");
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        TextView agree = view(page, "tvSubmit");
        waitLong(() -> !agree.getText().toString().contains("（"), 15);
        click(agree);
    }

    @Test
    public void mainManagerChangesTheOrgNameAndTheChangeGoesToReview() throws Exception {
        Person boss = person("吕经理");
        String orgId = orgOf(boss, "变更前公司");
        use(boss, orgId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        OrgManagerActivity manager = launch(intent(OrgManagerActivity.class).putExtra("orgId", orgId));
        waitFor(() -> view(manager, "llOrgUpdateInfo").isShown());
        click(view(manager, "llOrgUpdateInfo"));
        readNotice(next(OrgUpdateNoticeActivity.class));
        readNotice(next(OrgUpdateSpecialTipsActivity.class));
        OrgUpdateInfoActivity form = next(OrgUpdateInfoActivity.class);
        assertEquals(string("org_code_or"), text(form, "tvOrgCodeName"));

        // a licence is required
        click(view(form, "tvApply"));
        assertEquals(string("org_please_business_license"), toastAfter());

        type(view(form, "etOrgName"), "变更后科技有限公司");
        clickToPick(view(form, "ivLicense"));
        pickPicture("new-licence.jpg");
        click(view(form, "tvApply"));
        Dialog done = dialogWith(com.norvatro.appsign.common.R.id.tv_content, "变更申请已提交");
        click(done.findViewById(com.norvatro.appsign.common.R.id.tv_sure));

        // the next visit finds the change submitted; the review page shows it approved, and the
        // org carries its new name
        click(view(manager, "llOrgUpdateInfo"));
        OrgUpdateReviewActivity review = next(OrgUpdateReviewActivity.class);
        waitFor(() -> text(review, "tvReview").equals(string("approve_success")));
        assertEquals("变更后科技有限公司", orgInfo(boss, orgId).getOrgName());
    }
}
