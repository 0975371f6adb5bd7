/*
 * Tests the log upload screen reached from settings. One test logs a marker, confirms the picker's
 * default day, uploads, and reads the zip the backend received. The other test checks the refusals
 * for no chosen day and for a day without log files. The helpers drive the date-picker dialog:
 * pickDefaultDay confirms what the picker offers, and turn sets one wheel as a swipe would. entry
 * pulls one named entry out of the uploaded zip bytes.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norvatro.appsign.user.mvp.view.activity.UploadLogActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.logging.LogManager;

/** The user picks a day with logs, the app zips that day's logs and uploads them. */
public class UploadLogTest extends MiscTestBase {

    /**
     * The yyyy-MM-dd form matches both the date label and the log file names. Locale.US keeps the
     * digits ASCII.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Test
    public void uploadsTheLogsOfThePickedDay() throws Exception {
        logIn("上传日志");
        // Including the user id makes the marker line unique to this test's upload.
        LogManager.logInfo("upload-log marker " + userId);
        // The log folder is the app's cache folder, which holds other files too.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // A folder and a non-log file sit beside the logs, and the upload must still succeed and
        // contain that day's log.
        new File(cache, "image_manager_disk_cache").mkdirs();
        write(new File(cache, "update.json"), "{}");

        UploadLogActivity screen = fromSettings(R.id.rlUploadLog, UploadLogActivity.class);
        pickDefaultDay(screen);
        assertEquals(TODAY, ((android.widget.TextView) screen.findViewById(R.id.tvDate)).getText().toString());
        screen.findViewById(R.id.tvActivation).performClick();

        waitFor(() -> dialogShows(string(R.string.user_log_success)));
        byte[] zip = backend.accounts().lastAppLog(userId);
        assertNotNull(zip);
        // Each day's log is zipped under its date plus ".log", for example 2024-03-05.log.
        String log = entry(zip, TODAY + ".log");
        assertTrue(log.contains("upload-log marker " + userId));
        // The temporary zip is removed from the cache after the upload, possibly later than the
        // success dialog, so the test waits for it.
        waitFor(() -> !new File(cache, "app_log.zip").exists());
    }

    @Test
    public void refusesNoDayAndADayWithoutLogs() throws Exception {
        logIn("没有日志");
        LogManager.logInfo("today has a log");
        Calendar sixDaysAgo = Calendar.getInstance();
        sixDaysAgo.add(Calendar.DAY_OF_MONTH, -6);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(sixDaysAgo.getTime());
        // Any cache file starting with that day's date is deleted, so the day has no logs whatever
        // earlier runs left there.
        for (File f : RuntimeEnvironment.getApplication().getCacheDir().listFiles()) {
            if (f.getName().startsWith(day)) {
                assertTrue(f.delete());
            }
        }
        UploadLogActivity screen = fromSettings(R.id.rlUploadLog, UploadLogActivity.class);
        idle();

        screen.findViewById(R.id.tvActivation).performClick();
        idle();
        // Tapping upload before any day is chosen only shows a toast asking for a date.
        assertEquals(string(R.string.user_please_select_date), latestToast());

        // The first day the picker offers: nothing was logged then.
        screen.findViewById(R.id.llSelectDate).performClick();
        Dialog picker = latestDialog();
        List<NumberPicker> wheels = findAll(picker.getWindow().getDecorView(), NumberPicker.class);
        turn(wheels.get(0), sixDaysAgo.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, while the wheel shows months from 1. March gives 2, so the
        // wheel is turned to 3.
        turn(wheels.get(1), sixDaysAgo.get(Calendar.MONTH) + 1);
        turn(wheels.get(2), sixDaysAgo.get(Calendar.DAY_OF_MONTH));
        findShownText(picker.getWindow().getDecorView(), string(com.norvatro.appsign.common.R.string.confirm)).performClick();
        idle();
        assertEquals(day, ((TextView) screen.findViewById(R.id.tvDate)).getText().toString());

        userPause();
        screen.findViewById(R.id.tvActivation).performClick();
        idle();
        assertEquals(string(R.string.user_no_log), latestToast());
        // A refused day must not also show the success dialog.
        assertFalse(dialogShows(string(R.string.user_log_success)));
    }

    /** Turns a wheel to the value, as a swipe would, so that the other wheels follow. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // NumberPicker.setValue does not call the change listener, so the listener is called by
        // hand with the old value. This lets the linked wheels, such as the day range, update.
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        // The listener is only called when the picker has one set.
        if (listener != null) {
            listener.onValueChange(wheel, old, value);
        }
    }

    /** Opens the date picker and confirms the day it offers (today). */
    private static void pickDefaultDay(UploadLogActivity screen) {
        screen.findViewById(R.id.llSelectDate).performClick();
        Dialog picker = latestDialog();
        assertNotNull(picker);
        View confirm = findShownText(picker.getWindow().getDecorView(),
                string(com.norvatro.appsign.common.R.string.confirm));
        assertNotNull(confirm);
        confirm.performClick();
        idle();
    }

    private static String entry(byte[] zip, String name) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // Each getNextEntry positions the stream at that entry's data, so readAllBytes returns
            // just that entry's bytes. The first entry with a matching name wins.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().equals(name)) {
                    return new String(in.readAllBytes(), "UTF-8");
                }
            }
        }
        // Reached when no entry matches, including for an empty zip.
        throw new AssertionError("no " + name + " in the uploaded zip");
    }

    private static void write(File file, String text) throws IOException {
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        }
    }
}
