package updateutil;

import android.content.Context;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import updatecore.UpdateFacade;

/**
 * Where an update's APK is kept, whether it is already there, and the text the prompt shows.
 */
public class UpdateUtils {

    /**
     * The folder downloads go to: "update" in the app's external cache, or in its internal cache
     * when there is no external storage.
     */
    public static File getDownloadDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, "update");
    }

    /**
     * The APK file for this update: "update_&lt;version&gt;.apk" in the entity's cache folder (or in
     * the default folder). Null when neither the folder nor the application is known.
     */
    public static File getApkFile(UpdateEntity updateEntity) {
        String dir = updateEntity.getDownLoadEntity().getCacheDir();
        if (TextUtils.isEmpty(dir)) {
            Context context = UpdateFacade.getInstance().getContext();
            if (context == null) {
                return null;
            }
            dir = getDownloadDir(context).getAbsolutePath();
        }
        String version = updateEntity.getVersionName();
        String name = TextUtils.isEmpty(version) ? "update.apk" : "update_" + version.replaceAll("[^0-9A-Za-z._-]", "_") + ".apk";
        return new File(dir, name);
    }

    /**
     * True when the APK is already saved in full (and matches its MD5, if the entity gives one).
     */
    public static boolean isApkDownloaded(UpdateEntity updateEntity) {
        File apk = getApkFile(updateEntity);
        return apk != null && apk.isFile() && apk.length() > 0 && isFileValid(apk, updateEntity.getDownLoadEntity());
    }

    /**
     * Checks the file against the entity's MD5; without an MD5 any file passes.
     */
    public static boolean isFileValid(File file, DownloadEntity downloadEntity) {
        String md5 = downloadEntity == null ? null : downloadEntity.getMd5();
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return md5.equalsIgnoreCase(hex.toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    /**
     * The prompt's text: the new version, then what changed.
     */
    public static String buildUpdateInfo(Context context, UpdateEntity updateEntity) {
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(updateEntity.getVersionName())) {
            info.append("新版本：").append(updateEntity.getVersionName());
        }
        if (!TextUtils.isEmpty(updateEntity.getUpdateContent())) {
            if (info.length() > 0) {
                info.append("\n\n");
            }
            info.append(updateEntity.getUpdateContent());
        }
        return info.toString();
    }
}
