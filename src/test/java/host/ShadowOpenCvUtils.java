/* Stand-in for the two Android-only natives of OpenCV's org.opencv.android.Utils (nBitmapToMat2 and
 * nMatToBitmap2 in the AAR's libopencv_java4.so, which no desktop build of OpenCV holds): a
 * Robolectric shadow that copies a Bitmap's pixels into a Mat and back as OpenCV's Android utils
 * lay them out. Registered for every test in robolectric.properties (shadows=). The rest of OpenCV
 * runs for real: Debian's libopencv_java460.so, loaded as opencv_java4 (pom.xml, README). */
package host;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A Bitmap's pixel memory is RGBA bytes, premultiplied by alpha when the bitmap is premultiplied.
 * bitmapToMat makes the Mat CV_8UC4 of the bitmap's size holding that memory (un-premultiplied
 * when asked); matToBitmap takes a CV_8UC1, CV_8UC3 or CV_8UC4 Mat of the bitmap's size, turns it
 * into RGBA (premultiplied when asked) and writes it as the bitmap's memory. Bitmaps in
 * ARGB_8888 or RGB_565 only, as on a device; a failed check throws CvException.
 */
@Implements(className = "org.opencv.android.Utils")
public class ShadowOpenCvUtils {

    @Implementation
    protected static void nBitmapToMat2(Bitmap bitmap, long matAddress, boolean unPremultiplyAlpha) {
        checkConfig(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean premultipliedMemory = bitmap.getConfig() == Bitmap.Config.ARGB_8888 && bitmap.isPremultiplied();
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = bitmap.getConfig() == Bitmap.Config.RGB_565 ? 255 : p >>> 24;
            // the memory holds premultiplied values; un-premultiplying gives the colour back
            boolean premultiplied = premultipliedMemory && !unPremultiplyAlpha;
            rgba[i * 4] = (byte) channel(p >> 16, a, premultiplied);
            rgba[i * 4 + 1] = (byte) channel(p >> 8, a, premultiplied);
            rgba[i * 4 + 2] = (byte) channel(p, a, premultiplied);
            rgba[i * 4 + 3] = (byte) a;
        }
        Mat mat = new Borrowed(matAddress);
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    @Implementation
    protected static void nMatToBitmap2(long matAddress, Bitmap bitmap, boolean premultiplyAlpha) {
        checkConfig(bitmap);
        Mat src = new Borrowed(matAddress);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (src.dims() != 2 || src.rows() != height || src.cols() != width) {
            throw new CvException("nMatToBitmap: the Mat (" + src.cols() + "x" + src.rows()
                    + ") is not of the bitmap's size (" + width + "x" + height + ")");
        }
        Mat tmp = new Mat();
        try {
            if (src.type() == CvType.CV_8UC1) {
                Imgproc.cvtColor(src, tmp, Imgproc.COLOR_GRAY2RGBA);
            } else if (src.type() == CvType.CV_8UC3) {
                Imgproc.cvtColor(src, tmp, Imgproc.COLOR_RGB2RGBA);
            } else if (src.type() == CvType.CV_8UC4) {
                if (premultiplyAlpha) {
                    Imgproc.cvtColor(src, tmp, Imgproc.COLOR_RGBA2mRGBA);
                } else {
                    src.copyTo(tmp);
                }
            } else {
                throw new CvException("nMatToBitmap: Mat type " + CvType.typeToString(src.type())
                        + " is none of CV_8UC1, CV_8UC3, CV_8UC4");
            }
            byte[] rgba = new byte[width * height * 4];
            tmp.get(0, 0, rgba);
            boolean rgb565 = bitmap.getConfig() == Bitmap.Config.RGB_565;
            boolean premultipliedMemory = !rgb565 && bitmap.isPremultiplied();
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int a = rgb565 ? 255 : rgba[i * 4 + 3] & 0xff;
                int r = colour(rgba[i * 4] & 0xff, a, premultipliedMemory);
                int g = colour(rgba[i * 4 + 1] & 0xff, a, premultipliedMemory);
                int b = colour(rgba[i * 4 + 2] & 0xff, a, premultipliedMemory);
                if (rgb565) {
                    r &= 0xf8;
                    g &= 0xfc;
                    b &= 0xf8;
                }
                pixels[i] = a << 24 | r << 16 | g << 8 | b;
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } finally {
            tmp.release();
        }
    }

    private static void checkConfig(Bitmap bitmap) {
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 && bitmap.getConfig() != Bitmap.Config.RGB_565) {
            throw new CvException("Utils: bitmap config " + bitmap.getConfig() + " is neither ARGB_8888 nor RGB_565");
        }
    }

    /** One channel of an unpremultiplied ARGB int as the bitmap's memory holds it. */
    private static int channel(int value, int alpha, boolean premultiplied) {
        int c = value & 0xff;
        return premultiplied ? (c * alpha + 127) / 255 : c;
    }

    /** The colour a channel of the bitmap's memory stands for (setPixels takes unpremultiplied colours). */
    private static int colour(int stored, int alpha, boolean premultiplied) {
        if (!premultiplied || alpha == 255) {
            return stored;
        }
        return alpha == 0 ? 0 : Math.min(255, (stored * 255 + alpha / 2) / alpha);
    }

    /** The caller's Mat, seen through its native address: freeing it stays the caller's business. */
    private static final class Borrowed extends Mat {
        Borrowed(long address) {
            super(address);
        }

        @Override
        protected void finalize() {
        }
    }
}
