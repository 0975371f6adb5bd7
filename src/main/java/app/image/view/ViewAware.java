/*
 * Reports a fixed decode size and scale type with no real view behind it, so any image handed to
 * it is accepted but not shown anywhere.
 */
package app.image.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.dcloudimageloader.core.assist.ViewScaleType;

import image.loader.ImageSize;

public class ViewAware implements ImageAware {

	protected final ImageSize imageSize;
	protected final ViewScaleType scaleType;

	public ViewAware(ImageSize imageSize,ViewScaleType scaleType) {
		this.imageSize = imageSize;
		this.scaleType = scaleType;
	}

	@Override
	public ViewScaleType getScaleType() {
		return scaleType;
	}

	@Override
	public int getHeight() {
		return imageSize.getHeight();

	}

	@Override
	public int getId() {
		// Identity hash of this object, so two instances with equal sizes still get different ids.
		return super.hashCode();
	}

	@Override
	public int getWidth() {
		return imageSize.getWidth();
	}

	@Override
	public boolean setDrawable(Drawable drawable) {
		// Reports success without storing the drawable.
		return true;
	}

	@Override
	public View getWrappedView() {
		return null;
	}

	@Override
	public boolean isCollected() {
		return false;
	}

	@Override
	public boolean setImageBitmap(Bitmap bitmap) {
		return true;
	}
}
