package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The engine behind app.ImageLoader: shows a request's image in its view, shows a resource, or
 * loads a bitmap.
 */
public interface ImageStrategy {

    void display(Context context, ImageRequest request);

    void displayResource(Context context, int resId, ImageView imageView);

    /** Blocks until the image is loaded; call it off the main thread. Null when it fails. */
    Bitmap loadBitmap(Context context, String uri);
}
