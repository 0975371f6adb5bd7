package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import storage.CacheDirProvider;

/**
 * Saving, compressing and locating the app's image and package files.
 */
public final class MediaFileUtil {

    private MediaFileUtil() {
    }

    public static String getExternalCachePath(Context context) {
        return CacheDirProvider.getInstance().getExternalCachePath(context);
    }

    /**
     * The folder that downloaded mini-program packages (.wgt) are kept in.
     */
    public static String getWgtDirPath(Context context) {
        File dir = new File(getExternalCachePath(context), "wgt");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Saves the bitmap as a PNG named after the current time in dir; returns its path, or null.
     */
    public static String saveBitmapWithTimestamp(Bitmap bitmap, String dir) {
        return save(bitmap, new File(dir, System.currentTimeMillis() + ".png"), Bitmap.CompressFormat.PNG);
    }

    /**
     * Saves the bitmap under name in the app's pictures folder; returns its path, or null.
     */
    public static String saveBitmapToPictures(Context context, String name, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return save(bitmap, new File(dir != null ? dir : context.getFilesDir(), name), Bitmap.CompressFormat.PNG);
    }

    /**
     * Writes srcPath to destPath as a JPEG of at most maxKb kilobytes, lowering the quality step by
     * step; false when the source cannot be read or written.
     */
    public static boolean compressImageToFile(String srcPath, int maxKb, String destPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return false;
        }
        File dest = new File(destPath);
        for (int quality = 90; quality >= 10; quality -= 10) {
            if (save(bitmap, dest, Bitmap.CompressFormat.JPEG, quality) == null) {
                return false;
            }
            if (dest.length() <= maxKb * 1024L) {
                break;
            }
        }
        return true;
    }

    public static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }

    private static String save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return save(bitmap, file, format, 100);
    }

    private static String save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return null;
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
