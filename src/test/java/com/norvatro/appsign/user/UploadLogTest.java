package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.norvatro.appsign.user.mvp.view.activity.SettingActivity;
import com.norvatro.appsign.user.mvp.view.activity.UploadLogActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.logging.LogManager;

/** J43: the user picks a day with logs, the app zips that day's logs and uploads them. */
public class UploadLogTest extends MiscTestBase {

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Test
    public void uploadsTheLogsOfThePickedDay() throws Exception {
        logIn("上传日志");
        LogManager.logInfo("upload-log marker " + userId);
        // The log folder is the app's cache folder, which holds other files too.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        new File(cache, "image_manager_disk_cache").mkdirs();
        write(new File(cache, "update.json"), "{}");

        UploadLogActivity screen = fromSettings(R.id.rlUploadLog, UploadLogActivity.class);
        pickDefaultDay(screen);
        assertEquals(TODAY, ((android.widget.TextView) screen.findViewById(R.ViewId.tvDate)).getText().toString());
        screen.findViewById(R.ViewId.tvActivation).performClick();

        waitFor(() -> dialogShows(string(R.string.user_log_success)));
        byte[] zip = backend.accounts().lastAppLog(userId);
        assertNotNull(zip);
        String log = entry(zip, TODAY + ".log");
        assertTrue(log.contains("upload-log marker " + userId));
        waitFor(() -> !new File(cache, "app_log.zip").exists());
    }

    /** Opens the date picker and confirms the day it offers (today). */
    private static void pickDefaultDay(UploadLogActivity screen) {
        screen.findViewById(R.ViewId.llSelectDate).performClick();
        Dialog picker = shownDialog();
        assertNotNull(picker);
        View confirm = findText(picker.getWindow().getDecorView(),
                string(com.norvatro.appsign.common.R.string.confirm));
        assertNotNull(confirm);
        confirm.performClick();
        idle();
    }

    private static String entry(byte[] zip, String name) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().equals(name)) {
                    return new String(in.readAllBytes(), "UTF-8");
                }
            }
        }
        throw new AssertionError("no " + name + " in the uploaded zip");
    }

    private static void write(File file, String text) throws IOException {
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        }
    }
}
