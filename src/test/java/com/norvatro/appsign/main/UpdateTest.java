/*
 * Drives the main screen's update check end to end against the test backend: a release published
 * on the backend must appear in the update dialog, and tapping update must lead to an install
 * intent. Before each test, the setup fakes a connected Wi-Fi network and grants storage write
 * permission. After each test, the published releases are cleared so one test's release is not
 * offered in the next. Tests that expect no prompt first wait for the backend's check counter to
 * rise and then idle the looper before asserting the dialog fragment is absent.
 */
package com.norvatro.appsign.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norvatro.appsign.main.mvp.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.StandardCharsets;

/**
 * The update check the main screen makes each time it comes back: a newer release published on
 * the server is offered, downloaded and handed to the installer.
 */
public class UpdateTest extends MainTestBase {

    /**
     * View ids inside the update dialog's layout, from the common module's resources; they are
     * looked up on the dialog, not on the activity.
     */
    private static final int CONTENT = com.norvatro.appsign.common.R.id.tv_content;
    private static final int UPDATE = com.norvatro.appsign.common.R.id.btn_update;
    private static final int CLOSE = com.norvatro.appsign.common.R.id.btn_close;

    @Before
    public void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // ShadowNetworkInfo takes the detailed state, the network type, subtype 0, available true
        // and the plain state, so the check sees a connected Wi-Fi link.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Granted up front so the download started by the update button does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void withdrawReleases() {
        // Published releases are shared backend state, so clearing them here keeps each test's
        // release to that test.
        backend.versions().clear();
    }

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        logIn("刘洋");
        byte[] apk = "release 2.2.0".getBytes(StandardCharsets.UTF_8);
        // The expected prompt text is the version line, a blank line, then the notes exactly as
        // published; the bytes are only checked indirectly, through the install intent's package
        // archive type.
        backend.versions().publish("2.2.0", "00", "修复已知问题", apk);
        MainActivity main = openMain();

        Dialog prompt = prompt(main);
        assertEquals("新版本：2.2.0\n\n修复已知问题", ((TextView) prompt.findViewById(CONTENT)).getText().toString());
        // No progress shows before the download starts.
        assertEquals(View.GONE, prompt.findViewById(com.norvatro.appsign.common.R.id.npb_progress).getVisibility());
        click(prompt.findViewById(UPDATE));
        // waitForStarted keeps reading started activities until one with ACTION_VIEW turns up.
        Intent install = waitForStarted(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void nothingIsOfferedWithoutANewerRelease() throws Exception {
        logIn("陈静");
        // Snapshot taken before the screen opens, so the wait below proves a new check reached the
        // backend.
        int checks = backend.versions().checks();
        MainActivity main = openMain();
        waitFor(() -> backend.versions().checks() > checks);
        // Without this pause the absence check could pass before the reply had any chance to show
        // a dialog.
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("update_dialog"));
    }

    @Test
    public void aClosedReleaseIsNotOfferedAgainButAForcedOneIs() throws Exception {
        logIn("杨帆");
        backend.versions().publish("2.2.0", "00", "修复已知问题", new byte[]{1});
        // The user closes the prompt for 2.2.0; the next opening of the main screen with the same
        // release must show no dialog.
        click(prompt(openMain()).findViewById(CLOSE));

        int checks = backend.versions().checks();
        MainActivity next = openMain();
        waitFor(() -> backend.versions().checks() > checks);
        settle();
        assertNull(next.getSupportFragmentManager().findFragmentByTag("update_dialog"));

        // A newer release with "01" as its second argument is offered even after the earlier one
        // was closed, and its close button is hidden.
        backend.versions().publish("2.3.0", "01", "重要安全更新", new byte[]{1});
        Dialog forced = prompt(openMain());
        assertEquals("新版本：2.3.0\n\n重要安全更新", ((TextView) forced.findViewById(CONTENT)).getText().toString());
        // A forced update cannot be closed.
        assertEquals(View.GONE, forced.findViewById(CLOSE).getVisibility());
    }

    /** Lets the version reply that the server just sent reach the screen. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of a 10 ms sleep followed by an idle give background work about 300 ms of
        // real time, and anything it posted to the main looper then runs.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** The update prompt once it shows on the main screen. */
    private static Dialog prompt(MainActivity main) {
        waitFor(() -> {
            DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update_dialog");
            // A found fragment can still have a null dialog, so all three conditions are needed
            // before the dialog is used.
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        // Looked up again after the wait because the lambda cannot hand its result out.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update_dialog")).getDialog();
    }

    private static Intent waitForStarted(String action) {
        // One-element array so the lambda can store the match it finds.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each read removes that intent from the started list, so intents with other actions
            // are skipped and polling continues until the wanted action appears.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && action.equals(i.getAction())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
