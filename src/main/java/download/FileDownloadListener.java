package download;

import callback.UpdateCallback;

/**
 * Listener for the update APK download, set on an update check or passed to
 * UpdateController.onUpdate.
 */
public interface FileDownloadListener extends UpdateCallback {
}
