/*
 * Transport abstraction for update checks: string requests by GET or POST, cancellation by URL,
 * and file downloads to a path and file name. Each reports through one of the nested callback
 * interfaces.
 */
package update;

import java.io.File;
import java.util.Map;

public interface HttpClient {
    public interface DownloadCallback {
        void onStart();

        void onSuccess2(File result);

        void onProgress(float progress, long total);

        void onError(Throwable throwable);
    }

    public interface StringCallback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }


    void get(String url, Map<String, Object> params, StringCallback callback);

    void post(String url, Map<String, Object> params, StringCallback callback);

    void cancel(String url);

    void download(String url, String path, String fileName, DownloadCallback callback);
}
