/*
 * SurfaceView that opens the default camera when its surface is created, configures and starts a
 * preview on it, rebuilds that preview when the surface changes, and releases the camera when the
 * surface is destroyed. The camera field links these callbacks: it is null whenever opening fails,
 * after release, or after both preview attempts fail, and every later callback checks it first.
 * Preview and picture sizes use the largest supported 16:9 size, or 1920x1080 when none matches.
 * If the first configuration throws, a second attempt sets only orientation and rotation before
 * starting the preview.
 */
package com.norvatro.appsign.seal.mvp.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * 相机的预览
 */
public class CustomCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static String TAG = CustomCameraPreview.class.getName();
    
    /**
     * Static, so it is shared by every instance. It is set to true at the start of each preview
     * attempt, whether or not that attempt succeeds, and nothing in this class resets it.
     */
    public static boolean previewStarted = false;

    /**
     * Owned by this view: assigned in surfaceCreated and set back to null in releaseCamera or
     * after a failed retry.
     */
    private Camera camera;

    public CustomCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupHolder();
    }

    /**
     * Keeps sizes whose width/height ratio, as a float, equals 16/9f, and returns the widest of
     * them. For example, 1280x720 and 1920x1080 both match and 1920x1080 wins, while 1440x1080
     * (4:3) is skipped. Returns null for an empty list or when nothing matches.
     */
    public static Camera.Size selectLargest16x9Size(List<Camera.Size> choices) {
        Camera.Size result = null;
        for (Camera.Size size : choices) {
            if (size.width / (float) size.height == (16 / 9f)) {
                if (result == null || size.width > result.width) {
                    result = size;
                }
            }
        }
        return result;
    }

    public CustomCameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupHolder();
    }

    /**
     * 开启surface
     */
    private void setupHolder() {
        // Registering this view as the callback is what drives the whole camera lifecycle through
        // surfaceCreated, surfaceChanged and surfaceDestroyed.
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        // Legacy surface type that older platform versions require for camera preview surfaces.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * 开启相机
     */
    public static Camera openCamera() {
        Camera camera = null;
        try {
            // Camera.open() opens the first back-facing camera, or returns null if there is none.
            // Any exception, for example when the camera is busy, is swallowed, so callers only
            // ever see null.
            camera = Camera.open();
        } catch (Exception e) {
        }
        return camera;
    }

    /**
     * 释放camera资源
     */
    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is cleared so that
            // surfaceChanged and triggerAutoFocus skip the camera afterwards.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startCameraPreview(SurfaceHolder holder) {
        previewStarted = true;
        try {
            // The preview display must be attached before startPreview is called.
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            // In portrait the preview is turned 90 degrees, but on this first attempt the picture
            // rotation is left unchanged. In landscape both are set to 0.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                camera.setDisplayOrientation(90);
            } else {
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            Camera.Size size = CustomCameraPreview.selectLargest16x9Size(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                parameters.setPictureSize(size.width, size.height);
            } else {
                // Fallback when no 16:9 size exists. If the camera rejects it, setParameters
                // throws and the retry path below runs.
                parameters.setPreviewSize(1920, 1080);
                parameters.setPictureSize(1920, 1080);
            }
            camera.setParameters(parameters);
            camera.startPreview();
            triggerAutoFocus();
        } catch (Exception e) {
            // 重试一次
            try {
                // The retry sets orientation and rotation only, including a picture rotation of 90
                // in portrait, and keeps whatever sizes the camera already has.
                Camera.Parameters parameters = camera.getParameters();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                    parameters.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    parameters.setRotation(0);
                }
                camera.setParameters(parameters);
                camera.startPreview();
                triggerAutoFocus();
            } catch (Exception e1) {
                // Prints the first attempt's exception e, not the retry's e1.
                e.printStackTrace();
                // Released and cleared so focus and surface-change calls treat the camera as absent.
                camera.release();
                this.camera = null;
            }
        }
    }

    /**
     * 调节对焦效果
     */
    public void triggerAutoFocus() {
        // Public, so callers can request a refocus at any time. autoFocus(null) starts a single
        // focus pass with no callback, and any exception is printed and ignored.
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new camera is opened on every surface creation, which pairs with the release in
        // surfaceDestroyed.
        camera = openCamera();
        if (camera != null) {
            startCameraPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Skipped when no camera is held. Otherwise the preview is stopped and fully reconfigured
        // against the resized surface.
        if (camera != null) {
            camera.stopPreview();
            startCameraPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here lets the camera be reopened by this view or another app.
        releaseCamera();
    }
}
