/*
 * Implements ImageStrategy with Glide: display and displayResource hand the load to Glide and
 * return at once, while loadBitmap waits on a Glide future.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * The Glide engine: urls and file paths load asynchronously into their views.
 */
public class DefaultImageStrategy implements ImageStrategy {

    @Override
    public void display(Context context, ImageRequest request) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(request.getUrl());
        // 0 means no placeholder; otherwise one resource serves both while loading and after a
        // failure.
        if (request.getPlaceholder() != 0) {
            builder = builder.placeholder(request.getPlaceholder()).error(request.getPlaceholder());
        }
        builder.into(request.getImageView());
    }

    @Override
    public void displayResource(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    @Override
    public Bitmap loadBitmap(Context context, String uri) {
        try {
            // get() blocks until decoding ends; any exception becomes null, so callers must check
            // for null.
            return Glide.with(context).asBitmap().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
