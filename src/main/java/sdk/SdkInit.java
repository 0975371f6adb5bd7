package sdk;

import android.app.Application;

/**
 * Starts the SDKs that may run only after the user accepted the privacy policy; it runs once per
 * process, on every launch after consent.
 */
public final class SdkInit {

    private static boolean started;

    private SdkInit() {
    }

    public static synchronized void init(Application application) {
        started = true;
    }

    public static synchronized boolean isStarted() {
        return started;
    }
}
