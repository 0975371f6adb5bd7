/*
 * Each test logs in a new user, has the backend issue a QR for one action, and hands it to
 * scan(...) or straight to the camera decoder. It then follows the screens to a PIN dialog, an
 * error dialog or a closed scanner. Results are read both from the UI and from the backend's
 * record of the action, whose status moves from scanned to confirmed or cancelled. The identity
 * screens differ by action kind, and several tests check which identity a screen preselects. TITLE
 * and SURE are the shared dialog's title and confirm views, and the tests locate dialogs by them.
 */
package com.norvatro.appsign.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.norvatro.appsign.scan.mvp.view.activity.ScanActivity;
import com.norvatro.appsign.scan.mvp.view.activity.ScanSelectIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.eid.ScanEIdConfirmActivity;
import com.norvatro.appsign.scan.mvp.view.activity.eid.ScanEIdIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.message.ScanMessageSignIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.oauth.ScanOauthActivity;
import com.norvatro.appsign.scan.mvp.view.activity.revoke.ScanRevokeIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.sign.ScanSignIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.widget.ZTBScanPasswordDialog;

import org.junit.Test;

import java.time.Duration;

/**
 * The rules the scanned actions rest on: a signing action needs a certificate package on the
 * platform, the PIN must be right, a user without a PIN is sent to set one, codes the server does
 * not know are refused, an action of a kind the app does not know closes the scanner, leaving the
 * identity screen cancels the action, actions that must not change identity go without the extra
 * confirmation, and third-party log-ins are confirmed.
 */
public class ScanActionRulesTest extends ScanTestBase {

    private static final int TITLE = com.norvatro.appsign.common.R.id.tv_title;
    private static final int SURE = com.norvatro.appsign.common.R.id.tv_sure;

    @Test
    public void signingNeedsACertificatePackageOnThePlatform() throws Exception {
        logIn("韩梅梅", true);
        // The QR names platform P002, for which the user holds no package until buyPackage below.
        String qr = backend.scans().newActionQr("03", "P002", "00", null);
        ScanSignIdentityActivity identity = scan(qr, ScanSignIdentityActivity.class);
        choosePersonalIdentity(identity);

        Dialog dialog = waitForDialog(ZTBScanPasswordDialog.class);
        // With no package, the PIN dialog shows only the buy button and hides the password and
        // switch rows.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_no_cert_buy).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_password).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_switch).getVisibility());
        // Dismissed by hand so that the identity can be chosen again once the package exists.
        dialog.dismiss();

        // Bought for the same platform as the QR, with null instead of an org id, to match the
        // personal identity being chosen.
        buyPackage("P002", null);
        choosePersonalIdentity(identity);
        dialog = waitForDialog(ZTBScanPasswordDialog.class);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_account).getVisibility());
        assertEquals("个人证书1年", ((TextView) dialog.findViewById(R.id.tv_product_name)).getText().toString());
        typePin(dialog, PIN);
        dialogShowing(TITLE, "签章成功");
        assertEquals("confirmed", backend.scans().actionResult(qr).get("status"));
    }

    @Test
    public void aWrongPinLeavesTheActionOpenUntilTheRightOneIsTyped() throws Exception {
        logIn("王芳", true);
        String qr = backend.scans().newActionQr("01", "P001", "00", null);
        ScanSelectIdentityActivity<?> identity = scan(qr, ScanSelectIdentityActivity.class);
        choosePersonalIdentity(identity);

        // A wrong PIN does not fail the action: the backend status below stays scanned, and the
        // dialog reports the tries left.
        typePin(waitForDialog(ZTBScanPasswordDialog.class), "999999");
        Dialog wrong = dialogShowing(TITLE, "证书密码错误");
        assertEquals("口令错误，还可尝试4次",
                ((TextView) wrong.findViewById(com.norvatro.appsign.common.R.id.tv_content)).getText().toString());
        assertEquals("scanned", backend.scans().actionResult(qr).get("status"));

        // Closing the error brings back the PIN dialog, and the right PIN then confirms the
        // action.
        click(wrong.findViewById(SURE));
        typePin(waitForDialog(ZTBScanPasswordDialog.class), PIN);
        dialogShowing(TITLE, "登录成功");
        assertEquals("confirmed", backend.scans().actionResult(qr).get("status"));
    }

    @Test
    public void dontRemindAgainInTheIdentityConfirmSkipsItNextTime() throws Exception {
        logIn("冯刚", true);
        ScanSelectIdentityActivity<?> identity = scan(backend.scans().newActionQr("01", "P001", "00", null), ScanSelectIdentityActivity.class);
        // The identity list fills in asynchronously, so the test waits for the user's name before
        // choosing.
        waitFor(() -> identity.binding.nameText.getText().length() > 0);
        click(identity.binding.userInfoLayout);
        click(identity.binding.registerText);
        Dialog confirm = dialogShowing(TITLE, "已选择身份");
        click(confirm.findViewById(com.norvatro.appsign.common.R.id.llCheck)); // 不再提示
        // Three seconds of looper time let the confirm button's countdown run before it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(confirm.findViewById(com.norvatro.appsign.common.R.id.btn_confirm));
        Dialog pin = waitForDialog(ZTBScanPasswordDialog.class);
        pin.dismiss();

        click(identity.binding.registerText);
        // The second tap must go straight to a new PIN dialog; requiring a dialog other than the
        // dismissed one shows that no identity confirm came in between.
        waitFor(() -> latestDialog() != pin && latestDialog() instanceof ZTBScanPasswordDialog);
    }

    @Test
    public void aUserWithoutAPinIsAskedToSetOne() throws Exception {
        // The only logIn call here with false, and the one that leaves this user without a PIN.
        logIn("赵强", false);
        String qr = backend.scans().newActionQr("01", "P001", "00", null);
        choosePersonalIdentity(scan(qr, ScanSelectIdentityActivity.class));

        dialogShowing(TITLE, "未设置证书密码");
        // No PIN dialog appears and the action stays scanned, so nothing was carried out.
        assertFalse(ZTBScanPasswordDialogShown());
        assertEquals("scanned", backend.scans().actionResult(qr).get("status"));
    }

    @Test
    public void aCodeTheServerDoesNotKnowIsRefusedAndTheCameraScansOn() throws Exception {
        logIn("钱伟", true);
        ScanActivity scan = openScanner();
        // A URL the backend never issued is fed straight into the decoder, without going through
        // the camera.
        camera(scan).handleDecode("https://elsewhere.example/some-code");

        Dialog error = dialogShowing(TITLE, "提示");
        assertEquals("无法识别的二维码",
                ((TextView) error.findViewById(com.norvatro.appsign.common.R.id.tv_content)).getText().toString());
        // Decoding pauses while the error shows and resumes only after the dialog is dismissed.
        assertFalse(camera(scan).isDecoding());
        click(error.findViewById(SURE));
        assertTrue(camera(scan).isDecoding());
        // No activity was started, so the code never reached an action screen.
        assertNull(nextStartedActivity());
    }

    @Test
    public void anActionOfAKindTheAppDoesNotKnowClosesTheScanner() throws Exception {
        logIn("孔亮", true);
        ScanActivity scan = openScanner();
        // The action kind here is 99, which the app has no screen for; the scanner closes and
        // starts nothing.
        camera(scan).handleDecode(backend.scans().newActionQr("99", "P001", "00", null));
        waitFor(scan::isFinishing);
        assertNull(nextStartedActivity());
    }

    @Test
    public void leavingTheIdentityScreenTellsThePlatformTheUserCancelled() throws Exception {
        logIn("孙丽", true);
        String qr = backend.scans().newActionQr("05", "P001", "02", null);
        ScanSelectIdentityActivity<?> identity = scan(qr, ScanSelectIdentityActivity.class);
        waitFor(() -> identity.binding.nameText.getText().length() > 0);

        // Backing out is enough to tell the platform: the status turns cancelled, with 用户取消 as the
        // exit reason.
        identity.onBackPressed();
        waitFor(() -> "cancelled".equals(backend.scans().actionResult(qr).get("status")));
        assertEquals("用户取消", backend.scans().actionResult(qr).get("exitReason"));
    }

    @Test
    public void revokingUsesTheFirstIdentityWithoutTheExtraConfirmation() throws Exception {
        logIn("周杰", true);
        buyPackage("P003", null);
        String qr = backend.scans().newActionQr("04", "P003", "00", null);
        ScanRevokeIdentityActivity identity = scan(qr, ScanRevokeIdentityActivity.class);
        // The revoke screen selects an identity by itself; the selected one must have user type
        // 00.
        waitFor(() -> identity.selectedIdentity != null);
        assertEquals("00", identity.selectedIdentity.getCurrentUserType());

        click(identity.binding.registerText);
        Dialog dialog = waitForDialog(ZTBScanPasswordDialog.class);
        // For revocation, tvCert shows a hint about the business platform instead of certificate
        // details.
        assertEquals("请在业务平台查看操作结果", ((TextView) dialog.findViewById(R.id.tvCert)).getText().toString());
        typePin(dialog, PIN);
        waitFor(() -> "confirmed".equals(backend.scans().actionResult(qr).get("status")));
        waitFor(() -> "操作成功".equals(latestToast()));
        // Success is shown by a toast and by returning to the main screen.
        backOnTheMainScreen();
    }

    @Test
    public void anOrganisationIdentityIsPreselectedAndUsesTheOrganisationsPackage() throws Exception {
        logIn("沈洁", true);
        // The org is registered to the logged-in user and the package is bought for that org, so
        // the org identity holds a certificate.
        String orgId = backend.orgs().addRegisteredOrg(userId, "示例咨询有限公司", "91110000MA00000003");
        buyPackage("P002", orgId);
        String qr = backend.scans().newActionQr("07", "P002", "02", null);

        ScanMessageSignIdentityActivity identity = scan(qr, ScanMessageSignIdentityActivity.class);
        waitFor(() -> identity.selectedIdentity != null);
        // The org is preselected, not the person, and the dialog then shows the org name and the
        // org package.
        assertEquals(orgId, identity.selectedIdentity.getOrgId());
        click(identity.binding.registerText);
        Dialog dialog = waitForDialog(ZTBScanPasswordDialog.class);
        assertEquals("示例咨询有限公司", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("机构证书1年", ((TextView) dialog.findViewById(R.id.tv_product_name)).getText().toString());
        typePin(dialog, PIN);
        backOnTheMainScreen();
        assertEquals("confirmed", backend.scans().actionResult(qr).get("status"));
        // The backend records the org id as the identity that confirmed the action.
        assertEquals(orgId, backend.scans().actionResult(qr).get("identity"));
    }

    @Test
    public void anOrganisationsElectronicLicenceConfirmsItsIdentity() throws Exception {
        logIn("蒋涛", true);
        // substring(7) keeps the phone from index 7 on; an 11-digit phone gives four digits, which
        // makes an 18-character code.
        String code = "91110000MA0000" + phone.substring(7); // the licence is found by its code: one no other org has
        String orgId = backend.orgs().addRegisteredOrg(userId, "示例贸易有限公司", code);
        // A qrid is taken, the backend authorises the electronic licence under it, and the licence
        // is bound to the org; all of this happens before the scan, so the identity screen finds
        // an org with a licence.
        String qrid = post("ztb-appserver/org/electricLicense-getQrId", token).getAsJsonObject().get("qrid").getAsString();
        backend.orgs().authorizeElectricLicense(qrid, "示例贸易有限公司", code, "蒋涛");
        post("ztb-appserver/org/electricLicense-businessLicense", token, "qrid", qrid, "orgId", orgId);
        String qr = backend.scans().newActionQr("02", "P001", "01", null);

        ScanEIdIdentityActivity identity = scan(qr, ScanEIdIdentityActivity.class);
        waitFor(() -> identity.selectedIdentity != null);
        assertEquals(orgId, identity.selectedIdentity.getOrgId());
        click(identity.binding.registerText);
        ScanEIdConfirmActivity confirm = next(ScanEIdConfirmActivity.class);
        TextView company = confirm.findViewById(R.id.tvOrgName);
        // The confirm page loads the org name asynchronously, so the test waits for it before
        // confirming.
        waitFor(() -> "示例贸易有限公司".equals(company.getText().toString()));

        // Confirming the licence leads on to the PIN dialog.
        click(confirm.findViewById(R.id.btn_confirm));
        typePin(waitForDialog(ZTBScanPasswordDialog.class), PIN);
        backOnTheMainScreen();
        assertEquals("confirmed", backend.scans().actionResult(qr).get("status"));
        assertEquals(orgId, backend.scans().actionResult(qr).get("identity"));
    }

    @Test
    public void aThirdPartyLogInIsConfirmedOrCancelled() throws Exception {
        logIn("吴敏", true);
        String qr = backend.scans().newOauthQr("示例办公系统");
        ScanOauthActivity oauth = scan(qr, ScanOauthActivity.class);
        assertEquals("示例办公系统", ((TextView) oauth.findViewById(R.id.tv_name)).getText().toString());
        click(oauth.findViewById(R.id.btn_confirm));
        dialogShowing(TITLE, "登录成功");
        assertEquals("confirmed", backend.scans().oauthResult(qr).get("status"));
        // The confirmed log-in is recorded against the logged-in user's id.
        assertEquals(userId, backend.scans().oauthResult(qr).get("userId"));

        // A second QR is used for cancelling, so the first one's confirmed result stays untouched.
        String other = backend.scans().newOauthQr("示例办公系统");
        oauth = scan(other, ScanOauthActivity.class);
        click(oauth.findViewById(R.id.tvCancel));
        waitFor(() -> "cancelled".equals(backend.scans().oauthResult(other).get("status")));
    }

    private static boolean ZTBScanPasswordDialogShown() {
        // Only the latest dialog Robolectric recorded is examined; a PIN dialog that was dismissed
        // counts as not shown.
        Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return latest instanceof ZTBScanPasswordDialog && latest.isShowing();
    }
}
