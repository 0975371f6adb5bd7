/*
 * Adapts the picture library's ImageEngine to Glide and shares it through a single lazily created
 * instance. Each load method first checks network availability and returns without touching the
 * view when offline, then builds a Glide request sized for its purpose. The pause and resume calls
 * act on the Glide request manager for the given context.
 */
package app.image.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norvatro.appsign.image.R;

import com.luck.picture.lib.engine.ImageEngine;
import netutil.NetworkUtils2;

public class GlideImageLoader implements ImageEngine {

    private GlideImageLoader() {
    }

    /**
     * The holder class is loaded only on the first call, so the instance is built lazily and only
     * once.
     */
    public static GlideImageLoader getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            // When offline the view keeps whatever it showed before, and no placeholder is set.
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(200, 200) // resizing
                .centerCrop()       // center crop
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    private static final class SingletonHolder {
        static final GlideImageLoader instance = new GlideImageLoader();
    }

}
