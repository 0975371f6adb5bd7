package com.norvatro.appsign.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.norvatro.appsign.main.mvp.view.activity.MainActivity;
import com.norvatro.appsign.scan.mvp.view.activity.ScanActivity;
import com.norvatro.appsign.scan.mvp.view.activity.login.ScanLoginIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.widget.ZTBScanPasswordDialog;

import org.junit.Test;

import java.time.Duration;

/**
 * A partner platform shows a log-in QR code; the user scans it from the main screen, picks
 * the personal identity, confirms, types the certificate PIN and the platform is logged in.
 */
public class ScanLoginTest extends ScanTestBase {

    @Test
    public void scanningALoginCodeLogsThePlatformIn() throws Exception {
        logIn("李雷", true);
        String qr = backend.scans().newActionQr("01", "P001", "00", null);

        ScanActivity scan = openScanner();
        // the camera picture fills the screen, under the bar's white back arrow and 相册
        assertEquals(scan.getWindow().getDecorView().getHeight(), scan.findViewById(R.id.fl_zxing_container).getHeight());
        camera(scan).handleDecode(qr);

        ScanLoginIdentityActivity identity = next(ScanLoginIdentityActivity.class);
        waitFor(() -> identity.binding.nameText.getText().toString().equals("李雷"));
        click(identity.binding.userInfoLayout);
        click(identity.binding.registerText);

        // the personal identity is confirmed once more, after a countdown
        Dialog confirm = dialogShowing(com.norvatro.appsign.common.R.id.tv_title, "已选择身份");
        View confirmButton = confirm.findViewById(com.norvatro.appsign.common.R.id.btn_confirm);
        assertFalse(confirmButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(confirmButton);

        Dialog pin = waitForDialog(ZTBScanPasswordDialog.class);
        typePin(pin, PIN);
        Dialog done = dialogShowing(com.norvatro.appsign.common.R.id.tv_title, "登录成功");
        assertEquals("confirmed", backend.scans().actionResult(qr).get("status"));
        assertEquals(userId, backend.scans().actionResult(qr).get("userId"));
        click(done.findViewById(com.norvatro.appsign.common.R.id.tv_sure));
        next(MainActivity.class);
    }
}
