package updatecore;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;

import http.HttpClientImpl;
import listener.UpdateCallback;
import update.HttpClient;

/**
 * Settings shared by every update check: the application, the HTTP client and the listener told
 * about failures. create(context) starts the configuration of one check.
 */
public class UpdateFacade {

    private static final String TAG = "UpdateFacade";
    private static final UpdateFacade INSTANCE = new UpdateFacade();

    private Application application;
    private HttpClient httpClient;
    private UpdateCallback updateCallback;
    private boolean debug;

    private UpdateFacade() {
    }

    public static UpdateFacade getInstance() {
        return INSTANCE;
    }

    public static UpdateManager.Builder create(Context context) {
        return new UpdateManager.Builder(context);
    }

    /**
     * With debug on, each step of a check and each failure is written to the log.
     */
    public UpdateFacade setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public UpdateFacade setHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * The listener for failures of the next checks; it replaces the one set before.
     */
    public void setUpdateCallback(UpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    /**
     * The application given to init, or null before init.
     */
    public Context getContext() {
        return application;
    }

    /**
     * The client set with setHttpClient; without one, an OkHttp client for the given context's
     * application is made and kept.
     */
    HttpClient getHttpClient(Context context) {
        if (httpClient == null) {
            Application app = application != null ? application : (Application) context.getApplicationContext();
            httpClient = new HttpClientImpl(app);
        }
        return httpClient;
    }

    void onUpdateError(UpdateError error) {
        log("update failed: " + error);
        if (updateCallback != null) {
            updateCallback.onFailure(error);
        }
    }

    void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
