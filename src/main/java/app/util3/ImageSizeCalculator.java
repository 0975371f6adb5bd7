/*
 * Sizes images for decoding and display. computeSampleSize picks an integer subsampling factor
 * from the source size, target size and scale type, then raises it until the result fits the
 * device's maximum texture size. computeScale gives the float factor for fitting or cropping the
 * source into the target. resolveTargetSize derives the target from a view's size, capped by a
 * maximum.
 */
package app.util3;

import android.opengl.GLES10;

import com.nostra13.dcloudimageloader.core.assist.ViewScaleType;

import app.image.view.ImageAware;
import image.loader.ImageSize;

public final class ImageSizeCalculator {

    /**
     * Square limit taken from the GL texture query, never below 2048 per side.
     */
    private static ImageSize maxTextureSize;

    static {
        int[] maxTextureSizeArray = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArray, 0);
        // A query that reports less than 2048, such as 0, is lifted to 2048.
        int maxTextureLength = Math.max(maxTextureSizeArray[0], 2048);
        maxTextureSize = new ImageSize(maxTextureLength, maxTextureLength);
    }


    /**
     * Target width and height must be non-zero, since both branches divide by them with integer
     * division.
     */
    public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int scale = 1;
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    // FIT_INSIDE keeps halving until both halves fit. For example, 4000x3000 into
                    // 800x800 has halves 2000x1500, so the scale goes 1, 2, 4 and stops at 4
                    // (500x375).
                    while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    // For the same example this gives max(4000/800, 3000/800) = max(5, 3) = 5.
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    // CROP stops once either half fits. For the same 4000x3000 into 800x800, at
                    // scale 2 the height half is 750, which is not above 800, so the result is 2.
                    while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    // For the same example this gives min(5, 3) = 3.
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
        }

        // A source smaller than the target gives 0 here (400/800), and other scale types leave 1,
        // so the factor is clamped to at least 1.
        if (scale < 1) {
            scale = 1;
        }
        scale = computeMaxSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);

        return scale;
    }

    /**
     * For 4000x3000 into 800x800, FIT_INSIDE has width scale 5 at least height scale 3.75, giving
     * 800x600 and a scale of 800/4000 = 0.2. CROP takes the other branch, giving 1066x800 and
     * about 0.2665.
     */
    public static float computeScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        final float widthScale = (float) srcWidth / targetWidth;
        final float heightScale = (float) srcHeight / targetHeight;

        int destWidth;
        int destHeight;
        if ((viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale) ||
                (viewScaleType == ViewScaleType.CROP && widthScale < heightScale)) {
            destWidth = targetWidth;
            destHeight = (int) (srcHeight / widthScale);
        } else {
            destWidth = (int) (srcWidth / heightScale);
            destHeight = targetHeight;
        }

        float scale = 1;
        // Without power-of-2 the result only ever shrinks. With power-of-2 any change in both
        // sides counts, so 400x300 fit into 800x800 gives 800x600 and a scale of 2.0, while the
        // other mode stays at 1.
        if ((!powerOf2Scale && destWidth < srcWidth && destHeight < srcHeight)
                || (powerOf2Scale && destWidth != srcWidth && destHeight != srcHeight)) {
            scale = (float) destWidth / srcWidth;
        }

        return scale;
    }

    /**
     * Grows the factor until the decoded size fits the texture limit. For example, with a 2048
     * limit, width 5000 and a start of 2: 2500 is too large, so power-of-2 mode moves to 4 and
     * linear mode moves to 3 (1666).
     */
    private static int computeMaxSampleSize(int srcWidth, int srcHeight, int initialSize, boolean powerOf2Scale) {
        int maxWidth = maxTextureSize.getWidth();
        int maxHeight = maxTextureSize.getHeight();

        int scale = initialSize;
        while ((srcWidth / scale) > maxWidth || (srcHeight / scale) > maxHeight) {
            if (powerOf2Scale) {
                scale *= 2;
            } else {
                scale++;
            }
        }

        return scale;
    }

    /**
     * A non-positive view dimension falls back to the maximum, and both sides are then capped. A
     * 0x1200 view with a 1080x1920 maximum yields 1080x1200.
     */
    public static ImageSize resolveTargetSize(ImageAware imageAware, ImageSize maxImageSize) {
        int width = imageAware.getWidth();
        if (width <= 0)
            width = maxImageSize.getWidth();

        int height = imageAware.getHeight();
        if (height <= 0)
            height = maxImageSize.getHeight();

        return new ImageSize(Math.min(width, maxImageSize.getWidth()), Math.min(height, maxImageSize.getHeight()));
    }
}
