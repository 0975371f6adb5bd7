package app.image.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.dcloudimageloader.core.assist.ViewScaleType;

/**
 * Target for a loaded image. It reports the size and scale type to decode to, and it receives the
 * result. The two set methods return whether the image actually reached the wrapped view.
 */
public interface ImageAware {

    /**
     * Returns width that image should be decoded to.
     */
    public abstract int getWidth();

    /**
     * Returns height that image should be decoded to.
     */
    public abstract int getHeight();

    /**
     * Returns scale type that image should be scaled to.
     */
    public abstract ViewScaleType getScaleType();

    /** Returns wrapped view */
    public abstract View getWrappedView();

    /**
     * Returns <b>true</b> if the wrapped view can't be retrieved anymore.
     */
    public abstract boolean isCollected();

    /** Returns id for view */
    public abstract int getId();

    /**
     * Should set image drawable into image aware view.
     *
     * @return <b>true</b> - if image drawable has been set to wrapped view successfully; <b>false</b> - otherwise.
     */
    public abstract boolean setDrawable(Drawable drawable);

    /**
     * Should set image bitmap into image aware view.
     *
     * @return <b>true</b> - if image bitmap has been set to wrapped view successfully; <b>false</b> - otherwise.
     */
    public abstract boolean setImageBitmap(Bitmap bitmap);

}
