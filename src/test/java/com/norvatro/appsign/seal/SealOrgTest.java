package com.norvatro.appsign.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.org.manage.OrgManageTestBase;
import com.norvatro.appsign.seal.mvp.view.activity.OrgMakeSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgScanSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgSealListActivity;
import com.norvatro.appsign.seal.mvp.view.activity.SealCameraActivity;
import com.norvatro.appsign.seal.mvp.view.activity.SealUCropActivity;
import com.norvatro.appsign.seal.mvp.view.widget.Camera2View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/**
 * An organisation's manager opens the org's seals (as the home page's seal manager does),
 * makes the official seal from the template, or from a photo of the seal, and finds it in the list.
 * Native graphics: the saved template seal is drawn from the screen, which legacy graphics leaves blank;
 * the photo is read by BitmapFactory, which needs java.io opened (surefire's argLine).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SealOrgTest extends OrgManageTestBase {

    /** The seal list of the current org, opened through the route the home page uses. */
    static OrgSealListActivity openSealList() throws Exception {
        ARouter.getInstance().build("/seal/OrgSealListActivity").withInt("fromType", 0).navigation();
        return next(OrgSealListActivity.class);
    }

    /** The screen the app opens next, once the answer it waits for has come (up to 10 s). */
    static <T extends android.app.Activity> T screen(Class<T> type) throws ClassNotFoundException {
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        return next(type);
    }

    /** The made screen closed: the list comes to the front again. */
    static void backToList(android.app.Activity list) {
        android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(list);
        device.callActivityOnResume(list);
    }

    @Test
    public void managerMakesTheOfficialSealFromTheTemplate() throws Exception {
        Person boss = person("韩经理");
        String orgId = orgOf(boss, "印章制作公司");
        use(boss, orgId);
        OrgSealListActivity list = openSealList();
        waitFor(() -> shows(list, "组织暂无可用印章"));

        click(view(list, "tvRegister"));
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(id("btn_make")));
        OrgMakeSealActivity make = screen(OrgMakeSealActivity.class);
        waitFor(() -> shows(make, "合同专用章"));
        click(view(make, "btn_make"));
        waitForToast(string("seal_make_success"));
        assertTrue(make.isFinishing());

        backToList(list);
        waitFor(() -> shows(list, "公章"));
        assertTrue(shows(list, "印章编码："));
        // stored round: from the middle of the 500 x 500 picture its red reaches as far across as up and down
        BufferedImage seal = receivedSeal(answer("ztb-appserver/seal/orgSealList", boss.token, "orgId", orgId));
        int across = 0, down = 0;
        for (int y = 0; y < 500; y++) {
            for (int x = 0; x < 500; x++) {
                if (sealRed(seal.getRGB(x, y), 129)) {
                    across = Math.max(across, Math.abs(x - 250));
                    down = Math.max(down, Math.abs(y - 250));
                }
            }
        }
        assertTrue("red reaches " + across + " across, " + down + " down", down > 200 && Math.abs(across - down) < 10);
    }

    @Test
    public void managerMakesTheOfficialSealFromAPhoto() throws Exception {
        Person boss = person("邓经理");
        String orgId = orgOf(boss, "拍章公司");
        use(boss, orgId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OrgSealListActivity list = openSealList();
        waitFor(() -> shows(list, "组织暂无可用印章"));

        click(view(list, "tvRegister"));
        click(ShadowDialog.getLatestDialog().findViewById(id("btn_scan")));
        waitFor(() -> shows(topDialog(), string("seal_please_scan_org_seal")));
        click(topDialog().findViewById(id("tv_sure")));
        OrgScanSealActivity scan = screen(OrgScanSealActivity.class);
        waitFor(() -> shows(scan, "合同专用章"));

        // the official seal (the first type, chosen already), red as first offered
        click(view(scan, "btn_camera"));
        photograph(scan, sealPhoto(600, 600));
        waitLong(() -> !ShadowDialog.getLatestDialog().isShowing(), 30);
        click(view(scan, "btn_confirm"));
        waitForToast(string("seal_make_success"));
        assertTrue(scan.isFinishing());

        backToList(list);
        waitFor(() -> shows(list, "公章"));
        BufferedImage seal = receivedSeal(answer("ztb-appserver/seal/orgSealList", boss.token, "orgId", orgId));
        // scaled to 500 x 500, the seal's strokes red on a transparent ground
        assertBinarised(seal, 500, 500, Color.RED);
    }

    /**
     * A photo of a seal: its red ring (an ellipse filling the picture) and a bar of text above the
     * middle, on white paper.
     */
    static Bitmap sealPhoto(int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double dx = (x - width / 2.0) / (width / 2.0);
                double dy = (y - height / 2.0) / (height / 2.0);
                double r = Math.sqrt(dx * dx + dy * dy);
                boolean ring = r > 0.85 && r < 0.95;
                boolean text = y > height * 0.25 && y < height * 0.30 && x > width * 0.35 && x < width * 0.65;
                pixels[y * width + x] = ring || text ? Color.rgb(200, 30, 30) : Color.rgb(250, 250, 248);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The user takes this picture with the seal camera that the screen opened, and the crop step
     * hands it back as it is.
     */
    static void photograph(Activity scan, Bitmap picture) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "seal-photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Camera2View.setNextPicture(file.getAbsolutePath());
        ShadowActivity.IntentForResult shot = startedForResult(scan, SealCameraActivity.class);
        SealCameraActivity camera = Robolectric.buildActivity(SealCameraActivity.class, shot.intent).setup().get();
        click(view(camera, "cameraTake"));
        waitFor(camera::isFinishing);
        shadowOf(scan).receiveResult(shot.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        ShadowActivity.IntentForResult crop = startedForResult(scan, SealUCropActivity.class);
        SealUCropActivity cropper = Robolectric.buildActivity(SealUCropActivity.class, crop.intent).setup().get();
        shadowOf(scan).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** The screen of this type that the activity opened for a result. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** A pixel of the seal's red (the characters' FF0000 or the border's E53935), at least this opaque. */
    static boolean sealRed(int argb, int alpha) {
        int r = (argb >> 16) & 0xff, g = (argb >> 8) & 0xff, b = argb & 0xff;
        return argb >>> 24 >= alpha && r > 180 && g < 100 && b < 100;
    }

    /** The image file the backend stand-in holds for the only seal of this seal list (an API answer). */
    static BufferedImage receivedSeal(com.google.gson.JsonObject sealList) throws Exception {
        com.google.gson.JsonArray seals = sealList.getAsJsonArray("data");
        assertEquals(1, seals.size());
        String fileId = seals.get(0).getAsJsonObject().get("fileId").getAsString();
        return ImageIO.read(new ByteArrayInputStream(backend.accounts().fileData(fileId)));
    }

    /**
     * The photo came back binarised and recoloured: of this size, each pixel either transparent or
     * of the seal's colour; the ring and the text bar in the colour, the paper around transparent.
     */
    static void assertBinarised(BufferedImage image, int width, int height, int colour) {
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
        int inked = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                if (argb >>> 24 != 0) {
                    assertEquals("pixel " + x + "," + y, Integer.toHexString(colour), Integer.toHexString(argb));
                    inked++;
                }
            }
        }
        assertTrue("inked " + inked, inked > 0 && inked < width * height / 3);
        assertEquals(colour, image.getRGB(width / 2, (int) (height * 0.05)));
        assertEquals(colour, image.getRGB(width / 2, (int) (height * 0.275)));
        assertEquals(0, image.getRGB(width / 2, height / 2) >>> 24);
        assertEquals(0, image.getRGB(2, 2) >>> 24);
    }
}
