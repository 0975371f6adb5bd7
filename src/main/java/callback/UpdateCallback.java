package callback;

import java.io.File;

/**
 * Progress of one APK download started through UpdateController.onUpdate. The calls arrive on the
 * main thread: onStart once, onProgress as bytes come in, then onCompleted or onError.
 */
public interface UpdateCallback {

    void onStart();

    /**
     * @param progress the part downloaded so far, 0 to 1
     * @param total    the size in bytes, or -1 when the server does not say
     */
    void onProgress(float progress, long total);

    /**
     * @return true to hand the file to the installer at once
     */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
