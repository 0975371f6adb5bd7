/*
 * Walks the personal certificate purchase end to end under Robolectric. The user opens the
 * personal list, presses apply, picks a platform, waits for the price, ticks the pay agreement,
 * accepts the authorisation letter and the CA agreement, confirms in a timed dialog, then pays in
 * the pay-mode dialog. The helpers follow that order, and each expects the screen the one before
 * it left open; confirmPurchase, for example, waits for a dialog that only agreeAndConfirm leads
 * to. Alipay is driven through PayTask's static result status, and WeChat Pay by starting
 * WXPayEntryActivity with a PayResp. Outcomes are checked both on screen and in the backend's
 * order records by trade number.
 */
package com.norvatro.appsign.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.norvatro.appsign.cert.mvp.view.activity.CertAuthWebActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertCAWebActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertListActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertPayActivity;
import com.norvatro.appsign.cert.mvp.view.activity.PaySuccessActivity;
import com.norvatro.appsign.cert.mvp.view.dialog.PayConfirmDialog;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.payment.WxPaymentClient;
import com.norvatro.appsign.platform.mvp.view.activity.PayPlatformSelectActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.storage.PrefsUtil;
import com.norvatro.appsign.common.contract.UserInfo;

import java.time.Duration;

import cn.norvatro.appsign.wxapi.WXPayEntryActivity;
import router.Router;

/**
 * The user buys a certificate package for themself: platform, CA and package, the two
 * agreements, the confirmation, the pay mode, then Alipay or WeChat Pay.
 */
public class CertPayTest extends CertTestBase {

    @After
    public void resetPayments() {
        // PayTask keeps its result status and last order in static state. Resetting it stops a
        // paid status set by one test from paying in the next.
        PayTask.reset();
    }

    /** The personal certificate list, as the pay success page or the cert manager opens it. */
    private CertListActivity openPersonalList() throws Exception {
        // Uses the same personal extras as the pay success page. Idling the main looper lets the
        // list's first load finish before callers read it.
        Router.getInstance().build("/cert/CertListActivity")
                .withSerializable("orgInfo", new OrgInfoBean("-1", user.getRealName(), user.getHeadPortrait()))
                .withInt("fromType", 0)
                .navigation();
        CertListActivity list = next(CertListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** "Buy a personal certificate" on the list. */
    private CertPayActivity openPay(CertListActivity list) throws Exception {
        // Apply on the list opens the pay screen, which must name the signed-in user as the buyer.
        list.findViewById(R.id.tvApply).performClick();
        CertPayActivity pay = next(CertPayActivity.class);
        assertTrue(shows(pay, user.getRealName()));
        return pay;
    }

    private static TextView text(CertPayActivity pay, int id) {
        return pay.findViewById(id);
    }

    /** Chooses the platform in the picker; the screen then loads the CAs, price groups and packages. */
    private static void choosePlatform(CertPayActivity pay, String platformName) throws Exception {
        // Opens the platform picker, waits for three platform rows and clicks the first row whose
        // text view matches the name exactly. If no row matches, nothing is clicked and the later
        // wait on tvPlatform runs out.
        pay.findViewById(R.id.llPlatform).performClick();
        PayPlatformSelectActivity picker = next(PayPlatformSelectActivity.class);
        RecyclerView rows = waitForRows(picker, 3);
        for (int i = 0; i < 3; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (!findAll(row, v -> v instanceof TextView && platformName.equals(((TextView) v).getText().toString())).isEmpty()) {
                row.performClick();
                break;
            }
        }
        // The choice is confirmed in a dialog. The 300 ms idle runs delayed main-thread work
        // before the picker is checked as finishing.
        clickText(latestDialog(), "确认选择");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(picker.isFinishing());
        waitFor(() -> platformName.equals(text(pay, R.id.tvPlatform).getText().toString()));
        // the user takes a moment to look at the CAs and packages
        userPause();
    }

    /** Waits for the price of the chosen package. */
    private static void waitForPrice(CertPayActivity pay) {
        // An empty tvPrice means the packages have not loaded yet. Any non-empty text ends the
        // wait, so callers assert the exact amount themselves.
        waitFor(() -> !"".equals(text(pay, R.id.tvPrice).getText().toString()));
    }

    /** Ticks the pay agreement, confirms, and agrees to the authorisation letter and the CA agreement. */
    private static void agreeAndConfirm(CertPayActivity pay) throws Exception {
        // The pay agreement is a toggle, and clicking llPayment while ivPayment is selected would
        // untick it. It is therefore clicked only when unticked, which lets this helper run again
        // after a cancelled payment.
        if (!pay.findViewById(R.id.ivPayment).isSelected()) {
            pay.findViewById(R.id.llPayment).performClick();
        }
        // Confirm opens the authorisation letter first and then the CA agreement.
        pay.findViewById(R.id.tvConfirm).performClick();
        CertAuthWebActivity letter = next(CertAuthWebActivity.class);
        letter.findViewById(R.id.tvSubmit).performClick();
        CertCAWebActivity agreement = next(CertCAWebActivity.class);
        View agree = agreement.findViewById(R.id.tvSubmit);
        // The agree button starts unclickable, which shows its countdown is running.
        assertFalse(agree.isClickable());
        // the agree button unlocks after its five-second countdown
        waitFor(agree::isClickable);
        agree.performClick();
        // Agreeing closes the CA agreement page. confirmPurchase then waits for the confirmation
        // dialog.
        assertTrue(agreement.isFinishing());
    }

    /** The "confirm personal purchase" dialog, whose button unlocks after three seconds. */
    private static void confirmPurchase() {
        waitFor(() -> dialogShows(latestDialog(), "确认为本人购买个人数字证书吗"));
        Dialog confirm = latestDialog();
        // Advances the main looper four seconds, past the button's three-second lock, before
        // clicking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        clickText(confirm, "确认购买");
    }

    /** Picks the pay mode in the pay dialog and pays. */
    private static void payWith(String payMode) {
        // Waits for a showing PayConfirmDialog specifically, not just any latest dialog.
        waitFor(() -> latestDialog() instanceof PayConfirmDialog && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        RecyclerView modes = (RecyclerView) findAll(dialog.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
        // Measuring and laying out the list at 1080 px wide and at most 2000 px high makes it bind
        // its rows, so findViewHolderForAdapterPosition has holders to return.
        modes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        modes.layout(0, 0, 1080, 2000);
        View chosen = null;
        // Scans every row and keeps the last one whose text equals the pay mode exactly. If none
        // matches, the assert fails with the mode's name as its message.
        for (int i = 0; i < modes.getAdapter().getItemCount(); i++) {
            View row = modes.findViewHolderForAdapterPosition(i).itemView;
            if (!findAll(row, v -> v instanceof TextView && payMode.equals(((TextView) v).getText().toString())).isEmpty()) {
                chosen = row;
            }
        }
        assertNotNull(payMode, chosen);
        chosen.performClick();
        // Pay is pressed after the mode row is clicked. The looper is then idled so the work
        // queued by the click runs.
        dialog.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buysAPackageWithAlipayAndTheListShowsIt() throws Exception {
        signInNewUser();
        CertListActivity list = openPersonalList();
        CertPayActivity pay = openPay(list);
        choosePlatform(pay, "示例电子招标投标平台");
        waitForPrice(pay);
        // Without a package being chosen, the price shown for this platform is 100.00.
        assertEquals("100.00", text(pay, R.id.tvPrice).getText().toString());
        agreeAndConfirm(pay);
        confirmPurchase();
        // Set before paying so the Alipay call reports paid.
        PayTask.setResultStatus(PayTask.STATUS_PAID);
        payWith("支付宝");

        PaySuccessActivity success = next(PaySuccessActivity.class);
        // The order string given to Alipay carries the backend's trade number for the user's
        // latest order.
        assertTrue(PayTask.getLastOrderInfo().contains(backend.certs().lastOrderTradeNo(user.getUserId())));
        // the payment provider tells the server; closing the page refreshes the list
        backend.certs().confirmPayment(backend.certs().lastOrderTradeNo(user.getUserId()));
        success.findViewById(R.id.tvConfirm).performClick();
        // The list shows its row only after the backend has confirmed the payment and the success
        // page has closed.
        waitForRows(list, 1);
        assertTrue(shows(list, "示例电子招标投标平台"));
    }

    @Test
    public void confirmWantsAPlatformAndTheTickedAgreement() throws Exception {
        signInNewUser();
        CertPayActivity pay = openPay(openPersonalList());
        // Confirming before a platform is chosen is refused with a toast.
        pay.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择平台", latestToast());
        choosePlatform(pay, "示例政府采购平台");
        waitForPrice(pay);
        // Unticks the agreement if it was ticked, so the second refusal is about the agreement
        // alone.
        if (pay.findViewById(R.id.ivPayment).isSelected()) {
            pay.findViewById(R.id.llPayment).performClick();
        }
        pay.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请阅读并同意证书服务协议", latestToast());
        // Neither refused confirm started a screen.
        assertNull(nextStartedActivity());
    }

    @Test
    public void aCancelledAlipayPaymentLeavesTheOrderUnpaid() throws Exception {
        signInNewUser();
        CertPayActivity pay = openPay(openPersonalList());
        choosePlatform(pay, "示例电子招标投标平台");
        waitForPrice(pay);
        agreeAndConfirm(pay);
        confirmPurchase();
        // With no result status set, the Alipay call reports a cancel.
        payWith("支付宝");
        waitFor(() -> "用户中途取消".equals(latestToast()));
        assertNull(nextStartedActivity());
        assertFalse(pay.isFinishing());
        String tradeNo = backend.certs().lastOrderTradeNo(user.getUserId());
        // The backend still holds the order with pay status "00", unlike the "01" of the free
        // package below.
        assertEquals("00", post("demo-backend/payment/getPaymentResults", "outTradeNo", tradeNo)
                .getAsJsonObject("data").get("payStatus").getAsString());
    }

    @Test
    public void anUnknownAlipayOutcomeIsAskedOfTheServer() throws Exception {
        signInNewUser();
        CertPayActivity pay = openPay(openPersonalList());
        choosePlatform(pay, "示例电子招标投标平台");
        waitForPrice(pay);
        agreeAndConfirm(pay);
        confirmPurchase();
        PayTask.setResultStatus("8000");
        payWith("支付宝");
        // the server has no payment notice for the order: not paid
        waitFor(() -> "支付失败".equals(latestToast()));
        assertNull(nextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    /** Confirm again from the pay screen (the agreements were accepted already). */
    private static void confirmPurchaseAgain(CertPayActivity pay) throws Exception {
        agreeAndConfirm(pay);
        confirmPurchase();
    }

    @Test
    public void paysWithWeChatWhenWeChatReportsTheResult() throws Exception {
        signInNewUser();
        CertPayActivity pay = openPay(openPersonalList());
        choosePlatform(pay, "示例电子招标投标平台");
        waitForPrice(pay);
        agreeAndConfirm(pay);
        confirmPurchase();
        payWith("微信支付");
        // Waits until WxPaymentClient holds the order just created, so the answer below belongs to
        // that order.
        waitForWeChatRequest();

        // WeChat answers the app: the user cancelled
        answerFromWeChat(-2);
        // The pay screen stays open for another attempt.
        waitFor(() -> "支付已取消".equals(latestToast()));
        assertFalse(pay.isFinishing());

        // paying again, WeChat answers paid
        confirmPurchaseAgain(pay);
        payWith("微信支付");
        waitForWeChatRequest();
        // errCode 0 is WeChat's success code: the success page opens and the pay screen finishes.
        answerFromWeChat(0);
        next(PaySuccessActivity.class);
        assertTrue(pay.isFinishing());
    }

    /** The app has handed the backend's new order to WeChat (the order's answer reached the screen). */
    private void waitForWeChatRequest() {
        waitFor(() -> {
            // Reads the latest trade number on every poll.
            String tradeNo = backend.certs().lastOrderTradeNo(user.getUserId());
            try {
                // Reads WxPaymentClient's private orderNo field by reflection. If that field is
                // renamed or removed, the test fails here with an AssertionError rather than a
                // timeout.
                java.lang.reflect.Field orderNo = WxPaymentClient.class.getDeclaredField("orderNo");
                orderNo.setAccessible(true);
                // A null trade number means no order exists yet, so the wait goes on.
                return tradeNo != null && tradeNo.equals(orderNo.get(WxPaymentClient.getInstance()));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Plays the WeChat app: it starts the app's pay entry screen with its answer to the pay request,
     * signed with the SDK's message checksum.
     */
    private static void answerFromWeChat(int errCode) throws Exception {
        PayResp resp = new PayResp();
        // Only errCode is set on the response.
        resp.errCode = errCode;
        Intent intent = weChatAnswer(WXPayEntryActivity.class, resp, "weixin://pay");
        // NEW_TASK is required because the intent is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
        WXPayEntryActivity entry = next(WXPayEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The entry screen finishes right after handling the answer.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aFreePackageNeedsNoPayment() throws Exception {
        signInNewUser();
        CertPayActivity pay = openPay(openPersonalList());
        choosePlatform(pay, "示例公共资源交易平台");
        // This platform lists three packages. The loop finds the 30-day trial row by its exact
        // name.
        RecyclerView packages = waitForRows((RecyclerView) pay.findViewById(R.id.recyclerView), 3);
        View freeRow = null;
        for (int i = 0; i < 3; i++) {
            View row = packages.findViewHolderForAdapterPosition(i).itemView;
            if (!findAll(row, v -> v instanceof TextView && "个人证书体验版30天".equals(((TextView) v).getText().toString())).isEmpty()) {
                freeRow = row;
            }
        }
        assertNotNull(freeRow);
        userPause();
        freeRow.performClick();
        // Choosing the trial sets the price to 0.00, and the invoice line says no invoice can be
        // issued.
        waitFor(() -> "0.00".equals(text(pay, R.id.tvPrice).getText().toString()));
        assertEquals("该订单不支持开具发票", text(pay, R.id.tvInvoice).getText().toString());
        agreeAndConfirm(pay);
        confirmPurchase();
        // No pay-mode dialog appears: confirming goes straight to the success page. The backend's
        // order then carries pay status "01" without any payment call.
        next(PaySuccessActivity.class);
        assertEquals("01", post("demo-backend/payment/getPaymentResults", "outTradeNo",
                backend.certs().lastOrderTradeNo(user.getUserId())).getAsJsonObject("data").get("payStatus").getAsString());
    }

    @Test
    public void aMemberGetsTheCertificateOnTheOrganisationsPackage() throws Exception {
        UserInfo owner = signInNewUser();
        // The owner's token is read from prefs before the member signs in, so the owner can still
        // approve the join request afterwards through postAs.
        String ownerToken = PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_user_token");
        String orgId = backend.orgs().addRegisteredOrg(owner.getUserId(), "示例建设集团", "91110000MA00000002");
        buyPackage(orgId, "P001", "01", "机构证书1年");
        UserInfo member = signInNewUser();
        // The member's join request is approved as the owner, making the member part of the
        // organisation that holds the package.
        String taskId = backend.orgs().applyToJoin(member.getUserId(), orgId, "本单位员工");
        postAs(ownerToken, "ztb-appserver/task/auditTask", "waitTaskId", taskId, "auditStatus", "01");

        // org tab → certificates → apply
        Router.getInstance().build("/cert/CertListActivity")
                .withSerializable("orgInfo", new OrgInfoBean(orgId, "示例建设集团", null))
                .withInt("fromType", 1)
                .navigation();
        CertListActivity list = next(CertListActivity.class);
        list.findViewById(R.id.tvApply).performClick();
        CertPayActivity pay = next(CertPayActivity.class);
        choosePlatform(pay, "示例电子招标投标平台");
        // The organisation already holds a package on this platform, so picking it tells the user
        // no second purchase is needed.
        waitFor(() -> dialogShows(latestDialog(), "无需再次购买"));
        clickText(latestDialog(), "确定");
        // After the notice, the invoice row, the price and the tip are hidden, since nothing is to
        // be paid.
        waitFor(() -> !pay.findViewById(R.id.llInvoice).isShown() && !pay.findViewById(R.id.tvPrice).isShown()
                && !pay.findViewById(R.id.tvTips1).isShown());
        assertFalse(pay.findViewById(R.id.llPersonTips).isShown()); // the personal certificate's note is for a person
        // Only the agreements remain: no confirmation dialog and no payment come before the
        // success page.
        agreeAndConfirm(pay);
        next(PaySuccessActivity.class);
        // The backend has no order for the member.
        assertNull(backend.certs().lastOrderTradeNo(member.getUserId()));
    }

    @Test
    public void buyingAgainWhileAPackageRunsAsksFirst() throws Exception {
        signInNewUser();
        // The user already holds a running one-year package on P001. Confirming a new one on that
        // platform should therefore warn that the validity will be extended.
        buyPackage("P001", "01", "个人证书1年");
        CertPayActivity pay = openPay(openPersonalList());
        choosePlatform(pay, "示例电子招标投标平台");
        waitForPrice(pay);
        agreeAndConfirm(pay);
        waitFor(() -> dialogShows(latestDialog(), "继续购买将顺延有效期"));
        // Choosing cancel closes the pay screen.
        clickText(latestDialog(), "取消支付");
        assertTrue(pay.isFinishing());
    }
}
