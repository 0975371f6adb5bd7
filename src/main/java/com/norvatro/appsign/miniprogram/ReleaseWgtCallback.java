/*
 * Called by the SDK after it unpacks a downloaded package. Code 1 opens the app through the
 * activity; any other code does nothing and returns null.
 */
package com.norvatro.appsign.miniprogram;

import io.dcloud.common.DHInterface.ICallBack;

class ReleaseWgtCallback implements ICallBack {
    final WgtDownloadCallback callback;

    ReleaseWgtCallback(WgtDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object onCallBack(int _code, Object _result) {
        if (_code == 1) {
            MiniProgramUniActivity.startWgtApp(callback.activity, callback.context, callback.appId);
        }
        return null;
    }
}
