package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The engine behind app.ImageLoader: shows pictures in views and loads bitmaps.
 */
public interface ImageStrategy {

    void display(Context context, ImageRequest request);

    void displayResource(Context context, int resId, ImageView imageView);

    /**
     * Blocks until the picture is loaded, so it must not run on the main thread.
     */
    Bitmap loadBitmap(Context context, String uri);
}
