package picker;

import android.content.Context;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Lets the user pick one image from the device's gallery (the system picker for image/*). The
 * picked image is copied into the app's cache, and the listener gets its path; a cancelled pick
 * gets an empty list.
 */
public final class ImagePicker {

    public interface OnPickListener {
        void onPicked(List<String> paths);
    }

    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private ImagePicker() {
    }

    /**
     * context must be the activity on screen.
     */
    public static void pickImage(Context context, OnPickListener listener) {
        if (!(context instanceof ComponentActivity)) {
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("image_picker_" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.GetContent(), uri -> {
                    launcher[0].unregister();
                    String path = uri == null ? null : copyToCache(activity, uri);
                    listener.onPicked(path == null ? Collections.emptyList() : Collections.singletonList(path));
                });
        launcher[0].launch("image/*");
    }

    public static void selectImage(Context context, OnPickListener listener) {
        pickImage(context, listener);
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
