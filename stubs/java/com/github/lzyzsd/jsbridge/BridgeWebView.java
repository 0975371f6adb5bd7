/* Stand-in for the not-served JsBridge library (com.github.lzyzsd.jsbridge): only the members this app calls. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A WebView that talks with its page. The page calls the app's JavascriptInterface methods with a
 * callback id; the app answers with {@link #sendResponse}, which hands
 * {"responseId": id, "responseData": data} to the page's
 * WebViewJavascriptBridge._handleMessageFromNative. Calls from the app into the page
 * ({@link #callHandler}) wait in {@link #getCallbacks()} until the page answers through
 * {@link BaseJavascriptInterface#response}.
 */
public class BridgeWebView extends WebView {
    public static final String JS_HANDLE_MESSAGE_FROM_NATIVE = "WebViewJavascriptBridge._handleMessageFromNative";

    private final Map<String, OnBridgeCallback> callbacks = new ConcurrentHashMap<>();
    private final AtomicLong nextCallbackId = new AtomicLong();
    private Gson gson = new Gson();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The app's calls into the page that wait for an answer, by callback id. */
    public Map<String, OnBridgeCallback> getCallbacks() {
        return callbacks;
    }

    /** The Gson that turns answers that are not text into JSON. */
    public void setGson(Gson gson) {
        if (gson != null) {
            this.gson = gson;
        }
    }

    /** Answers the page's call callbackId with data (text as it is, anything else as JSON). */
    public void sendResponse(Object data, String callbackId) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", data instanceof String ? data : gson.toJson(data));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        dispatchToPage(message);
    }

    /** Calls the page's handler; its answer goes to callback (may be null). */
    public void callHandler(String handlerName, Object data, OnBridgeCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data instanceof String ? data : gson.toJson(data));
            if (callback != null) {
                String callbackId = "JAVA_CB_" + nextCallbackId.incrementAndGet() + "_" + System.currentTimeMillis();
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        dispatchToPage(message);
    }

    private void dispatchToPage(JSONObject message) {
        final String script = JS_HANDLE_MESSAGE_FROM_NATIVE + "(" + JSONObject.quote(message.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * The object the app exposes to the page with addJavascriptInterface. The page answers the
     * app's calls through {@link #response}; {@link #send} takes a message the page sends without
     * naming a method.
     */
    public abstract static class BaseJavascriptInterface {
        private final Map<String, OnBridgeCallback> callbacks;

        public BaseJavascriptInterface(Map<String, OnBridgeCallback> callbacks) {
            this.callbacks = callbacks;
        }

        public abstract String send(String data);

        /** The page's answer to the app's call responseId. */
        @JavascriptInterface
        public void response(String data, String responseId) {
            if (responseId == null || callbacks == null) {
                return;
            }
            OnBridgeCallback callback = callbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(data);
            }
        }

        /** Drops the calls still waiting for the page. */
        public void release() {
            if (callbacks != null) {
                callbacks.clear();
            }
        }
    }
}
