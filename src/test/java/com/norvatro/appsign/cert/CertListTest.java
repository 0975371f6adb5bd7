/*
 * Checks the screens that list a user's certificate packages: the per-platform list, one
 * platform's package detail, the all-packages view, and the cert manager on its personal and
 * organisation sides. Each test signs in a fresh user and makes its purchases with buyPackage
 * before opening any screen. It then opens the screen by route and reads its rows. Validity dates
 * are compared with backendDate, which is computed from the device clock.
 */
package com.norvatro.appsign.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.cert.mvp.view.activity.CertAllPackageActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertDetailActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertListActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertManagerActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertPayActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.AppHelper;

import router.Router;

/**
 * The user looks at the platforms they hold certificate packages on, and at the packages of
 * one platform.
 */
public class CertListTest extends CertTestBase {

    /**
     * Passes the personal extras the pay success page uses. Under Robolectric the route only
     * records the start intent, so the test takes that intent and launches it itself.
     */
    private CertListActivity openPersonalList() throws Exception {
        // as the pay success page opens it after a personal purchase
        Router.getInstance().build("/cert/CertListActivity")
                .withSerializable("orgInfo", new OrgInfoBean("-1", user.getRealName(), user.getHeadPortrait()))
                .withInt("fromType", 0)
                .navigation();
        Intent intent = nextStartedActivity();
        assertNotNull(intent);
        return launch(intent);
    }

    @Test
    public void listShowsTheBoughtPlatformsAndDetailTheirPackages() throws Exception {
        signInNewUser();
        buyPackage("P001", "01", "个人证书1年");
        buyPackage("P001", "02", "个人签署20次");
        buyPackage("P002", "01", "个人证书2年");
        CertListActivity list = openPersonalList();
        RecyclerView rows = waitForRows(list, 2);
        assertTrue(shows(list, "示例电子招标投标平台"));
        assertTrue(shows(list, "示例政府采购平台"));
        // The two-year package on the second platform runs from today, so it ends 730 days from
        // now.
        String twoYears = backendDate(730);
        assertTrue(shows(list, "有效期至：" + twoYears));

        // Row 0 is the first platform. Its detail must list both packages bought on P001.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(CertDetailActivity.class.getName(), intent.getComponent().getClassName());
        CertDetailActivity detail = launch(intent);
        waitForRows(detail, 2);
        assertTrue(shows(detail, "个人证书1年"));
        assertTrue(shows(detail, "个人签署20次"));
    }

    @Test
    public void allPackagesShowsTheRunningAndTheWaitingPackage() throws Exception {
        signInNewUser();
        buyPackage("P001", "01", "个人证书1年");
        // The same one-year package is bought twice on P001, so the second one waits and starts
        // where the first ends.
        buyPackage("P001", "01", "个人证书1年");
        buyPackage("P002", "01", "个人证书2年");
        // the scan password dialog's "more packages" for the platform of the scanned code
        Router.getInstance().build("/cert/CertAllPackageActivity").withString("orgId", "-1")
                .withString("platformCode", "P001").navigation();
        // platformCode limits the view to P001, so the P002 purchase is not among the two rows.
        CertAllPackageActivity all = next(CertAllPackageActivity.class);
        waitForRows(all, 2);
        // Worked dates: the running package spans today to today+365, and the waiting one spans
        // today+365 to today+730.
        assertTrue(shows(all, backendDate(0) + " 至 " + backendDate(365)));
        assertTrue(shows(all, backendDate(365) + " 至 " + backendDate(730)));
    }

    @Test
    public void managerShowsTheFirstPurchaseNoticeOnce() throws Exception {
        signInNewUser();
        // One purchase is enough for the manager's personal side to show a row for that platform.
        buyPackage("P002", "01", "个人证书1年");
        // the personal side of the cert manager (its person toggle)
        Router.getInstance().build("/cert/CertManagerActivity").withInt("fromType", 0).navigation();
        CertManagerActivity manager = next(CertManagerActivity.class);
        waitForRows(manager, 1);
        assertTrue(shows(manager, "示例政府采购平台"));

        // The first apply shows a notice asking for a personal certificate before an organisation
        // one. Choosing the personal certificate opens the pay screen for the user.
        manager.findViewById(R.id.tvApply).performClick();
        assertTrue(dialogShows(latestDialog(), "请先办理个人证书，再为机构办理证书"));
        clickText(latestDialog(), "个人证书");
        CertPayActivity pay = next(CertPayActivity.class);
        assertTrue(shows(pay, user.getRealName()));

        // The second apply skips the notice and opens the pay screen at once, so the notice
        // appears only the first time.
        manager.findViewById(R.id.tvApply).performClick();
        next(CertPayActivity.class);
    }

    @Test
    public void orgManagerListsTheCurrentOrganisationsCertificates() throws Exception {
        signInNewUser();
        // addRegisteredOrg returns the new organisation's id. The test uses it for the org
        // purchase and stores it as the current organisation.
        String orgId = backend.orgs().addRegisteredOrg(user.getUserId(), "示例科技有限公司", "91110000MA00000001");
        buyPackage(orgId, "P003", "01", "机构证书1年");
        buyPackage("P001", "01", "个人证书1年");
        // the organisation the user switched to last
        AppHelper.setOrgId(RuntimeEnvironment.getApplication(), orgId);
        // The organisation side reads the org id stored just before. The personal P001 purchase
        // must not show up in its single row.
        Router.getInstance().build("/cert/CertManagerActivity").withInt("fromType", 1).navigation();
        CertManagerActivity manager = next(CertManagerActivity.class);
        RecyclerView rows = waitForRows(manager, 1);
        assertTrue(shows(manager, "示例科技有限公司"));
        assertTrue(shows(manager, "示例公共资源交易平台"));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        CertDetailActivity detail = next(CertDetailActivity.class);
        waitForRows(detail, 1);
        assertTrue(shows(detail, "机构证书1年"));
    }

    @Test
    public void orgManagerWithoutAnOrgAsksForOne() throws Exception {
        signInNewUser();
        // Home → "cert manager" (the current organisation's certificates)
        Router.getInstance().build("/cert/CertManagerActivity").withInt("fromType", 1).navigation();
        CertManagerActivity manager = next(CertManagerActivity.class);
        // Runs pending main-looper work so the empty state is in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // With no current organisation, the org prompt shows and the list stays empty. Apply is
        // then refused with a toast and starts nothing.
        assertTrue(manager.findViewById(R.id.llOrg).isShown());
        assertEquals(0, list(manager).getAdapter().getItemCount());
        manager.findViewById(R.id.tvApply).performClick();
        assertEquals("请选择机构", latestToast());
        assertNull(nextStartedActivity());
    }

    /** The date the backend writes for today plus so many days. */
    private static String backendDate(int days) {
        // The L literal widens days to long, so 730 days gives 63,072,000,000 ms without int
        // overflow. The result is formatted as yyyy-MM-dd in the default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + days * 86_400_000L));
    }
}
