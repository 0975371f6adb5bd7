package com.norvatro.appsign.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.Color;

import java.awt.image.BufferedImage;

import com.norvatro.appsign.org.manage.OrgManageTestBase;
import com.norvatro.appsign.seal.mvp.view.activity.OrgSealListActivity;
import com.norvatro.appsign.seal.mvp.view.activity.SealDetailActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserMakeSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserScanSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserSealListActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserSignActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member goes from the org's seals to his personal seals, makes his square seal from the
 * template, and the refreshed list shows it, with its details a tap away; or makes it from a photo.
 * Native graphics: the saved template seal is drawn from the screen, which legacy graphics leaves blank;
 * the photo is read by BitmapFactory, which needs java.io opened (surefire's argLine).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SealPersonalTest extends OrgManageTestBase {

    @Test
    public void memberMakesHisPersonalSeal() throws Exception {
        Person me = person("杨成员");
        Person boss = person("朱经理");
        String orgId = orgOf(boss, "个人章公司");
        join(me, orgId, boss);
        use(me, orgId);
        OrgSealListActivity orgSeals = SealOrgTest.openSealList();
        waitFor(() -> shows(orgSeals, "组织暂无可用印章"));

        click(view(orgSeals, "flPersonSeal"));
        UserSealListActivity list = SealOrgTest.screen(UserSealListActivity.class);
        waitFor(() -> shows(list, string("seal_make_seal_person")));
        assertFalse(shows(list, "方形印章"));

        click(view(list, "tvRegister"));
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(id("btn_make")));
        UserMakeSealActivity make = SealOrgTest.screen(UserMakeSealActivity.class);
        waitFor(() -> shows(make, "长方形印章"));
        click(view(make, "tvSubmit"));
        waitForToast(string("seal_make_success"));
        assertTrue(make.isFinishing());

        SealOrgTest.backToList(list);
        waitFor(() -> shows(list, "方形印章"));
        assertSquareSeal(make, SealOrgTest.receivedSeal(answer("ztb-appserver/personSeal/sealList", me.token)), "杨成员印");

        touch(row(list, "方形印章")); // a finger on the row's middle opens the seal; the delete is its x alone
        SealDetailActivity detail = SealOrgTest.screen(SealDetailActivity.class);
        waitFor(() -> text(detail, "tv_name").equals("杨成员"));
        assertEquals("方形印章", text(detail, "tv_type"));
        assertEquals("V1", text(detail, "tv_version"));
    }

    /**
     * The saved template seal (180 x 180) is the seal as it stands on the screen: a red border round its
     * edge, and inside it the characters (the name, "印" added) in the seal's red, two columns read right
     * to left: the first two on the right, top to bottom, the next two on the left.
     */
    private static void assertSquareSeal(UserMakeSealActivity make, BufferedImage seal, String characters) {
        assertEquals(180, seal.getWidth());
        assertEquals(180, seal.getHeight());
        View sealView = view(make, "user_seal_view");
        String[] ids = {"tv_first", "tv_second", "tv_third", "tv_fourth"};
        int[][] quarters = {{90, 0}, {90, 90}, {0, 0}, {0, 90}};
        for (int i = 0; i < ids.length; i++) {
            View character = view(make, ids[i]);
            assertEquals(String.valueOf(characters.charAt(i)), text(make, ids[i]));
            int[] at = new int[2];
            int[] origin = new int[2];
            character.getLocationInWindow(at);
            sealView.getLocationInWindow(origin);
            // where the character stands in the seal, in the saved picture's scale
            assertEquals(ids[i] + " column", quarters[i][0], (at[0] - origin[0] + character.getWidth() / 2) * 180 / sealView.getWidth() / 90 * 90);
            assertEquals(ids[i] + " row", quarters[i][1], (at[1] - origin[1] + character.getHeight() / 2) * 180 / sealView.getHeight() / 90 * 90);
            int inked = 0;
            for (int y = quarters[i][1] + 12; y < quarters[i][1] + 78; y++) {
                for (int x = quarters[i][0] + 12; x < quarters[i][0] + 78; x++) {
                    inked += SealOrgTest.sealRed(seal.getRGB(x, y), 160) ? 1 : 0;
                }
            }
            assertTrue(characters.charAt(i) + " inked " + inked, inked > 40);
        }
        for (int[] edge : new int[][]{{90, 1}, {90, 178}, {1, 90}, {178, 90}}) {
            assertTrue("border at " + edge[0] + "," + edge[1] + ": " + Integer.toHexString(seal.getRGB(edge[0], edge[1])),
                    SealOrgTest.sealRed(seal.getRGB(edge[0], edge[1]), 40));
        }
    }

    /** A drawn signature is the "01" seal: it stands beside the square seal ("02") and replaces nothing. */
    @Test
    public void aDrawnSignatureStandsBesideTheSquareSeal() throws Exception {
        Person me = person("宋用户");
        use(me, null);
        backend.seals().addPersonalSeal(me.info.getUserId(), "02");
        UserSealListActivity list = launch(intent(UserSealListActivity.class));
        waitFor(() -> shows(list, "方形印章"));

        click(view(list, "tvRegister"));
        click(ShadowDialog.getLatestDialog().findViewById(id("btn_sign")));
        UserSignActivity sign = SealOrgTest.screen(UserSignActivity.class);
        View pad = view(sign, "signature_pad");
        waitFor(() -> pad.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 100, 0));
        click(view(sign, "btn_save"));
        waitFor(() -> shows(topDialog(), string("seal_make_success")));
        click(topDialog().findViewById(id("tv_sure")));

        SealOrgTest.backToList(list);
        waitFor(() -> shows(list, "长方形印章"));
        assertEquals(2, answer("ztb-appserver/personSeal/sealList", me.token).getAsJsonArray("data").size());
    }

    /** The photo way, from the make-type sheet's scan prompt: the signature ("01") is scaled to 300 x 120, in black. */
    @Test
    public void userMakesHisSignatureFromAPhoto() throws Exception {
        Person me = person("罗用户");
        use(me, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserSealListActivity list = launch(intent(UserSealListActivity.class));
        waitFor(() -> shows(list, string("seal_make_seal_person")));
        click(view(list, "tvRegister"));
        click(ShadowDialog.getLatestDialog().findViewById(id("btn_scan")));
        waitFor(() -> shows(topDialog(), string("seal_please_scan_person_seal")));
        click(topDialog().findViewById(id("tv_sure")));
        UserScanSealActivity scan = SealOrgTest.screen(UserScanSealActivity.class);
        waitFor(() -> shows(scan, "长方形印章"));
        clickRow(scan, "长方形印章");

        click(view(scan, "btn_camera"));
        SealOrgTest.photograph(scan, SealOrgTest.sealPhoto(500, 200));
        waitLong(() -> !ShadowDialog.getLatestDialog().isShowing(), 30);
        click(view(scan, "btn_confirm"));
        waitForToast(string("upload_success"));
        assertTrue(scan.isFinishing());
        SealOrgTest.assertBinarised(SealOrgTest.receivedSeal(answer("ztb-appserver/personSeal/sealList", me.token)),
                300, 120, Color.BLACK);
    }
}
