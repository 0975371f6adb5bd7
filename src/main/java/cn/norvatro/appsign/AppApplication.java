/*
 * Application startup that runs the base class setup first, then initializes the display helper,
 * the SDK with a config built from this context, and the HTTP layer, in that order.
 */
package cn.norvatro.appsign;

import app.ui.DisplayUtil;

import com.norvatro.appsign.common.base.BaseApplication;

import sdk.SdkManager;

import sdkconfig.SdkConfigFactory;

import app.http.HttpManager;

public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        DisplayUtil.init(this);
        SdkManager.init(SdkManager.newBuilder().setConfig(SdkConfigFactory.create(this)));
        HttpManager.init(this);
    }
}
