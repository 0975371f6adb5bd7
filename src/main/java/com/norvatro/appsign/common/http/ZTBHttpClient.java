/*
 * Builds one shared Retrofit-based client. Its base URL, timeout, logging and token header come
 * from the overrides below, which the base class's init() reads during construction. API proxies
 * are created on first request and cached per interface, so repeated getApiService calls for the
 * same interface return the same object.
 */
package com.norvatro.appsign.common.http;

import android.text.TextUtils;

import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.http.BaseHttpClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.logging.LogManager;
import app.storage.PrefsUtil;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The app's Retrofit client for its one REST backend. It hands out the API interfaces and sends
 * the logged-in user's token with every request.
 */
public class ZTBHttpClient extends BaseHttpClient {

    /**
     * The backend's base URL is read here and nowhere else: the system property
     * "appsign.baseUrl" overrides the default.
     */
    public static final String BASE_URL_PROPERTY = "appsign.baseUrl";
    private static final String DEFAULT_BASE_URL = "https://api.example/";
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * The field is volatile so that the double-checked locking in getInstance never hands out a
     * reference to a half-built client.
     */
    private static volatile ZTBHttpClient instance;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * init() runs inside the constructor, so the overridden getters are called before getInstance
     * has published the instance.
     */
    private ZTBHttpClient() {
        init();
    }

    public static ZTBHttpClient getInstance() {
        if (instance == null) {
            synchronized (ZTBHttpClient.class) {
                if (instance == null) {
                    instance = new ZTBHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * The cache is checked and then filled without a lock, so concurrent first calls for one
     * interface may each call create; the map keeps whichever proxy is put last.
     */
    @SuppressWarnings("unchecked")
    public <T> T getApiService(Class<T> service) {
        Object api = services.get(service);
        if (api == null) {
            api = mRetrofit.create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    @Override
    protected String getBaseUrl() {
        // The property is read on every call; when it is unset, the built-in default URL is used.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    @Override
    public int getHttpTimeout() {
        // The value is in seconds, not milliseconds.
        return TIMEOUT_SECONDS;
    }

    @Override
    public void onHttpLog(String log) {
        LogManager.logDebug(log);
    }

    @Override
    public Interceptor getTokenHeaderInterceptor() {
        // The token is read from preferences on every request, so a login or logout affects the
        // very next call. When no token is stored, the request goes out unchanged. header()
        // replaces any existing header of the same name.
        return chain -> {
            String token = PrefsUtil.getString(BaseApplication.getContext(), "sp_user_token");
            Request request = chain.request();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Blade-Auth", "bearer " + token).build();
            }
            return chain.proceed(request);
        };
    }
}
