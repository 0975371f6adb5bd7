/*
 * Each page is a new PhotoView built on demand. It loads its image's available path through
 * ImageLoader and fills the container. The view is returned as the pager's key object, which is
 * why isViewFromObject compares by identity and destroyItem only has to remove it.
 */
package pageradapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

import app.ImageLoader;

/**
 * One zoomable page per image of the preview. A tap on an image closes the preview; a long press
 * asks for the more menu (save), when the screen offers one.
 */
public class ImagePreviewAdapter extends PagerAdapter {

    /** Asked for when the user long-presses an image. */
    public interface OnMoreClickListener {
        void onMoreClick();
    }

    private final Activity activity;
    private final List<LocalMedia> images;
    /**
     * May be null; it is read at each long press, so it can be set or replaced after pages exist.
     */
    private OnMoreClickListener onMoreClickListener;

    public ImagePreviewAdapter(Activity activity, List<LocalMedia> images) {
        this.activity = activity;
        this.images = images;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView page = new PhotoView(activity);
        ImageLoader.getInstance().displayUrl(activity, images.get(position).getAvailablePath(), page);
        // A tap finishes the whole hosting activity, not just this page.
        page.setOnClickListener(v -> activity.finish());
        page.setOnLongClickListener(v -> {
            if (onMoreClickListener != null) {
                onMoreClickListener.onMoreClick();
            }
            // Without a listener the long press is reported as not handled, so it stays
            // unconsumed.
            return onMoreClickListener != null;
        });
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the PhotoView that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
