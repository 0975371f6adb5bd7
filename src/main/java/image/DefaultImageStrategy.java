package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads images with Glide. An empty url shows the placeholder only.
 */
public class DefaultImageStrategy implements ImageStrategy {

    @Override
    public void display(Context context, ImageRequest request) {
        ImageView imageView = request.getImageView();
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(request.getUrl())) {
            Glide.with(context).clear(imageView);
            if (request.getPlaceholder() != 0) {
                imageView.setImageResource(request.getPlaceholder());
            }
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(request.getUrl());
        if (request.getPlaceholder() != 0) {
            builder = builder.placeholder(request.getPlaceholder()).error(request.getPlaceholder());
        }
        builder.into(imageView);
    }

    @Override
    public void displayResource(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    @Override
    public Bitmap loadBitmap(Context context, String uri) {
        try {
            return Glide.with(context).asBitmap().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
