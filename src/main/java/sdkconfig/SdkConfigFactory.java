/*
 * Reads the app's debuggable flag and wraps it with the context into SdkManager.Config.
 */
package sdkconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import sdk.SdkManager;

/**
 * Builds the SDK configuration from the running app.
 */
public final class SdkConfigFactory {

    private SdkConfigFactory() {
    }

    public static SdkManager.Config create(Context context) {
        // FLAG_DEBUGGABLE is set when the manifest marks the app debuggable.
        boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return new SdkManager.Config(context, debug);
    }
}
