package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * How app.ImageLoader loads pictures: into an ImageView from a URL or a resource, or as a bitmap.
 */
public interface ImageStrategy {

    void display(Context context, ImageRequest request);

    void displayResource(Context context, int resId, ImageView imageView);

    /** The picture as a bitmap, or null; blocks, so call it off the main thread. */
    Bitmap loadBitmap(Context context, String uri);
}
