/*
 * Checks that a downloaded APK exists and passes UpdateUtils.isFileValid, then opens it in the
 * system package installer with an ACTION_VIEW intent. Each refusal, and each error the handled
 * launch exceptions carry, becomes an INSTALL_FAILED UpdateError sent through UpdateFacade rather
 * than a thrown exception.
 */
package updatecore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;

import updateutil.UpdateUtils;

/**
 * Hands a downloaded APK to the system installer. From Android 7 the file is shared through the
 * app's FileProvider (authority "&lt;package&gt;.provider", paths in res/xml/update_file_paths.xml).
 * A missing or corrupt file, or no installer, is reported to UpdateFacade's listener.
 */
public class ApkInstaller {

    public static void install(Context context, File apk, DownloadEntity downloadEntity) {
        if (apk == null || !apk.isFile()) {
            UpdateFacade.getInstance().onUpdateError(new UpdateError(UpdateManager.INSTALL_FAILED, "APK missing: " + apk));
            return;
        }
        if (!UpdateUtils.isFileValid(apk, downloadEntity)) {
            // The file failing the MD5 check is deleted before the error goes out, so it is not
            // left in the cache folder.
            apk.delete();
            UpdateFacade.getInstance().onUpdateError(new UpdateError(UpdateManager.INSTALL_FAILED, "APK does not match its MD5: " + apk));
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths; the catch below reports that as INSTALL_FAILED.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
                // The installer is granted read access to this one URI only.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            UpdateFacade.getInstance().log("installing " + apk);
            context.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            UpdateFacade.getInstance().onUpdateError(new UpdateError(UpdateManager.INSTALL_FAILED, String.valueOf(e.getMessage()), e));
        }
    }
}
