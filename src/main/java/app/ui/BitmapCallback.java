/*
 * Callback that receives a loaded Bitmap with its request URL, plus a start notice.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapCallback
{
    /**
     * @param bitmap 图片
     */
    void onSuccess(Bitmap bitmap, String requestUrl);
    
    void onStart();
}
