/*
 * Tests of the scan-record screens, run under Robolectric. Each test logs a user in and stores
 * confirmed scan actions by posting straight to the backend. It then opens the record screen
 * through the router and reads the rows that a ScanOperationFragment page's adapter holds. Loading
 * is asynchronous, so page and rowsOf poll with waitFor until fragments and an exact row count
 * appear. The main looper's clock is advanced by hand for layout, countdowns and delayed input.
 */
package com.norvatro.appsign.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;
import com.norvatro.appsign.scan.mvp.view.activity.record.ScanOperationRecordActivity;
import com.norvatro.appsign.scan.mvp.view.activity.record.ScanOperationSearchActivity;
import com.norvatro.appsign.scan.mvp.view.fragment.ScanOperationFragment;
import com.norvatro.appsign.widget.ZTBTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import router.Router;

/**
 * The records of what the user confirmed by scanning: the personal page of the My tab, an
 * organisation's records with their filters, paging by twenty, and the search.
 */
public class ScanRecordTest extends ScanTestBase {

    @Test
    public void theMyTabListsWhatTheUserConfirmedByScanning() throws Exception {
        logIn("郑华", true);
        // Action "01" is posted to setScannedUserInfo, and a null orgId records it under the
        // personal identity (currentUserType "00"), so it shows on the personal page.
        confirmByScanning("01", "P001", null);
        confirmByScanning("01", "P002", null);

        Router.getInstance().build("/scan/ScanOperationRecordActivity").navigation();
        ScanOperationRecordActivity records = next(ScanOperationRecordActivity.class);
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Waits until the adapter holds exactly two rows, one per confirmation above.
        List<ScanOperationRecordBean> rows = rowsOf(page(records, 1), 2);

        // The record confirmed first (P001) is expected at position 0 of the adapter data.
        assertEquals("示例政府采购平台", rows.get(0).getPlatformName());
        assertEquals("扫码登录", rows.get(0).getOperationName());
        assertEquals("示例电子招标投标平台", rows.get(1).getPlatformName());
        // Row views exist only after a layout pass, so the clock is advanced before asking the
        // layout manager for position 0.
        layOut();
        View first = list(page(records, 1)).getLayoutManager().findViewByPosition(0);
        assertEquals("示例政府采购平台", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anOrganisationsRecordsCanBeFilteredByOperationAndDate() throws Exception {
        logIn("冯磊", true);
        // The org gets a seal and a bought package (caType "01") before any action is confirmed
        // for it.
        String orgId = backend.orgs().addRegisteredOrg(userId, "示例科技有限公司", "91110000MA00000001");
        backend.orgs().addOrgSeal(orgId, "合同专用章", "01");
        buyPackage("P001", orgId);
        confirmByScanning("01", "P001", orgId);
        // Action "03" goes through setSignUserAndCertInfo; together with the "01" above, the org
        // page should hold two records, while the P002 one is personal and stays off it.
        confirmByScanning("03", "P001", orgId);
        confirmByScanning("01", "P002", null);

        Router.getInstance().build("/scan/ScanOperationRecordActivity")
                .withSerializable("orgInfo", new OrgInfoBean(orgId, "示例科技有限公司", null)).navigation();
        ScanOperationRecordActivity records = next(ScanOperationRecordActivity.class);
        ScanOperationFragment orgPage = page(records, 0);
        assertEquals(2, rowsOf(orgPage, 2).size());

        // The title bar's right image opens the filter panel, where the type grid, date fields and
        // confirm button are looked up.
        click(((ZTBTitleBar) records.findViewById(R.id.title_bar)).getRightImageView());
        ViewGroup types = records.findViewById(R.id.grid_operation_type);
        click(chip(types, "扫码签章"));
        click(records.findViewById(R.id.btn_confirm));
        // Only the "03" record matches the sign filter, so the page drops from 2 rows to 1.
        List<ScanOperationRecordBean> signed = rowsOf(orgPage, 1);
        assertEquals("扫码签章", signed.get(0).getOperationName());

        // an end date before the start date is refused
        click(((ZTBTitleBar) records.findViewById(R.id.title_bar)).getRightImageView());
        pickDate(records.findViewById(R.id.tv_start_time), 2030);
        // Start 2030-01-01 with end 2029-01-01 trips the end-before-start check.
        pickDate(records.findViewById(R.id.tv_end_time), 2029);
        click(records.findViewById(R.id.btn_confirm));
        assertEquals("结束时间不能早于开始时间", latestToast());
        // The refused filter leaves the list as the sign filter left it, still one row.
        assertEquals(1, rowsOf(orgPage, 1).size());
    }

    @Test
    public void recordsComeTwentyAtATime() throws Exception {
        logIn("陈晨", true);
        for (int i = 0; i < 25; i++) {
            confirmByScanning("01", "P003", null);
        }
        Router.getInstance().build("/scan/ScanOperationRecordActivity").navigation();
        ScanOperationRecordActivity records = next(ScanOperationRecordActivity.class);
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        ScanOperationFragment personal = page(records, 1);
        // The first load brings 20 of the 25 records.
        rowsOf(personal, 20);

        RecyclerView list = list(personal);
        // Scrolling to index 19, the last loaded row, after a layout pass triggers the next page,
        // which brings the other 5 (20 + 5 = 25).
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut();
        rowsOf(personal, 25);
    }

    @Test
    public void theSearchFindsRecordsByPlatformName() throws Exception {
        logIn("褚静", true);
        confirmByScanning("01", "P001", null);
        confirmByScanning("01", "P002", null);
        Router.getInstance().build("/scan/ScanOperationRecordActivity").navigation();
        ScanOperationRecordActivity records = next(ScanOperationRecordActivity.class);
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        rowsOf(page(records, 1), 2);

        click(records.findViewById(R.id.etSearch));
        ScanOperationSearchActivity search = next(ScanOperationSearchActivity.class);
        // the user types once the keyboard is up (the screen drops the field's first settled text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Both the looper clock and the wall clock are moved past the delay, so the text set next
        // is not the one the screen drops.
        Thread.sleep(600);
        ((EditText) search.findViewById(R.id.etSearch)).setText("政府采购");
        // Only "示例政府采购平台" contains "政府采购", so exactly one result is expected.
        waitFor(() -> adapterOf(search.findViewById(R.id.recyclerView)).getData().size() == 1);
        assertEquals("示例政府采购平台",
                ((ScanOperationRecordBean) adapterOf(search.findViewById(R.id.recyclerView)).getData().get(0)).getPlatformName());
    }

    /** Lets the screen's views lay out (frames come with the clock). */
    private static void layOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The page of the record screen at this tab (0 the organisation, 1 the person). */
    private static ScanOperationFragment page(ScanOperationRecordActivity records, int index) {
        // The manager may not have created the page yet; waiting for more than index fragments
        // avoids reading an empty list.
        waitFor(() -> records.getSupportFragmentManager().getFragments().size() > index);
        List<ScanOperationFragment> pages = new ArrayList<>();
        // Other fragment types may be in the manager, so only ScanOperationFragments are counted,
        // in the manager's order.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScanOperationFragment) {
                pages.add((ScanOperationFragment) f);
            }
        }
        return pages.get(index);
    }

    private static RecyclerView list(ScanOperationFragment page) {
        // ZTBLoadingRecyclerView wraps the real RecyclerView, so callers must only use this once
        // the page's view exists.
        return ((ZTBLoadingRecyclerView) page.getView().findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static BaseQuickAdapter<?, ?> adapterOf(View loadingList) {
        return (BaseQuickAdapter<?, ?>) ((ZTBLoadingRecyclerView) loadingList).getRecyclerView().getAdapter();
    }

    /** The rows of the page once it shows this many. */
    @SuppressWarnings("unchecked")
    private static List<ScanOperationRecordBean> rowsOf(ScanOperationFragment page, int count) {
        try {
            // All three conditions are polled together, since the view and the adapter appear
            // before the data arrives.
            waitFor(() -> page.getView() != null && list(page).getAdapter() != null
                    && ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData().size() == count);
        } catch (AssertionError e) {
            // On timeout the actual size is reported, e.g. "expected 25 rows but the list has 20".
            throw new AssertionError("expected " + count + " rows but the list has "
                    + ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData().size());
        }
        return (List<ScanOperationRecordBean>) ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData();
    }

    /** The filter chip (a child of the grid) with this text. */
    private static View chip(ViewGroup grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // findText searches the child's whole subtree, so a chip whose label sits in a nested
            // TextView is still found; the first match wins.
            if (findText(grid.getChildAt(i), text) != null) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + text);
    }

    /** Opens the date picker of the field, picks 1 January of the year and submits it. */
    private static void pickDate(View field, int year) {
        click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = findAll(picker.getWindow().getDecorView(), NumberPicker.class);
        // The wheels are taken in tree order as year, month and day, and month 1 and day 1 give 1
        // January.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(1);
        wheels.get(2).setValue(1);
        click(findText(picker.getWindow().getDecorView(), "确定"));
        // The field must then read from e.g. "2030-01-01", which proves the pick was submitted.
        assertTrue(field instanceof TextView && ((TextView) field).getText().toString().startsWith(year + "-01-01"));
    }
}
