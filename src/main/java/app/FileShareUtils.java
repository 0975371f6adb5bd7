/*
 * Sends an existing file to another app through the system share chooser as a generic binary
 * stream, using a content URI or a file URI depending on SDK level.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public class FileShareUtils {
    public static void shareFile(Context context, String path) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        File file = new File(path);
        // A missing file makes the call return without starting any intent.
        if (file.exists()) {
            share_intent.setType("application/octet-stream");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is AppUtils.getAppPackageName() plus ".provider" and must match the provider declared
                // in the manifest.
                Uri uri = FileProvider.getUriForFile(context,
                        AppUtils.getAppPackageName() + ".provider",
                        file);
                // Read access on the content URI goes to one fixed package by name and, through
                // the flag below, to whichever app the chooser picks.
                context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                share_intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
            }
            share_intent.putExtra(Intent.EXTRA_SUBJECT, "发送文件...");
            share_intent.putExtra(Intent.EXTRA_TEXT, "发送文件...");
            context.startActivity(Intent.createChooser(share_intent, "Share File"));
        }
    }
}
