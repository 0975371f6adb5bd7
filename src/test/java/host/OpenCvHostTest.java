package host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Config;

import testing.AppTest;

/**
 * OpenCV on the host: the library loads (here in a sandbox of its own, as a test class with a
 * configuration of its own gets, beside the one the other tests share), and a bitmap goes into a
 * Mat and back as OpenCV's Android utils lay it out.
 */
@Config(instrumentedPackages = "host.own.sandbox")
public class OpenCvHostTest extends AppTest {

    @Test
    public void bitmapToMatAndBack() {
        assertTrue(OpenCVLoader.initDebug());
        Bitmap bitmap = Bitmap.createBitmap(new int[]{Color.RED, Color.GREEN, Color.BLUE,
                Color.WHITE, Color.BLACK, Color.argb(128, 255, 255, 255)}, 3, 2, Bitmap.Config.ARGB_8888);
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba, true);
        assertEquals(CvType.CV_8UC4, rgba.type());
        assertEquals(2, rgba.rows());
        assertEquals(3, rgba.cols());
        byte[] row = new byte[12];
        rgba.get(0, 0, row);
        assertArrayEquals(new byte[]{-1, 0, 0, -1, 0, -1, 0, -1, 0, 0, -1, -1}, row);
        rgba.get(1, 0, row);
        assertArrayEquals(new byte[]{-1, -1, -1, -1, 0, 0, 0, -1, -1, -1, -1, -128}, row);

        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
        Bitmap back = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(gray, back);
        assertEquals(Color.rgb(76, 76, 76), back.getPixel(0, 0));
        assertEquals(Color.WHITE, back.getPixel(0, 1));
        assertEquals(Color.BLACK, back.getPixel(1, 1));
        rgba.release();
        gray.release();
    }
}
