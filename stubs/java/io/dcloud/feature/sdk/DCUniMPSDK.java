/* Stand-in for the not-served DCloud uni-MP SDK (io.dcloud): only the members this app calls. */
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtontCallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleMenuButtontCallBack;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

/**
 * The mini-program runtime, without the JavaScript engine. Released packages (.wgt, a zip with a
 * manifest.json) are unpacked under the run path, {@code <files dir>/unimp/apps/<appId>/www}.
 * Opening a released app records it and returns its IUniMP; nothing is rendered. The user's taps
 * on the capsule buttons and the events a mini program sends are fired by tests through the
 * public fire* methods, which call the callbacks the app registered.
 */
public class DCUniMPSDK {
    public static final int RELEASE_OK = 1;
    public static final int RELEASE_FAILED = -1;

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private volatile File runRoot;
    private volatile Context appContext;
    private volatile IDCUniMPOnCapsuleMenuButtontCallBack menuButtonCallBack;
    private volatile IDCUniMPOnCapsuleCloseButtontCallBack closeButtonCallBack;
    private volatile IOnUniMPEventCallBack eventCallBack;
    private volatile IUniMPOnCloseCallBack closeCallBack;
    private final Map<String, UniMP> opened = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Intent> taskIntents = Collections.synchronizedList(new ArrayList<>());

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /** Uses another folder as the root of the run paths (one sub-folder per app id). */
    public void setRunPath(File root) {
        runRoot = root;
    }

    /** The folder the app's package is released to, or null while no run root is known. */
    public File getAppBasePath(String appId) {
        File root = root(null);
        return root == null ? null : new File(new File(root, appId), "www");
    }

    /**
     * Unpacks the .wgt at wgtPath into the app's run path, replacing an earlier release, then
     * calls back with 1 and the run path, or with -1 and the reason.
     */
    public void releaseWgtToRunPathFromePath(String appId, String wgtPath, ICallBack callBack) {
        Object result;
        int code;
        try {
            File wgt = new File(wgtPath);
            if (appId == null || appId.isEmpty() || !wgt.isFile()) {
                throw new IOException("no package at " + wgtPath);
            }
            File www = new File(new File(root(wgt), appId), "www");
            deleteTree(www);
            if (!www.mkdirs() && !www.isDirectory()) {
                throw new IOException("cannot create " + www);
            }
            if (!unzip(wgt, www)) {
                // Not a zip: the package file itself is what gets run.
                copy(new FileInputStream(wgt), new File(www, wgt.getName()));
            }
            code = RELEASE_OK;
            result = www.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            code = RELEASE_FAILED;
            result = e.getMessage();
        }
        if (callBack != null) {
            callBack.onCallBack(code, result);
        }
    }

    public boolean isExistsApp(String appId) {
        File www = getAppBasePath(appId);
        String[] files = www == null ? null : www.list();
        return files != null && files.length > 0;
    }

    /** {"name": ..., "code": ...} from the version in the released manifest.json, or null. */
    public JSONObject getAppVersionInfo(String appId) {
        File www = getAppBasePath(appId);
        if (www == null) {
            return null;
        }
        File manifest = new File(www, "manifest.json");
        if (!manifest.isFile()) {
            return null;
        }
        try {
            JSONObject version = new JSONObject(read(manifest)).optJSONObject("version");
            if (version == null) {
                return null;
            }
            JSONObject info = new JSONObject();
            info.put("name", version.optString("name"));
            info.put("code", version.optString("code"));
            return info;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Opens a released mini program; fails when the app has not been released. */
    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (!isExistsApp(appId)) {
            throw new IllegalStateException("mini program " + appId + " is not released");
        }
        UniMP uniMP = new UniMP(appId, configuration == null ? new UniMPOpenConfiguration() : configuration);
        opened.put(appId, uniMP);
        return uniMP;
    }

    /** Starts an activity of the host app on top of the mini program (in its task). */
    public void startActivityForUniMPTask(String appId, Intent intent) {
        taskIntents.add(intent);
        Context context = currentApplication() != null ? currentApplication() : appContext;
        if (context != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void setCapsuleMenuButtonClickCallBack(IDCUniMPOnCapsuleMenuButtontCallBack callBack) {
        menuButtonCallBack = callBack;
    }

    public void setCapsuleCloseButtonClickCallBack(IDCUniMPOnCapsuleCloseButtontCallBack callBack) {
        closeButtonCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    // ---- what the user or a mini program does, fired by tests ----

    /** The user tapped the capsule's menu button of the app. */
    public void fireCapsuleMenuButtonClicked(String appId) {
        IDCUniMPOnCapsuleMenuButtontCallBack callBack = menuButtonCallBack;
        if (callBack != null) {
            callBack.menuButtonClicked(appId);
        }
    }

    /** The user tapped the capsule's close button of the app. */
    public void fireCapsuleCloseButtonClicked(String appId) {
        IDCUniMPOnCapsuleCloseButtontCallBack callBack = closeButtonCallBack;
        if (callBack != null) {
            callBack.closeButtonClicked(appId);
        }
    }

    /** The mini program sent an event to the host; returns the callback that gets the answers. */
    public DCUniMPJSCallback fireUniMPEvent(String appId, String event, Object data) {
        DCUniMPJSCallback jsCallback = new DCUniMPJSCallback();
        fireUniMPEvent(appId, event, data, jsCallback);
        return jsCallback;
    }

    public void fireUniMPEvent(String appId, String event, Object data, DCUniMPJSCallback jsCallback) {
        IOnUniMPEventCallBack callBack = eventCallBack;
        if (callBack != null) {
            callBack.onUniMPEventReceive(appId, event, data, jsCallback);
        }
    }

    /** The mini program closed itself (as when the user leaves it). */
    public void fireUniMPClosed(String appId) {
        UniMP uniMP = opened.get(appId);
        if (uniMP != null) {
            uniMP.closeUniMP();
        } else {
            notifyClosed(appId);
        }
    }

    // ---- what happened, for tests ----

    /** The last opened instance of the app, running or closed, or null. */
    public UniMP getOpenedUniMP(String appId) {
        return opened.get(appId);
    }

    public List<Intent> getTaskIntents() {
        synchronized (taskIntents) {
            return new ArrayList<>(taskIntents);
        }
    }

    /** Forgets opened apps, started intents, callbacks and the run root (released files stay). */
    public void reset() {
        opened.clear();
        taskIntents.clear();
        menuButtonCallBack = null;
        closeButtonCallBack = null;
        eventCallBack = null;
        closeCallBack = null;
        runRoot = null;
        appContext = null;
    }

    void notifyClosed(String appId) {
        IUniMPOnCloseCallBack callBack = closeCallBack;
        if (callBack != null) {
            callBack.onClose(appId);
        }
    }

    /** The run root; without one set, the app's files dir, else beside the first package released. */
    private File root(File wgt) {
        File root = runRoot;
        if (root != null) {
            return root;
        }
        Context context = currentApplication() != null ? currentApplication() : appContext;
        if (context != null) {
            return new File(context.getFilesDir(), "unimp/apps");
        }
        if (wgt != null) {
            runRoot = new File(wgt.getAbsoluteFile().getParentFile(), "unimp/apps");
        }
        return runRoot;
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    /** Unpacks the zip into dir; false if the file holds no zip entries. */
    private static boolean unzip(File zip, File dir) throws IOException {
        boolean any = false;
        String base = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                any = true;
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(base)) {
                    throw new IOException("entry outside the package: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        pipe(in, os);
                    }
                }
            }
        }
        return any;
    }

    private static void copy(InputStream in, File out) throws IOException {
        try (InputStream is = in; OutputStream os = new FileOutputStream(out)) {
            pipe(is, os);
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static String read(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            pipe(in, out);
        }
        return out.toString("UTF-8");
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** An opened mini program: its configuration and the events the host sent it. */
    public static class UniMP implements IUniMP {
        private final String appId;
        private final UniMPOpenConfiguration configuration;
        private final List<Object[]> sentEvents = Collections.synchronizedList(new ArrayList<>());
        private volatile boolean running = true;

        UniMP(String appId, UniMPOpenConfiguration configuration) {
            this.appId = appId;
            this.configuration = configuration;
        }

        @Override
        public String getAppid() {
            return appId;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public boolean closeUniMP() {
            if (!running) {
                return false;
            }
            running = false;
            INSTANCE.notifyClosed(appId);
            return true;
        }

        @Override
        public boolean sendUniMPEvent(String event, Object data) {
            if (!running) {
                return false;
            }
            sentEvents.add(new Object[]{event, data});
            return true;
        }

        public UniMPOpenConfiguration getConfiguration() {
            return configuration;
        }

        /** The events sent to this mini program, each as {event name, data}. */
        public List<Object[]> getSentEvents() {
            synchronized (sentEvents) {
                return new ArrayList<>(sentEvents);
            }
        }
    }
}
