/*
 * Tests of the main screen's home tab and of the checks the main screen makes when it comes back.
 * Each test logs in a new verified user through MainTestBase, prepares backend state (notices, org
 * authorisations, the skin flag), opens MainActivity through its route and reads the fragments'
 * views. Content loads after the screen opens, so each check first waits for a condition. State
 * that outlives a test, such as the active skin, is reset in a finally block. The lifecycle test
 * keeps an ActivityController so that it can pause and resume the same screen.
 */
package com.norvatro.appsign.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.main.mvp.view.activity.MainActivity;
import com.norvatro.appsign.main.mvp.view.dialog.OrgAuthExpiredDialog;
import com.norvatro.appsign.main.mvp.view.fragment.HomeFragment;
import com.norvatro.appsign.main.mvp.view.fragment.MessageFragment;
import com.norvatro.appsign.user.mvp.view.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.storage.PrefsUtil;

/**
 * The home page, the first tab of the main screen, and the checks the main screen makes each
 * time it comes back (org authorisations about to run out, the activity skin).
 */
public class HomeTest extends MainTestBase {

    @Test
    public void homeShowsBannersAndNotices() throws Exception {
        logIn("李四");
        // The notice is sent before the screen opens, so the home tab loads it on its first fetch.
        backend.messages().sendNotice(userId, "系统维护通知", "今晚十点系统维护", null);
        MainActivity main = openMain();
        View home = tab(main, HomeFragment.class).getView();

        View banner = home.findViewById(R.id.banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ivDefaultBanner).getVisibility());
        RecyclerView pages = pages(banner);
        // The banner's page list is expected to hold two pages once its adapter has been filled.
        waitFor(() -> pages.getAdapter().getItemCount() == 2);

        ViewFlipper notices = home.findViewById(R.id.vfNotice);
        // The newest notice first; the welcome notice the user got on registering follows.
        waitFor(() -> notices.getChildCount() == 2);
        // Child 0 of the flipper is the newest notice; the welcome notice is child 1.
        assertEquals("系统维护通知", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_top)).getText().toString());
        assertEquals("今晚十点系统维护", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_bottom)).getText().toString());
        assertTrue(home.findViewById(R.id.llNotice).isShown());
        // A verified user is not offered the real-name entry, on Home nor on My (nor its name there).
        assertEquals(View.GONE, home.findViewById(R.id.ivAuthentication).getVisibility());
        // Clicking the My tab swaps the visible fragment, and that fragment then loads the user's
        // details.
        click(main.findViewById(R.id.tab_my));
        View my = tab(main, MyFragment.class).getView();
        waitFor(() -> "李四".contentEquals(((TextView) my.findViewById(R.id.tvName)).getText()));
        // The real-name entry text must appear nowhere in the My tab for this verified user.
        assertFalse(texts(my).contains("实名认证"));
    }

    @Test
    public void tappingABannerOrTheNoticesOpensWhereTheyLead() throws Exception {
        logIn("王五");
        MainActivity main = openMain();
        View home = tab(main, HomeFragment.class).getView();
        RecyclerView pages = pages(home.findViewById(R.id.banner));
        // At least one page view must be attached before the first one can be clicked.
        waitFor(() -> pages.getChildCount() > 0);

        click(pages.getChildAt(0));
        Intent web = nextStartedActivity();
        assertEquals("com.norvatro.appsign.common.mvp.view.PublicWebViewActivity", web.getComponent().getClassName());
        // The web screen is given the banner's link as its url extra.
        assertEquals("https://portal.example/activity/cert", web.getStringExtra("url"));

        waitFor(() -> home.findViewById(R.id.llNotice).isShown());
        // The notice strip opens no new screen: it switches to the message tab, hiding the home
        // tab.
        click(home.findViewById(R.id.llNotice));
        assertFalse(tab(main, MessageFragment.class).isHidden());
        assertTrue(tab(main, HomeFragment.class).isHidden());
    }

    @Test
    public void aClosedBeginnerGuideStaysClosed() throws Exception {
        logIn("赵六");
        MainActivity main = openMain();
        View beginner = tab(main, HomeFragment.class).getView().findViewById(R.id.beginnerView);
        // A newly registered user sees the beginner guide on the first open.
        assertTrue(beginner.isShown());

        click(tab(main, HomeFragment.class).getView().findViewById(R.id.btnClose));
        assertEquals(View.GONE, beginner.getVisibility());

        // The reopened screen is a new MainActivity, so the guide staying hidden shows that the
        // closed state was stored and not just held by the old view.
        main.finish();
        MainActivity again = openMain();
        assertEquals(View.GONE, tab(again, HomeFragment.class).getView().findViewById(R.id.beginnerView).getVisibility());
    }

    @Test
    public void anAuthorisationAboutToRunOutIsShownOnReturn() throws Exception {
        logIn("孙七");
        String orgId = backend.orgs().addRegisteredOrg(userId, "示例科技有限公司", "91110000600000001X");
        // A controller rather than openMain, so the test can drive pause and resume on this one
        // screen.
        ActivityController<MainActivity> main = mainController();
        waitFor(() -> tab(main.get(), HomeFragment.class).getView().findViewById(R.id.banner).isShown());
        // Before any expiry is set, the first open shows no expiry dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof OrgAuthExpiredDialog);

        // The main manager's letter now runs out in five days; the check runs when the screen comes back.
        backend.orgs().setAuthorizationExpiry(orgId, userId, "mainManager", 5);
        // Pause then resume is the return that triggers the check.
        main.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrgAuthExpiredDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog lists one row per org whose authorisation is near its end or past it.
        RecyclerView rows = dialog.findViewById(R.id.rvAuthExpired);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("示例科技有限公司", ((TextView) rows.getChildAt(0).findViewById(R.id.tvOrgName)).getText().toString());
        // Five days left shows the about-to-expire marker on the row.
        assertTrue(rows.getChildAt(0).findViewById(R.id.willExpiredView).isShown());

        // Two days after it ran out, the next return says so.
        backend.orgs().setAuthorizationExpiry(orgId, userId, "mainManager", -2);
        main.pause().resume();
        // The same row now shows the expired marker, set to -2 days above.
        waitFor(() -> rows.getChildAt(0).findViewById(R.id.expiredView).isShown());
        assertEquals("已过期", ((TextView) rows.getChildAt(0).findViewById(R.id.expiredView)).getText().toString());

        // Renewed, the warning goes; when the letter nears its end again, it comes back.
        backend.orgs().setAuthorizationExpiry(orgId, userId, "mainManager", 400);
        main.pause().resume();
        waitFor(() -> !dialog.isShowing());
        // Going back to 5 days must raise a showing dialog again, so a warning once dismissed is
        // not suppressed for good.
        backend.orgs().setAuthorizationExpiry(orgId, userId, "mainManager", 5);
        main.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrgAuthExpiredDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theWholeScreenTurnsGreyOnlyWhileTheMemorialSkinIsActive() throws Exception {
        logIn("周八");
        MainActivity plain = openMain();
        // Waiting until the service phone is stored means the app configuration has arrived before
        // the layer type is read.
        waitFor(() -> !PrefsUtil.getString(plain, "sp_service_phone").isEmpty());
        // With the skin off, the window's root view gets no layer.
        assertEquals(View.LAYER_TYPE_NONE, plain.getWindow().getDecorView().getLayerType());
        // The app configuration was stored for the customer-service entries.
        assertEquals("400-000-0000", PrefsUtil.getString(RuntimeEnvironment.getApplication(), "sp_service_phone"));

        // The skin flag is shared backend state, hence the reset in finally.
        backend.messages().setSkinActive(true);
        try {
            MainActivity grey = openMain();
            // Greying the whole screen shows up as a hardware layer on the window's root view.
            waitFor(() -> grey.getWindow().getDecorView().getLayerType() == View.LAYER_TYPE_HARDWARE);
            assertNotNull(grey.getWindow().getDecorView());
        } finally {
            backend.messages().setSkinActive(false);
        }
    }

    @Test
    public void aFingerOnTheNamesOfCustomerServiceAnEntryAndScanOpensThem() throws Exception {
        logIn("吴九");
        // Camera permission is granted up front, since the scan entry leads to a camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both guide flags are stored as seen before the screen opens, so the entries are touched
        // with the guides marked as shown.
        for (String guide : new String[]{"sp_guide_beginner", "sp_guide_home"}) {
            PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), guide, true);
        }
        MainActivity main = openMain();
        View home = tab(main, HomeFragment.class).getView();
        waitFor(() -> home.findViewById(R.id.banner).isShown());

        // The touch goes to the view holding the label text, not to a parent row.
        touch(findText(home, "联系客服"));
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.ContactServiceActivity",
                nextStartedActivity().getComponent().getClassName());
        touch(findText(home, "证书管理")); // an entry's name, under its picture
        assertEquals("com.norvatro.appsign.cert.mvp.view.activity.CertManagerActivity",
                nextStartedActivity().getComponent().getClassName());
        // Scan is searched for only in the tab bar, not in the home tab.
        touch(findText(main.findViewById(R.id.ll_tabs_container), "扫一扫"));
        assertEquals("com.norvatro.appsign.scan.mvp.view.activity.ScanActivity",
                nextStartedActivity().getComponent().getClassName());
    }

    /** The banner's page list (the banner stand-in pages through a RecyclerView). */
    private static RecyclerView pages(View banner) {
        // Only the banner's direct children are searched; the first RecyclerView among them is
        // returned, and the method throws if there is none.
        for (int i = 0; i < ((android.view.ViewGroup) banner).getChildCount(); i++) {
            if (((android.view.ViewGroup) banner).getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) ((android.view.ViewGroup) banner).getChildAt(i);
            }
        }
        throw new AssertionError("no pages");
    }
}
