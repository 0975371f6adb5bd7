package com.norvatro.appsign.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.cert.mvp.view.activity.CertAllPackageActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertDetailActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import org.junit.Test;

import router.Router;

/**
 * J30: the user looks at the platforms they hold certificate packages on, and at the packages of
 * one platform.
 */
public class CertListTest extends CertTestBase {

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
        String twoYears = backendDate(730);
        assertTrue(shows(list, "有效期至：" + twoYears));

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
        buyPackage("P001", "01", "个人证书1年");
        buyPackage("P002", "01", "个人证书2年");
        // the scan password dialog's "more packages" for the platform of the scanned code
        Router.getInstance().build("/cert/CertAllPackageActivity").withString("orgId", "-1")
                .withString("platformCode", "P001").navigation();
        CertAllPackageActivity all = next(CertAllPackageActivity.class);
        waitForRows(all, 2);
        assertTrue(shows(all, backendDate(0) + " 至 " + backendDate(365)));
        assertTrue(shows(all, backendDate(365) + " 至 " + backendDate(730)));
    }

    /** The date the backend writes for today plus so many days. */
    private static String backendDate(int days) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + days * 86_400_000L));
    }
}
