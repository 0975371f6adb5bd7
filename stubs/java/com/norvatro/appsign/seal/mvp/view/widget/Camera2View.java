/* Stand-in for the device camera preview of the seal camera screen (a camera is a device): it shows
 * nothing and, when a picture is taken, hands back the picture a test gave it (setNextPicture). */
package com.norvatro.appsign.seal.mvp.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Camera2View extends View {

    public interface TakePictureSuccessListener {
        void onSuccess(String imagePath);
    }

    private static String nextPicture;
    private TakePictureSuccessListener listener;
    private boolean open;

    public Camera2View(Context context) {
        super(context);
    }

    public Camera2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The path of the picture the next takePicture hands back (a test plays the camera). */
    public static void setNextPicture(String path) {
        nextPicture = path;
    }

    public void setOnTakePictureSuccessListener(TakePictureSuccessListener listener) {
        this.listener = listener;
    }

    public void openCamera(Activity activity) {
        open = true;
    }

    public void closeCamera() {
        open = false;
    }

    /** Hands back the picture set for it; with none set, or the camera closed, no picture comes. */
    public void takePicture() {
        String path = nextPicture;
        if (!open || path == null || listener == null) {
            return;
        }
        nextPicture = null;
        post(() -> listener.onSuccess(path));
    }
}
