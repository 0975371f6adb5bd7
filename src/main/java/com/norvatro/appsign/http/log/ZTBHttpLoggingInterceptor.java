/*
 * Writes a trace of each HTTP call through the chain to the given logger, with how much it writes
 * set by the current level. It logs the outgoing request, hands the request on down the chain and
 * times it, then logs the response and returns it unchanged. The level is a single shared field
 * that setLevel can change between calls.
 */
package com.norvatro.appsign.http.log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Hands each request and response to a logger: the request line and status at BASIC, plus the
 * headers at HEADERS, plus the text bodies at BODY.
 */
public class ZTBHttpLoggingInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * Only response bodies are cut to 64 KiB. Request bodies are logged whole.
     */
    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;
    /**
     * It is volatile because setLevel may run on another thread than the one running intercept,
     * which reads the level again on each call.
     */
    private volatile Level level = Level.NONE;

    public ZTBHttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE the call goes straight through and nothing is logged or timed.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        if (level != Level.BASIC) {
            logger.log(request.headers().toString());
        }
        RequestBody body = request.body();
        if (level == Level.BODY && body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        // Timing starts after the request is logged, so the figure covers only proceed. For
        // example, 250,000,000 ns divided by 1,000,000 prints as 250ms.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (level != Level.BASIC) {
            logger.log(response.headers().toString());
        }
        if (level == Level.BODY && response.body() != null && isText(response.body().contentType())) {
            // peekBody copies at most MAX_BODY bytes and leaves the real body unread, so the
            // caller can still consume it.
            logger.log(response.peekBody(MAX_BODY).string());
        }
        return response;
    }

    /**
     * A null type counts as not text. For example, "application/json; charset=utf-8" matches
     * through its subtype, and "image/png" does not.
     */
    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("form-urlencoded"));
    }
}
