/*
 * Drives bank-transfer verification under Robolectric against the test backend. Each test logs in
 * a fresh verified user and starts a registration through the API. It then uses applyForTransfer
 * to go from the org list, through type selection, bank choice and account entry, to the
 * verify-payment screen. From there the tests type the amount the backend transferred, type a
 * wrong amount until the tries run out, or open the legal representative's certificate upload.
 * Steps share state only through the backend and OrgTest's helpers, and each one waits for its
 * screen before tapping.
 */
package com.norvatro.appsign.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.org.mvp.view.activity.OrgListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Verify an organisation by a small transfer to its bank account.
 */
public class BankTransferTest extends OrgTest {

    @Test
    public void verifiesTheOrgByTheAmountTransferred() throws Exception {
        logInCertified("陈静");
        // Registering as the legal representative is what keeps 申请授权 hidden on the verify screen,
        // as the last assertion below requires.
        String orgId = startRegistration("杭州示例贸易有限公司", "91330106MA2H0ABC1D", true);
        Activity verify = applyForTransfer();
        // it reads the org, the amount to type, then 验证金额; the legal representative needs no 申请授权
        View name = verify.findViewById(id("tvOrgName")), amount = verify.findViewById(id("etMoney"));
        assertTrue(top(name) < top(amount) && top(amount) < top(verify.findViewById(id("tvMainBtn"))));
        assertEquals("验证金额", text(verify, "tvMainBtn"));
        assertFalse(verify.findViewById(id("tvApplyAuth")).isShown());

        // The backend records the amount it sent for this org, so typing it back is the answer the
        // verification accepts.
        type(verify, "etMoney", backend.orgs().transferredAmount(orgId));
        click(verify, "tvMainBtn");
        // Tapping 验证金额 raises a confirmation dialog; confirm taps its positive button.
        confirm();
        Activity success = openNext("OrgRegisterSuccessActivity");
        waitFor(() -> success.findViewById(id("llCertManager")).isShown()); // shown once the org is loaded
    }

    @Test
    public void aWrongAmountShowsTheTriesLeftUntilNoneRemain() throws Exception {
        logInCertified("周强");
        String orgId = startRegistration("苏州示例制造有限公司", "91320505MA1XYZ0A2B", true);
        Activity verify = applyForTransfer();
        // Chooses an amount that surely differs from the real one: if the backend sent 0.01 the
        // test types 0.02, otherwise 0.01.
        String wrong = "0.01".equals(backend.orgs().transferredAmount(orgId)) ? "0.02" : "0.01";

        // Three wrong tries, with left going 2, 1, 0. Each one must produce a dialog with that
        // remaining count and a tvExplain1 reading "left/3".
        for (int left = 2; left >= 0; left--) {
            type(verify, "etMoney", wrong);
            click(verify, "tvMainBtn");
            confirm();
            // Copies left into an effectively final local so the wait lambdas below can read it.
            int triesLeft = left;
            waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("剩余验证次数" + triesLeft + "次"));
            confirm();
            waitFor(() -> text(verify, "tvExplain1").contains(triesLeft + "/3"));
            userPause(); // the button takes one tap a second
        }
        // After the try that leaves 0, the amount field is disabled and the main button turns into
        // a reapply button.
        assertFalse(verify.findViewById(id("etMoney")).isEnabled());
        assertEquals("重新申请打款", text(verify, "tvMainBtn"));
    }

    @Test
    public void theLegalRepresentativesCertificateDeletedInItsPreviewLeavesItsOwnSlot() throws Exception {
        logInCertified("吴敏");
        // Registering as someone other than the legal representative makes the verify screen show
        // legalStatusView with 申请授权.
        startRegistration("宁波示例物流有限公司", "91330201MA2J0ABC3E", false);
        Activity verify = applyForTransfer();
        waitFor(() -> verify.findViewById(id("legalStatusView")).isShown());
        touch(findText(verify.getWindow().getDecorView(), "申请授权")); // the word beside the state's dot opens what the dot opens
        Activity upload = openNext("OrgUploadLicenseActivity");
        OrgUploadFileView certificate = upload.findViewById(id("legalCertificateFileView"));
        // the word stands above its slot
        assertTrue(top(findText(certificate, "请上传法定代表人证明书")) < top(certificate.findViewById(id("ivUpload"))));
        // clickToPick first clears the gallery's own repeat-tap guard, so the gallery opens.
        clickToPick(certificate.findViewById(id("ivUpload")));
        pickPicture();
        // Once the slot holds a picture, a tap on it opens the preview instead of the gallery.
        click(certificate.findViewById(id("ivUpload")));
        View delete = findText(openNext("PreviewImageActivity").getWindow().getDecorView(), "删除");
        assertTrue(delete.isShown());
        click(delete);
        // Deleting in the preview must clear only this slot's file path.
        assertNull(certificate.getFilePath());
    }

    /** From the org list: resume the registration, choose the bank transfer, pick a bank and type the account. */
    private static Activity applyForTransfer() throws Exception {
        // The list holds the registration started through the API; tapping its first row resumes
        // it.
        OrgListActivity orgList = Robolectric.buildActivity(OrgListActivity.class).setup().get();
        RecyclerView list = orgList.findViewById(id("recyclerView"));
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();

        Activity typeSelect = openNext("OrgRegisterTypeSelectActivity");
        waitFor(() -> typeSelect.findViewById(id("bankView")).isShown());
        click(typeSelect, "bankView");
        Activity apply = openNext("OrgApplyPaymentActivity");
        click(apply, "llSelectBank");
        Activity banks = openNext("OrgSelectBankActivity");
        RecyclerView bankList = banks.findViewById(id("recyclerView"));
        // Waits until at least two rows are laid out before tapping the first one.
        waitFor(() -> bankList.getChildCount() > 1);
        bankList.getChildAt(0).performClick();
        // Choosing a bank finishes the bank list, and the apply screen's tvSelectBank then shows
        // the choice.
        waitFor(banks::isFinishing);
        assertFalse(text(apply, "tvSelectBank").isEmpty());
        type(apply, "etBankAccount", "6222020200112233445");
        click(apply, "tvApply");
        Activity verify = openNext("OrgVerifyPaymentActivity");
        // The verify screen counts as loaded once it echoes the account typed on the apply screen.
        waitFor(() -> text(verify, "tvBankAccount").equals("6222020200112233445"));
        return verify;
    }
}
