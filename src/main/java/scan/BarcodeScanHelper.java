/*
 * Runs a one-shot barcode scan on a Bitmap. It wraps the bitmap as an unrotated ScanImage, gets a
 * scanner limited to the requested formats, processes the image and reports to an optional
 * callback. A non-empty result list calls onSuccess, while an empty or null list or a failed task
 * calls onFailure.
 */
package scan;

import android.graphics.Bitmap;

import barcode.Barcode;
import barcode.BarcodeScannerOptions;
import barcode.BarcodeScanning;

import image.ScanImage;

import listener.ScanListeners;

import tasks.ResultTask;

import java.util.List;

public class BarcodeScanHelper {

    public static ScanImage fromBitmap(Bitmap bitmap) {
        return fromBitmapWithRotation(bitmap, 0);
    }

    public static ScanImage fromBitmapWithRotation(Bitmap bitmap, int rotation) {
        return ScanImage.fromBitmap(bitmap, rotation);
    }

    public static ResultTask<List<Barcode>> scanBitmap(Bitmap bitmap, ScanListeners.Callback<List<Barcode>> listener,
                                                       int format, int... formats) {


        // The task is returned as well, so callers may add their own listeners besides the
        // callback.
        return BarcodeScanning
                .getClientWithOptions(new BarcodeScannerOptions.Builder().setBarcodeFormats(format, formats).build())
                .process(fromBitmap(bitmap))
                .addSuccessListener(list -> notifyResult(listener, list))
                .addFailureListener(e -> notifyError(listener, e));
    }

    private static void notifyResult(ScanListeners.Callback listener, List list) {
        if (listener != null) {
            if (list == null || list.isEmpty()) {
                listener.onFailure();
            } else {
                listener.onSuccess(list);
            }
        }
    }

    private static void notifyError(ScanListeners.Callback listener, Exception e) {
        if (listener != null) {
            // The exception is not forwarded; the callback only learns that the scan failed.
            listener.onFailure();
        }
    }
}
