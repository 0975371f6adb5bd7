package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;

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

/** J41: invoices for paid orders, and the user's invoice titles. */
public class InvoiceTest extends MiscTestBase {

    @Test
    public void refusesIncompleteInvoiceRequests() throws Exception {
        logIn("开票规则");
        SelectInvoiceActivity select = open("/my/SelectInvoiceActivity", SelectInvoiceActivity.class);
        idle();

        // A company title needs its tax number.
        type(select, R.ViewId.etOrgTitle, "示例贸易有限公司");
        submit(select);
        assertEquals(string(R.string.user_input_tax), lastToast());

        // A personal title may not name a company.
        select.findViewById(R.ViewId.tvPerson).performClick();
        type(select, R.ViewId.etPerTitle, "张三的公司");
        type(select, R.ViewId.etEmail, "buyer@example.com");
        submit(select);
        assertEquals(string(R.string.user_issue_invoice_tips), lastToast());

        // Every invoice needs a well-formed e-mail.
        type(select, R.ViewId.etPerTitle, "张三");
        type(select, R.ViewId.etEmail, "buyer.example.com");
        submit(select);
        assertEquals(string(R.string.user_input_correct_email), lastToast());

        // The special (VAT) invoice needs the bank details too.
        select.findViewById(R.ViewId.tvSpecialInvoice).performClick();
        type(select, R.ViewId.etSpecialTitle, "示例贸易有限公司");
        type(select, R.ViewId.etSpecialTaxNum, "91110000XYZ");
        type(select, R.ViewId.etSpecialAddress, "北京市示例路1号");
        type(select, R.ViewId.etSpecialPhoneNum, "010-12345678");
        submit(select);
        assertEquals(string(R.string.user_input_bank), lastToast());
    }

    @Test
    public void addsAndDeletesAnInvoiceTitle() throws Exception {
        logIn("抬头管理");
        InvoiceTitleListActivity titles = open("/my/InvoiceTitleListActivity", InvoiceTitleListActivity.class);
        idle();
        titles.findViewById(R.ViewId.btnAdd).performClick();
        AddInvoiceTitleActivity add = next(AddInvoiceTitleActivity.class);
        idle();
        type(add, R.ViewId.etOrgTitle, "示例咨询有限公司");
        type(add, R.ViewId.etTaxNum, "91310000qwe");
        add.findViewById(R.ViewId.btnSubmit).performClick();
        waitFor(add::isFinishing);
        assertEquals(string(com.norvatro.appsign.common.R.string.operation_success), lastToast());
        waitFor(() -> row(titles, 0) != null);
        assertEquals("示例咨询有限公司", text(row(titles, 0), R.id.tvName));
        assertEquals("91310000QWE", text(row(titles, 0), R.id.tvCode));

        row(titles, 0).performClick();
        AddInvoiceTitleActivity edit = next(AddInvoiceTitleActivity.class);
        idle();
        edit.findViewById(R.ViewId.btnCancel).performClick();
        findText(shownDialog().getWindow().getDecorView(), string(com.norvatro.appsign.common.R.string.confirm))
                .performClick();
        waitFor(edit::isFinishing);
        waitFor(() -> titles.findViewById(R.ViewId.llEmpty).getVisibility() == View.VISIBLE);
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = ((ZTBLoadingRecyclerView) screen.findViewById(R.ViewId.recyclerView)).getRecyclerView();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void submit(Activity screen) {
        pass(1100);
        screen.findViewById(R.ViewId.btnSubmit).performClick();
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
