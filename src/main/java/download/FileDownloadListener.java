package download;

import java.io.File;

/**
 * Listener for the app-update download: start, progress, the finished file, or the failure.
 */
public interface FileDownloadListener {

    void onStart();

    /**
     * @param progress fraction from 0 to 1
     * @param total    size of the download in bytes
     */
    void onProgress(float progress, long total);

    /**
     * @return true when the downloaded file should be installed by the update flow, false when the
     * listener has handled it itself
     */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
