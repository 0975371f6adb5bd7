/*
 * Opens the org's base-info screen as its manager. One test follows the invite button to a QR-code
 * screen and checks that it carries the same org name. The other replaces the business licence
 * through the licence screen. It checks that the submit is refused with nothing chosen, and
 * refused again once the same picture is stored.
 */
package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ImageView;

import com.norvatro.appsign.org.mvp.view.activity.OrgBaseInfoActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgInviteMemberActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgLicenseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A manager looks at the org's base info, invites members with the org's QR code and
 * replaces the business licence.
 */
public class OrgInviteMemberTest extends OrgManageTestBase {

    @Test
    public void managerOpensTheInviteQrCodeFromBaseInfo() throws Exception {
        Person boss = person("王经理");
        String orgId = orgOf(boss, "邀请测试公司");
        use(boss, orgId);

        OrgBaseInfoActivity info = launch(intent(OrgBaseInfoActivity.class).putExtra("orgId", orgId));
        // orgOf appends a sequence number to the name, so only the start of the name is compared.
        waitFor(() -> text(info, "tvOrgName").startsWith("邀请测试公司") && shows(info, "王经理"));

        click(view(info, "ivInvite"));
        OrgInviteMemberActivity invite = next(OrgInviteMemberActivity.class);
        ImageView qr = view(invite, "iv_qrcode");
        // The QR code is drawn after the screen opens, so the test waits for the image.
        waitFor(() -> qr.getDrawable() != null);
        // The full name, number included, must match between the two screens.
        assertEquals(text(info, "tvOrgName"), text(invite, "tv_org_name"));
    }

    @Test
    public void legalRepresentativeReplacesTheBusinessLicence() throws Exception {
        Person boss = person("李法人");
        String orgId = orgOf(boss, "执照测试公司");
        use(boss, orgId);
        // Storage permissions are granted before the picture is picked, so no permission request
        // interrupts the licence flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        OrgBaseInfoActivity info = launch(intent(OrgBaseInfoActivity.class).putExtra("orgId", orgId));
        waitFor(() -> text(info, "tvOrgName").startsWith("执照测试公司"));
        click(view(info, "tvOrgLicense"));
        OrgLicenseActivity licence = next(OrgLicenseActivity.class);

        // nothing chosen yet: the screen asks for a licence
        click(view(licence, "tvSubmit"));
        assertEquals(string("org_select_business_license"), toastAfter());

        clickToPick(view(licence, "ivLicense"));
        pickPicture("licence.jpg");
        click(view(licence, "tvSubmit"));
        // upload_success follows the picture's upload, and waitForToast clears it for the next
        // check.
        waitForToast(string("upload_success"));

        // the stored licence is now the uploaded one: submitting it again is refused
        click(view(licence, "tvSubmit"));
        assertEquals(string("org_not_replaced"), toastAfter());
    }
}
