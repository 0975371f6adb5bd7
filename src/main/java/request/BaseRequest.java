package request;

import android.os.Handler;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;

import app.http.HttpManager;
import callback.FileDownloadCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP request built up by chained calls and run by execute. It starts with HttpManager's
 * global headers, params and cache mode; the subclass decides the method and where the params go.
 * Every callback hook runs on the main thread through HttpManager's handler.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
        HttpManager manager = HttpManager.getInstance();
        headers.put(manager.getHeaders());
        params.put(manager.getParams());
        cacheMode = manager.getCacheMode();
    }

    /**
     * HttpManager.cancelTag(tag) cancels every call made with an equal tag.
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R header(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /**
     * Method, url and body of the OkHttp request; headers, tag and cache control are added by
     * generateRequest.
     */
    protected abstract Request.Builder newRequestBuilder();

    protected Request generateRequest() {
        Request.Builder builder = newRequestBuilder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (cacheMode == CacheMode.NO_CACHE) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        return builder.tag(tag).build();
    }

    /**
     * Runs the call asynchronously. onStart comes first; then either onResponse with the saved
     * file (after the progress reports) or onError with the failure, which includes an HTTP status
     * outside 2xx and a call cancelled by tag.
     */
    public void execute(final FileDownloadCallback callback) {
        final Handler handler = HttpManager.getInstance().getHandler();
        final Request request = generateRequest();
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        HttpManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                postError(handler, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final File file = callback.convertResponse(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(false, file, request, response);
                        }
                    });
                } catch (Exception e) {
                    postError(handler, callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(Handler handler, final FileDownloadCallback callback, final Call call,
                                  final Response response, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(false, call, response, e);
            }
        });
    }
}
