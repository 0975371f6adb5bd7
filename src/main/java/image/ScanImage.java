package image;

import android.graphics.Bitmap;

/**
 * An image handed to a barcode scanner: the bitmap and how far (in degrees) it is rotated.
 */
public class ScanImage {

    private final Bitmap bitmap;
    private final int rotation;

    private ScanImage(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public static ScanImage fromBitmap(Bitmap bitmap, int rotation) {
        return new ScanImage(bitmap, rotation);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getRotation() {
        return rotation;
    }
}
