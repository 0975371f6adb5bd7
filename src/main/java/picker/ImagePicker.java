/*
 * Opens PictureSelector's gallery for images only, in single selection with a maximum of one, and
 * uses a Glide-backed engine for its thumbnails and previews. On a result, each selected
 * LocalMedia is turned into a path and the list goes to the listener in one call. A cancel does
 * nothing.
 */
package picker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one picture from the gallery (PictureSelector) and hands back its file path.
 */
public class ImagePicker {

    /**
     * Gets one path per selected item, in the gallery's order.
     */
    public interface OnPickListener {
        void onPicked(List<String> result);
    }

    /**
     * Opens the gallery for a single image. A cancelled pick calls nothing back.
     */
    public static void pickImage(Context context, OnPickListener listener) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Builds a fresh list so the listener gets plain strings, not the
                        // library's media objects.
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // The real path is the file on disk; getPath may be a content uri.
                            paths.add(media.getRealPath() != null ? media.getRealPath() : media.getPath());
                        }
                        // Called without a null check, so pickImage needs a non-null listener.
                        listener.onPicked(paths);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Shows the gallery's thumbnails and previews with Glide.
     */
    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Loads at the image's own size, with no resizing or cropping.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override makes Glide decode to the gallery's requested maxWidth x maxHeight instead
            // of the view's size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // centerCrop fills the cover view and cuts off whatever does not fit its shape.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells are cropped the same way as album covers, so every cell is filled.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // The gallery calls this and resumeRequests to stop and restart Glide loads tied to
            // this context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
