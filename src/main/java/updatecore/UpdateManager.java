package updatecore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import download.FileDownloadListener;
import parser.ParseCallback;
import update.HttpClient;
import update.UpdateController;
import update.UpdateParser;
import update.UpdatePrompter;
import updateutil.UpdateUtils;

/**
 * One configured update check: update() posts the params to the URL, the parser turns the reply
 * into an UpdateEntity, and a found update goes to the prompter. The prompt calls onUpdate to
 * download the APK and onCancel when it is closed. Failures go to UpdateFacade's listener with
 * the codes below.
 */
public class UpdateManager implements UpdateController {

    /** The version request failed (no network, no reply, an HTTP error). */
    public static final int CHECK_FAILED = 2001;
    /** The reply holds no newer version (or the parser gave nothing). */
    public static final int CHECK_NO_NEW_VERSION = 2002;
    /** The parser threw. */
    public static final int CHECK_PARSE_FAILED = 2003;
    /** There is no prompter, or it threw. */
    public static final int PROMPT_FAILED = 3000;
    /** The APK download failed, or was refused off Wi-Fi when the check is Wi-Fi only. */
    public static final int DOWNLOAD_FAILED = 4000;
    /** The APK cannot be saved without the storage permission. */
    public static final int DOWNLOAD_PERMISSION_DENIED = 4001;
    /** The downloaded APK could not be handed to the installer. */
    public static final int INSTALL_FAILED = 5000;

    private final Context context;
    private final String url;
    private final Map<String, Object> params;
    private final boolean supportBackgroundUpdate;
    private final boolean wifiOnly;
    private final UpdateParser parser;
    private final UpdatePrompter prompter;
    private final FileDownloadListener downloadListener;

    private boolean checking;
    private String downloadingUrl;

    private UpdateManager(Builder builder) {
        context = builder.context;
        url = builder.url;
        params = new LinkedHashMap<>(builder.params);
        supportBackgroundUpdate = builder.supportBackgroundUpdate;
        wifiOnly = builder.wifiOnly;
        parser = builder.parser;
        prompter = builder.prompter;
        downloadListener = builder.downloadListener;
    }

    /**
     * Starts a check unless one of this manager's checks is still waiting for its reply.
     */
    @Override
    public void update() {
        if (checking) {
            UpdateFacade.getInstance().log("check already running: " + url);
            return;
        }
        onStart();
        checkUpdate();
    }

    @Override
    public void checkUpdate() {
        UpdateFacade.getInstance().log("checking " + url + " " + params);
        getHttpClient().post(url, params, new HttpClient.StringCallback() {
            @Override
            public void onSuccess(String result) {
                onFinish();
                handleResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                onFinish();
                UpdateManager.this.onError(new UpdateError(CHECK_FAILED, String.valueOf(throwable.getMessage()), throwable));
            }
        });
    }

    private void handleResult(String result) {
        try {
            if (isAsyncParser()) {
                parseJson(result, new ParseCallback() {
                    @Override
                    public void onParsed(UpdateEntity updateEntity) {
                        handleEntity(updateEntity);
                    }
                });
            } else {
                handleEntity(parseJson(result));
            }
        } catch (Exception e) {
            onError(new UpdateError(CHECK_PARSE_FAILED, String.valueOf(e.getMessage()), e));
        }
    }

    private void handleEntity(UpdateEntity updateEntity) {
        if (updateEntity == null || !updateEntity.isHasUpdate()) {
            onError(new UpdateError(CHECK_NO_NEW_VERSION, "No new version"));
            return;
        }
        if (TextUtils.isEmpty(updateEntity.getDownLoadEntity().getCacheDir())) {
            updateEntity.getDownLoadEntity().setCacheDir(UpdateUtils.getDownloadDir(context).getAbsolutePath());
        }
        UpdateFacade.getInstance().log("new version " + updateEntity);
        try {
            showPrompt(updateEntity, this);
        } catch (RuntimeException e) {
            onError(new UpdateError(PROMPT_FAILED, String.valueOf(e.getMessage()), e));
        }
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, UpdateController updateController) {
        if (prompter == null) {
            throw new IllegalStateException("No update prompter");
        }
        prompter.showPrompt(updateEntity, updateController, new PromptEntity());
    }

    /**
     * Downloads the entity's APK. Both the given callback and the listener set on the builder
     * hear the progress; if either returns true from onCompleted, the APK goes to the installer.
     */
    @Override
    public void onUpdate(UpdateEntity updateEntity, FileDownloadListener updateCallback) {
        FileDownloadListener callback = new BothCallbacks(updateCallback, downloadListener);
        String apkUrl = updateEntity == null ? null : updateEntity.getDownloadUrl();
        File apk = updateEntity == null ? null : UpdateUtils.getApkFile(updateEntity);
        if (TextUtils.isEmpty(apkUrl) || apk == null) {
            failDownload(callback, new UpdateError(DOWNLOAD_FAILED, "No download address"));
            return;
        }
        if (wifiOnly && !isWifi()) {
            failDownload(callback, new UpdateError(DOWNLOAD_FAILED, "Downloads need Wi-Fi"));
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            failDownload(callback, new UpdateError(DOWNLOAD_PERMISSION_DENIED, "No storage permission"));
            return;
        }
        if (downloadingUrl != null) {
            UpdateFacade.getInstance().log("download already running: " + downloadingUrl);
            return;
        }
        downloadingUrl = apkUrl;
        UpdateFacade.getInstance().log("downloading " + apkUrl + " to " + apk);
        getHttpClient().download(apkUrl, apk.getParent(), apk.getName(), new HttpClient.DownloadCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess2(File result) {
                onComplete();
                if (callback.onCompleted(result)) {
                    ApkInstaller.install(context, result, updateEntity.getDownLoadEntity());
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Throwable throwable) {
                // After onCancel the callbacks still hear the error, but it is not reported as a failure.
                boolean cancelled = !apkUrl.equals(downloadingUrl);
                downloadingUrl = null;
                UpdateError error = new UpdateError(DOWNLOAD_FAILED, String.valueOf(throwable.getMessage()), throwable);
                if (cancelled) {
                    callback.onError(error);
                } else {
                    failDownload(callback, error);
                }
            }
        });
    }

    private void failDownload(FileDownloadListener callback, UpdateError error) {
        callback.onError(error);
        onError(error);
    }

    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The prompt was closed: a running download stops, since updates never run in the background.
     */
    @Override
    public void onCancel() {
        if (downloadingUrl != null && !supportBackgroundUpdate) {
            String running = downloadingUrl;
            downloadingUrl = null;
            getHttpClient().cancel(running);
        }
    }

    /**
     * The version request is about to go out.
     */
    @Override
    public void onStart() {
        checking = true;
    }

    /**
     * The version request has its answer (or failed).
     */
    @Override
    public void onFinish() {
        checking = false;
    }

    /**
     * The APK download has finished.
     */
    @Override
    public void onComplete() {
        downloadingUrl = null;
        UpdateFacade.getInstance().log("download complete");
    }

    @Override
    public void onError(Throwable throwable) {
        UpdateFacade.getInstance().onUpdateError(throwable instanceof UpdateError
                ? (UpdateError) throwable
                : new UpdateError(CHECK_FAILED, String.valueOf(throwable.getMessage()), throwable));
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Stops this manager's requests.
     */
    @Override
    public void recycle() {
        getHttpClient().cancel(url);
        if (downloadingUrl != null) {
            getHttpClient().cancel(downloadingUrl);
            downloadingUrl = null;
        }
        checking = false;
    }

    @Override
    public HttpClient getHttpClient() {
        return UpdateFacade.getInstance().getHttpClient(context);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isAsyncParser() {
        return parser != null && parser.isAsyncParser();
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        if (parser == null) {
            throw new IllegalStateException("No update parser");
        }
        return parser.parseJson(json);
    }

    @Override
    public void parseJson(String json, ParseCallback callback) throws Exception {
        if (parser == null) {
            throw new IllegalStateException("No update parser");
        }
        parser.parseJson(json, callback);
    }

    /**
     * Passes each download event to two callbacks, either of which may be null.
     */
    private static class BothCallbacks implements FileDownloadListener {
        private final FileDownloadListener first;
        private final FileDownloadListener second;

        BothCallbacks(FileDownloadListener first, FileDownloadListener second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void onStart() {
            if (first != null) first.onStart();
            if (second != null) second.onStart();
        }

        @Override
        public void onProgress(float progress, long total) {
            if (first != null) first.onProgress(progress, total);
            if (second != null) second.onProgress(progress, total);
        }

        @Override
        public boolean onCompleted(File file) {
            boolean install = first != null && first.onCompleted(file);
            install |= second != null && second.onCompleted(file);
            return install;
        }

        @Override
        public void onError(Throwable throwable) {
            if (first != null) first.onError(throwable);
            if (second != null) second.onError(throwable);
        }
    }

    /**
     * Collects the settings of one check; create() makes the manager.
     */
    public static class Builder {
        private final Context context;
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private boolean ignoreDefaultParams;
        private boolean supportBackgroundUpdate;
        private boolean wifiOnly;
        private float threshold;
        private UpdateParser parser;
        private UpdatePrompter prompter;
        private FileDownloadListener downloadListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUpdateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Kept for the caller; the facade holds no default params in this app, so a check sends
         * exactly the params given to addParam either way.
         */
        public Builder setIgnoreDefaultParams(boolean ignoreDefaultParams) {
            this.ignoreDefaultParams = ignoreDefaultParams;
            return this;
        }

        /**
         * false: closing the prompt stops the download.
         */
        public Builder setSupportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        /**
         * true: the APK is downloaded only over Wi-Fi.
         */
        public Builder setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        /**
         * Kept for the caller: the prompt's share of the screen. ZTBUpdateDialog sizes itself (80%
         * of the width), so nothing reads it.
         */
        public Builder setThreshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder setUpdateParser(UpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder setUpdatePrompter(UpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder setOnFileDownloadListener(FileDownloadListener downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public UpdateManager create() {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalStateException("No update URL");
            }
            return new UpdateManager(this);
        }
    }
}
