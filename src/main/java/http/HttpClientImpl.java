/*
 * Implements the update checker's HttpClient on one shared OkHttpClient. get puts the params in
 * the query string, post sends them as a form body, and both hand the request to enqueue, which
 * turns OkHttp's two callbacks into onSuccess or onError. download streams the body to disk with
 * progress. Every request carries the caller's URL string as its tag, which is the only link
 * cancel uses to find the calls.
 */
package http;

import android.app.Application;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import update.HttpClient;

/**
 * The update checker's HTTP client on OkHttp. Requests run on OkHttp's threads; every callback is
 * posted to the application's main thread. Each call is tagged with its URL so cancel(url) finds it.
 */
public class HttpClientImpl implements HttpClient {

    private final OkHttpClient client;
    private final Handler mainHandler;

    public HttpClientImpl(Application application) {
        // One client serves every request, so the 20 s connect and 30 s read timeouts apply to all
        // of them.
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Every callback is posted through this handler, so callers may touch views from it.
        mainHandler = new Handler(application.getMainLooper());
    }

    @Override
    public void get(String url, Map<String, Object> params, StringCallback callback) {
        // parse returns null for text that is not an http or https URL; the error is posted rather
        // than thrown, so the caller always hears back through the callback.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            mainHandler.post(() -> callback.onError(new IOException("Bad URL: " + url)));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Values go through String.valueOf, so a null value is sent as the text "null" and
                // a number as its decimal form.
                builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        // The tag is the URL as passed in, without the added query, so cancel(url) must get the
        // same string that was given to get.
        enqueue(new Request.Builder().url(builder.build()).tag(url).build(), callback);
    }

    /**
     * Sends the params as an HTML form (application/x-www-form-urlencoded).
     */
    @Override
    public void post(String url, Map<String, Object> params, StringCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                body.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL; it is
            // reported through onError like any network failure.
            request = new Request.Builder().url(url).post(body.build()).tag(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callback.onError(e));
            return;
        }
        enqueue(request, callback);
    }

    private void enqueue(Request request, StringCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, which releases the connection
                // even when the status is an error.
                try (ResponseBody body = response.body()) {
                    // Statuses outside 200..299 are turned into an IOException, so they end in
                    // onError and never in onSuccess.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + request.url());
                    }
                    // The body is read here on OkHttp's thread and only the finished string is
                    // posted; a missing body counts as an empty string.
                    String result = body == null ? "" : body.string();
                    mainHandler.post(() -> callback.onSuccess(result));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    @Override
    public void cancel(String url) {
        // Both lists are searched because a call may still be waiting in the dispatcher or already
        // running; a cancelled call reaches onFailure, so its caller still gets onError.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Saves the file as path/fileName. The bytes go to a ".tmp" file first, which is renamed when
     * complete, so a file under the final name is always whole. Progress is reported as a fraction
     * each time another whole percent has arrived.
     */
    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).tag(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callback.onError(e));
            return;
        }
        // Posted before enqueue, so onStart always comes before any progress or result for this
        // download.
        mainHandler.post(callback::onStart);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(path);
                File target = new File(dir, fileName);
                File temp = new File(dir, fileName + ".tmp");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " from " + request.url());
                    }
                    // The folder is created only when missing; a failure here ends in onError
                    // before any file is opened.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    // contentLength is -1 when the server sends no length; then no progress is
                    // posted and the length check below is skipped.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // For example, with total 200000, the first 8192-byte read gives
                                // 8192 * 100 / 200000 = 4, so one update goes out, and further
                                // reads post only when the whole percent changes.
                                int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    // A fresh final local is taken because the posted lambda runs
                                    // later, after done has moved on.
                                    float progress = done / (float) total;
                                    mainHandler.post(() -> callback.onProgress(progress, total));
                                }
                            }
                        }
                    }
                    // A stream that ended early would otherwise be saved as complete, since read
                    // returns -1 at any end of stream.
                    if (total > 0 && done != total) {
                        throw new IOException("Download ended after " + done + " of " + total + " bytes");
                    }
                    // && binds tighter than ||: an existing target that cannot be deleted fails at
                    // once; otherwise the rename is tried and its failure fails too.
                    if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                        throw new IOException("Cannot save " + target);
                    }
                    mainHandler.post(() -> callback.onSuccess2(target));
                } catch (IOException e) {
                    // Runs on every IOException, including before the temp file exists, where
                    // delete simply returns false.
                    temp.delete();
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }
}
