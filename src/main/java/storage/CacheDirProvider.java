package storage;

import android.content.Context;

import java.io.File;

/**
 * The app's cache and download folders, as paths ending in '/'.
 */
public final class CacheDirProvider {

    private static final CacheDirProvider INSTANCE = new CacheDirProvider();

    private CacheDirProvider() {
    }

    public static CacheDirProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The external cache folder, or the internal one when no external storage is mounted.
     */
    public String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return path(dir != null ? dir : context.getCacheDir());
    }

    public String getCacheDirPath(Context context) {
        return path(context.getCacheDir());
    }

    public String getCachePath(Context context) {
        return getExternalCachePath(context);
    }

    public String getCacheDir(Context context) {
        return getExternalCachePath(context);
    }

    public String getDownloadDir(Context context) {
        File dir = new File(getExternalCachePath(context), "download");
        dir.mkdirs();
        return path(dir);
    }

    private static String path(File dir) {
        return dir.getAbsolutePath() + File.separator;
    }
}
