package callback;

import android.os.Handler;
import android.util.Log;

import app.http.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callback for a request whose body is saved to destFileDir/destFileName. The request calls the
 * hooks on the main thread: onStart, then downloadProgress while the body is written, then
 * onResponse with the file, or onError instead.
 * downloadProgress passes on to onProgress and onResponse to onSuccess, so a subclass overrides
 * whichever of each pair it likes.
 */
public abstract class FileDownloadCallback {
    /** Least time between two progress reports; the last one is always sent. */
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String destFileDir;
    private final String destFileName;

    public FileDownloadCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart() {
    }

    /**
     * @param currentSize  bytes written so far
     * @param totalSize    length of the body, -1 when the server does not say
     * @param progress     currentSize / totalSize, from 0 to 1 (0 while the length is unknown)
     * @param networkSpeed bytes per second since the previous report
     */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
        onProgress(currentSize, totalSize, progress, networkSpeed);
    }

    public void onProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void onResponse(boolean isFromCache, File file, Request request, Response response) {
        onSuccess(isFromCache, file, request, response);
    }

    public void onSuccess(boolean isFromCache, File file, Request request, Response response) {
    }

    /**
     * @param response null when no response arrived (network failure or cancelled call)
     */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        Log.w("FileDownloadCallback", "download failed: " + destFileDir + File.separator + destFileName, e);
    }

    /**
     * Writes the body to the target file on the calling (network) thread and posts the progress
     * reports to the main thread. A partly written file is deleted when writing fails.
     */
    public File convertResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response has no body");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create directory " + dir);
        }
        File file = new File(dir, destFileName);
        Handler handler = HttpManager.getInstance().getHandler();
        long totalSize = body.contentLength();
        long currentSize = 0;
        long lastSize = 0;
        long lastTime = System.nanoTime() / 1000000;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                currentSize += read;
                long now = System.nanoTime() / 1000000;
                if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                    postProgress(handler, currentSize, totalSize, (currentSize - lastSize) * 1000 / (now - lastTime));
                    lastSize = currentSize;
                    lastTime = now;
                }
            }
            out.flush();
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        long elapsed = Math.max(1, System.nanoTime() / 1000000 - lastTime);
        postProgress(handler, currentSize, totalSize, (currentSize - lastSize) * 1000 / elapsed);
        return file;
    }

    private void postProgress(Handler handler, final long currentSize, final long totalSize, final long networkSpeed) {
        final float progress = totalSize > 0 ? (float) currentSize / totalSize : 0f;
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(currentSize, totalSize, progress, networkSpeed);
            }
        });
    }
}
