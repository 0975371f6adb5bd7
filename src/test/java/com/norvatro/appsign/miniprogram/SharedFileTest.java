/*
 * Checks that a file handed to the launch screen by another app's view intent is copied into the
 * app's external files directory. The running uni program must then receive an openFileFromWechat
 * event carrying the copy's path. Each test first starts a uni program through the home grid,
 * because the event goes to whichever program is running. The second test delivers a second intent
 * to the same launch screen and expects a second event.
 */
package com.norvatro.appsign.miniprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import cn.norvatro.appsign.mvp.view.activity.SplashActivity;
import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * A file the user opens from WeChat "with" this app reaches the uni mini program that is
 * running, as a copy in the app's own files.
 */
public class SharedFileTest extends MiniProgramTestBase {

    @Test
    public void aFileOpenedFromWeChatReachesTheRunningUniProgram() throws Exception {
        DCUniMPSDK.UniMP running = runningProgram();
        Robolectric.buildActivity(SplashActivity.class, shared("采购合同.pdf")).setup();

        // Each sent event is recorded as an array whose first element is the event name and whose
        // second is its payload, here the copy's absolute path.
        waitFor(() -> !running.getSentEvents().isEmpty());
        List<Object[]> events = running.getSentEvents();
        assertEquals("openFileFromWechat", events.get(0)[0]);
        File copy = new File((String) events.get(0)[1]);
        assertEquals("采购合同.pdf", copy.getName());
        // Both sides are made canonical so different spellings of the same storage directory still
        // compare equal.
        assertEquals(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getCanonicalFile(), copy.getCanonicalFile().getParentFile());
        // The registered bytes contain the marker plus the file name, so this shows the copy holds
        // the shared content.
        assertTrue(new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8).contains("合同"));
    }

    @Test
    public void aSecondFileOpenedWhileTheLaunchScreenStaysIsTheOneSent() throws Exception {
        DCUniMPSDK.UniMP running = runningProgram();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, shared("采购合同.pdf")).setup();
        // Waiting for exactly one event first makes the later count of two prove that the new
        // intent added its own event.
        waitFor(() -> running.getSentEvents().size() == 1);

        // newIntent delivers to the live SplashActivity instead of building another, which covers
        // the launch screen staying on top.
        splash.newIntent(shared("付款通知.pdf"));
        waitFor(() -> running.getSentEvents().size() == 2);
        assertEquals("付款通知.pdf", new File((String) running.getSentEvents().get(1)[1]).getName());
    }

    /** A signed-in user with a uni program open from the app grid. */
    private DCUniMPSDK.UniMP runningProgram() throws Exception {
        logIn("殷素素");
        backend.apps().addUniApp("合同签署", "__UNI__F11E5", "2.0.0", "01", wgt("__UNI__F11E5", "2.0.0"));
        // The count is the one uni service plus one extra grid entry.
        RecyclerView grid = appGrid(2);
        tap(grid.getChildAt(0));
        Robolectric.buildActivity(MiniProgramUniActivity.class, nextStartedActivity()).setup();
        waitFor(() -> DCUniMPSDK.getInstance().getOpenedUniMP("__UNI__F11E5") != null);
        return DCUniMPSDK.getInstance().getOpenedUniMP("__UNI__F11E5");
    }

    /** WeChat's "open with" this app for a file of this name. */
    private static Intent shared(String name) {
        // The copy's expected name is this URI's last segment, the name passed in.
        Uri shared = Uri.parse("content://com.tencent.mm.external.fileprovider/attachment/" + name);
        // The app reads these bytes when it opens the URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(shared, new ByteArrayInputStream(("%PDF-1.4 合同 " + name).getBytes(StandardCharsets.UTF_8)));
        return new Intent(Intent.ACTION_VIEW, shared);
    }
}
