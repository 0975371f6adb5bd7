/*
 * Builds a Retrofit client whose subclasses supply the base URL, timeout, log sink and
 * token-header interceptor. init() joins the Gson from buildGson() and the OkHttp client from
 * getOkHttpClient() into mRetrofit, so subclasses must call it before issuing requests. Responses
 * can be adapted to RxJava 3 types.
 */
package com.norvatro.appsign.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvatro.appsign.http.log.ZTBHttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import typeadapter.CustomTypeAdapterFactory;
import typeadapter.NumberTypeAdapter;

public abstract class BaseHttpClient {

    /**
     * Assigned here only by init(); null before then.
     */
    protected Retrofit mRetrofit;

    protected abstract String getBaseUrl();

    public abstract int getHttpTimeout();

    public abstract void onHttpLog(String log);

    public abstract Interceptor getTokenHeaderInterceptor();

    /**
     * Registers NumberTypeAdapter for both Integer and int, so boxed and primitive fields parse
     * the same way.
     */
    protected Gson buildGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").registerTypeAdapterFactory(new CustomTypeAdapterFactory())
                .registerTypeAdapter(Integer.class, new NumberTypeAdapter()).registerTypeAdapter(int.class, new NumberTypeAdapter()).create();
    }

    protected OkHttpClient getOkHttpClient() {
        ZTBHttpLoggingInterceptor httpLoggingInterceptor = new ZTBHttpLoggingInterceptor(new ZTBHttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                onHttpLog(message);
            }
        });
        // BODY level sends headers and full bodies to onHttpLog.
        httpLoggingInterceptor.setLevel(ZTBHttpLoggingInterceptor.Level.BODY);

        // every timeout uses getHttpTimeout() in seconds
        return new OkHttpClient.Builder().connectTimeout(getHttpTimeout(), TimeUnit.SECONDS).readTimeout(getHttpTimeout(), TimeUnit.SECONDS)
                .writeTimeout(getHttpTimeout(), TimeUnit.SECONDS).retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor).addInterceptor(getTokenHeaderInterceptor()).build();
    }

    /**
     * Calls the abstract getters, so subclass fields they read must already be set.
     */
    protected void init() {
        mRetrofit = new Retrofit.Builder().baseUrl(getBaseUrl()).addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(buildGson())).client(getOkHttpClient()).build();
    }
}
