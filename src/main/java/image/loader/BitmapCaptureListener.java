/*
 * Keeps the bitmap passed to onLoadingComplete for reading through getBitmap; it stays null until
 * a load completes.
 */
package image.loader;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapCaptureListener extends BaseImageLoadingListener {
	
	private Bitmap bitmap;

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		bitmap = loadedImage;
	}

}
