/*
 * Holds process-wide HTTP setup in a lazily created singleton. The singleton owns an
 * OkHttpClient.Builder, configured with a hostname verifier that defers to the platform default,
 * and a main-thread Handler. init must run first with the Application so that getContext can
 * return it. get and post are static shortcuts that create request objects for a URL. cancelTag
 * walks the dispatcher's queued calls and then its running calls, and cancels those whose request
 * tag equals the given one.
 */
package app.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;

import cookie.CookieStoreImpl;
import request.GetRequest;
import request.PostRequest;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpManager {
    private static Application application;        //全局Application
    private static volatile HttpManager instance;     //单例
    private       HttpHeaders  headers;      //全局的请求头信息
    private       HttpParams   params;       //全局的请求参数
    private       OkHttpClient.Builder        builder;        //ok请求的客户端
    private       Handler      handler;        //用于在主线程执行的调度器
    private       long         cacheTime = -1; //缓存时间
    private       CacheMode    cacheMode;      //缓存模式
    private       CookieStoreImpl cookieStore;     //管理Cookie

    private HttpManager() {
        builder = new OkHttpClient.Builder();
            // Hostname checks go to HttpsURLConnection's default verifier, so hosts are matched
            // the same way the platform matches them.
            builder.hostnameVerifier(new DefaultHostnameVerifier());
        // Bound to the main looper, so work posted through getHandler runs on the UI thread
        // whatever thread posts it.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 必须在全局Application先调用
     */
    public static void init(Application app) {
        application = app;
    }

    /**
     * 获取全局上下文
     */
    public static Context getContext() {
        if (application == null) throw new IllegalStateException("请先在全局Application中调用 OkHttpUtils.init() 初始化！");
        return application;
    }

    public static HttpManager getInstance() {
        // Double-checked locking: the volatile field ensures a reader sees a fully constructed
        // instance, and the inner check stops two threads that both saw null from creating two
        // instances.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * get请求
     */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /**
     * post请求
     */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * 根据Tag取消请求
     */
    public void cancelTag(Object tag) {
        // Calls are cancelled in two passes, queued ones first and then running ones. tag.equals
        // is called on the argument, so a null tag throws NullPointerException, and untagged calls
        // never match.
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public OkHttpClient getOkHttpClient() {
        // Builds a new client on every call; the clients share the builder's dispatcher, which is
        // where cancelTag finds their calls.
        return builder.build();
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public HttpParams getParams() {
        return params;
    }

    public CookieStoreImpl getCookieStore() {
        return cookieStore;
    }

    public Handler getHandler() {
        return handler;
    }

    public class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    }
}
