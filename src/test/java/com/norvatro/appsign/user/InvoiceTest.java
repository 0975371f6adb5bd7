/*
 * Exercises invoicing against the backend used by the tests: a paid order is seeded, the order
 * centre offers to invoice it, the invoice form checks its fields and submits, and the order's
 * button then switches to viewing the invoice. Screens are reached by router path or by tapping,
 * and each started screen is launched through next(). List rows are read through the
 * ZTBLoadingRecyclerView that wraps each list screen's RecyclerView. Managing invoice titles and
 * sending an issued invoice by e-mail make up the other flows.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.mvp.view.PreviewPdfDialogActivity;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.user.mvp.view.activity.EditEmailActivity;
import com.norvatro.appsign.user.mvp.view.activity.AddInvoiceTitleActivity;
import com.norvatro.appsign.user.mvp.view.activity.InvoiceDetailActivity;
import com.norvatro.appsign.user.mvp.view.activity.InvoiceTitleListActivity;
import com.norvatro.appsign.user.mvp.view.activity.OrderCentreActivity;
import com.norvatro.appsign.user.mvp.view.activity.SelectInvoiceActivity;

import org.junit.Test;

import app.api.AppApi;

/** Invoices for paid orders, and the user's invoice titles. */
public class InvoiceTest extends MiscTestBase {

    @Test
    public void requestsAnInvoiceForAPaidOrderAndOpensIt() throws Exception {
        logIn("开票人");
        // Seeds a paid order for the logged-in user; its amount of 100.00 reappears on the invoice
        // detail as ￥100.00.
        backend.certs().addPaidOrder(userId, "P001", "个人证书1年", "100.00");
        OrderCentreActivity orders = open("/my/OrderCentreActivity", OrderCentreActivity.class);
        waitFor(() -> row(orders, 0) != null);
        TextView button = row(orders, 0).findViewById(R.id.tvButton);
        // An order that has no invoice yet offers the invoicing action on its button.
        assertEquals(string(R.string.user_invoicing), button.getText().toString());

        userPause();
        button.performClick();
        SelectInvoiceActivity select = next(SelectInvoiceActivity.class);
        idle();
        type(select, R.id.etOrgTitle, "示例科技有限公司");
        // The tax number is typed with lower-case letters; the detail screen later shows it as
        // 91110000ABC.
        type(select, R.id.etTaxNum, "91110000abc");
        type(select, R.id.etEmail, "buyer@example.com");
        select.findViewById(R.id.btnSubmit).performClick();

        // The form closes itself once the request succeeds, so its finishing marks the end of the
        // submit.
        waitFor(() -> select.isFinishing());
        assertEquals("开票成功", latestToast());
        // The order list reloads on the "refresh" the invoice screen posts.
        waitFor(() -> row(orders, 0) != null && string(R.string.user_view_invoice)
                .contentEquals(((TextView) row(orders, 0).findViewById(R.id.tvButton)).getText()));

        userPause();
        // The same button now opens the issued invoice instead of the form.
        row(orders, 0).findViewById(R.id.tvButton).performClick();
        InvoiceDetailActivity detail = next(InvoiceDetailActivity.class);
        idle();
        assertEquals("示例科技有限公司", text(detail, R.id.tvName));
        // Upper-cased from the 91110000abc typed on the form.
        assertEquals("91110000ABC", text(detail, R.id.tvTaxNum));
        assertEquals("￥100.00", text(detail, R.id.tvMoney));
    }

    @Test
    public void refusesIncompleteInvoiceRequests() throws Exception {
        logIn("开票规则");
        SelectInvoiceActivity select = open("/my/SelectInvoiceActivity", SelectInvoiceActivity.class);
        idle();

        // A company title needs its tax number.
        type(select, R.id.etOrgTitle, "示例贸易有限公司");
        // Each step keeps the earlier fields and changes only what the next rule needs, so exactly
        // one check fails per submit and its toast is the one asserted.
        submit(select);
        assertEquals(string(R.string.user_input_tax), latestToast());

        // A personal title may not name a company.
        select.findViewById(R.id.tvPerson).performClick();
        // The company title typed above stays on its own tab; after switching to personal, only
        // the personal field is checked.
        type(select, R.id.etPerTitle, "张三的公司");
        type(select, R.id.etEmail, "buyer@example.com");
        submit(select);
        assertEquals(string(R.string.user_issue_invoice_tips), latestToast());

        // Every invoice needs a well-formed e-mail.
        type(select, R.id.etPerTitle, "张三");
        // The title is now acceptable, so the e-mail without an @ is the one rule left to fail.
        type(select, R.id.etEmail, "buyer.example.com");
        submit(select);
        assertEquals(string(R.string.user_input_correct_email), latestToast());

        // The special (VAT) invoice needs the bank details too.
        select.findViewById(R.id.tvSpecialInvoice).performClick();
        // Title, tax number, address and phone are filled but the bank details are not, so the
        // bank check is the one that fails.
        type(select, R.id.etSpecialTitle, "示例贸易有限公司");
        type(select, R.id.etSpecialTaxNum, "91110000XYZ");
        type(select, R.id.etSpecialAddress, "北京市示例路1号");
        type(select, R.id.etSpecialPhoneNum, "010-12345678");
        submit(select);
        assertEquals(string(R.string.user_input_bank), latestToast());
    }

    @Test
    public void addsAndDeletesAnInvoiceTitle() throws Exception {
        logIn("抬头管理");
        InvoiceTitleListActivity titles = open("/my/InvoiceTitleListActivity", InvoiceTitleListActivity.class);
        idle();
        // btnAdd opens an empty AddInvoiceTitleActivity; the same class serves for editing at the
        // row tap below.
        titles.findViewById(R.id.btnAdd).performClick();
        AddInvoiceTitleActivity add = next(AddInvoiceTitleActivity.class);
        idle();
        type(add, R.id.etOrgTitle, "示例咨询有限公司");
        type(add, R.id.etTaxNum, "91310000qwe");
        add.findViewById(R.id.btnSubmit).performClick();
        waitFor(add::isFinishing);
        // The common operation_success text is the toast for a saved title.
        assertEquals(string(com.norvatro.appsign.common.R.string.operation_success), latestToast());
        waitFor(() -> row(titles, 0) != null);
        assertEquals("示例咨询有限公司", text(row(titles, 0), R.id.tvName));
        // Stored upper-cased from the 91310000qwe typed above.
        assertEquals("91310000QWE", text(row(titles, 0), R.id.tvCode));

        row(titles, 0).performClick();
        AddInvoiceTitleActivity edit = next(AddInvoiceTitleActivity.class);
        idle();
        // In edit mode the cancel button asks for confirmation, and confirming removes the title,
        // as the empty view below shows.
        edit.findViewById(R.id.btnCancel).performClick();
        findShownText(latestDialog().getWindow().getDecorView(), string(com.norvatro.appsign.common.R.string.confirm))
                .performClick();
        waitFor(edit::isFinishing);
        // With the only title gone, the list's empty view becomes visible.
        waitFor(() -> titles.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sendsTheIssuedInvoiceByEmail() throws Exception {
        logIn("发票邮件");
        // addPaidOrder returns the new order's id, which the invoice request below needs.
        String orderId = backend.certs().addPaidOrder(userId, "P003", "个人签署20次", "50.00");
        // The invoice was requested earlier, as the invoice screen requests it.
        ZTBHttpClient.getInstance().getApiService(AppApi.class).drawInvoice(orderId, "50.00", "00", "李四", null, null,
                null, null, null, "li@example.com", "p", null).blockingFirst();
        // The invoice request has already been answered before this screen opens, so the order's
        // row offers viewing the invoice.
        OrderCentreActivity orders = open("/my/OrderCentreActivity", OrderCentreActivity.class);
        waitFor(() -> row(orders, 0) != null);
        userPause();
        row(orders, 0).findViewById(R.id.tvButton).performClick();
        InvoiceDetailActivity detail = next(InvoiceDetailActivity.class);
        idle();
        touch(detail.findViewById(R.id.llCheckPdf));
        PreviewPdfDialogActivity pdf = next(PreviewPdfDialogActivity.class);
        // The PDF container becomes visible only after the file loads, so its visibility is the
        // wait condition.
        waitFor(() -> pdf.findViewById(com.norvatro.appsign.common.R.id.llPdf).getVisibility() == View.VISIBLE);
        // The file shows, with room for it, and no "no data" word beside it.
        assertTrue(pdf.findViewById(com.norvatro.appsign.common.R.id.pdf_view).getHeight() > 0);
        assertNull(findShownText(pdf.getWindow().getDecorView(), "暂无数据"));

        userPause();
        touch(pdf.findViewById(com.norvatro.appsign.common.R.id.tvSend));
        EditEmailActivity email = next(EditEmailActivity.class);
        idle();
        // An address without @ is refused with the format toast.
        type(email, R.id.etEmail, "li.example.com");
        email.findViewById(R.id.tvSubmit).performClick();
        // A wait rather than an assert, since the toast may only come after queued work runs.
        waitFor(() -> "邮箱格式不正确".equals(latestToast()));

        userPause();
        type(email, R.id.etEmail, "li@example.com");
        email.findViewById(R.id.tvSubmit).performClick();
        waitFor(email::isFinishing);
        assertEquals("操作成功", latestToast());
    }

    private static View row(Activity screen, int position) {
        // Each list screen here wraps its RecyclerView in a ZTBLoadingRecyclerView, so the inner
        // list is unwrapped first.
        RecyclerView list = ((ZTBLoadingRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null while the position has no bound view holder, which lets waitFor poll until
        // the row loads.
        return holder == null ? null : holder.itemView;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Taps the form's submit button and runs pending main-thread work, so its toast is posted
     * before the caller reads it.
     */
    private static void submit(Activity screen) throws InterruptedException {
        userPause();
        screen.findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
