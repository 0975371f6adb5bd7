package image.loader;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.dcloudimageloader.core.assist.FailReason;

/**
 * A listener that ignores every stage of a load; subclasses override only the stages they need.
 */
public class BaseImageLoadingListener implements ImageLoadingListener {

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
