/*
 * Lazily created singleton that forwards loading and display calls to a DefaultImageStrategy built
 * in the constructor, and adds two bitmap helpers of its own. Displaying by URL always goes
 * through displayUrlWithPlaceholder, which wraps the URL, target view and placeholder into one
 * ImageRequest.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.norvatro.appsign.common.R;

import image.DefaultImageStrategy;
import image.ImageRequest;
import image.ImageStrategy;

public class ImageLoader {

    private static ImageLoader instance;
    private ImageStrategy loader;

    private ImageLoader() {
        loader = new DefaultImageStrategy();
    }

    public static ImageLoader getInstance() {
        // Double-checked locking: the lock is taken only while instance is still null. The inner
        // check stops a caller that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                    return instance;
                }
            }
        }
        return instance;
    }

    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int depth = 2;
        // Halve the bitmap until it is at most twice the target width
        while (origin.getWidth() / newWidth > depth) {
            Bitmap temp = Bitmap.createScaledBitmap(origin, origin.getWidth() / depth, origin.getHeight() / depth, true);
            origin = temp;
        }
        return Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
    }

    public Bitmap captureView(View view) {
        // The view must already have a non-zero width and height, because createBitmap rejects
        // zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public Bitmap loadBitmap(Context context, String uri) {
        return loader.loadBitmap(context, uri);
    }

    public void displayResource(Context context, int resId, ImageView imageView) {
        loader.displayResource(context, resId, imageView);
    }

    public void displayUrl(Context context, String url, ImageView imageView) {
        displayUrlWithPlaceholder(context, url, imageView, R.mipmap.icon_placeholder);
    }

    public void displayUrlWithPlaceholder(Context context, String url, ImageView imageView, int placeholderImageResId) {
        ImageRequest req = new ImageRequest.Builder()
                .url(url)
                .imageView(imageView)
                .placeholder(placeholderImageResId)
                .build();
        loader.display(context, req);
    }
}
