/*
 * Reuses the scanner screen but skips the presenter: it posts the decoded text on the event bus as
 * "scan_result", with the text under the key "result", and then closes itself.
 */
package com.norvatro.appsign.scan.mvp.view.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import event.EventBusHelper;
import event.EventMessage;

@Route(path = "/scan/ScanOnlyResultActivity")
public class ScanOnlyResultActivity extends ScanActivity {
    @Override
    protected void onScanResult(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        EventBusHelper.getInstance().post(new EventMessage("scan_result", bundle));
        finish();
    }
}
