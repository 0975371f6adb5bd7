package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Bitmap helpers: decoding the Base64 pictures the server sends (captcha images) and checking a
 * picture for transparency (seal images).
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * The picture in a Base64 string, with or without a "data:image/...;base64," prefix; null when
     * the string is empty or not a picture.
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Whether any pixel of the picture is not fully opaque.
     */
    public static boolean hasTransparentPixels(Bitmap bitmap) {
        if (bitmap == null || !bitmap.hasAlpha()) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int pixel : row) {
                if (Color.alpha(pixel) < 255) {
                    return true;
                }
            }
        }
        return false;
    }
}
