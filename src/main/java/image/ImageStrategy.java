package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The engine behind app.ImageLoader: shows a picture from a URL or a resource in an ImageView, or
 * loads it as a bitmap.
 */
public interface ImageStrategy {

    void display(Context context, ImageRequest request);

    void displayResource(Context context, int resId, ImageView imageView);

    /**
     * Blocks until the picture is loaded, so it must not run on the main thread; null when it
     * cannot be loaded.
     */
    Bitmap loadBitmap(Context context, String uri);
}
