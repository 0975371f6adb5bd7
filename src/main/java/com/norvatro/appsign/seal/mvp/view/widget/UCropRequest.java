/*
 * Assembles the launch Intent for an image crop screen. The private constructor, reached through
 * of, stores the source and destination URIs in a Bundle under the library's key names.
 * withOptions merges option values into that Bundle, and buildIntent picks the target activity and
 * copies the Bundle into the Intent. start then launches that Intent for a result. Options must be
 * added before buildIntent or start, because the Bundle is copied only at that moment. getOutput
 * reads the destination URI back out of a returned Intent.
 */
package com.norvatro.appsign.seal.mvp.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.UCropMultipleActivity;
import com.norvatro.appsign.seal.mvp.view.activity.SealUCropActivity;

import java.util.ArrayList;

public class UCropRequest {
    /**
     * Each request holds one Intent that buildIntent reuses, so repeated calls set its class again
     * and merge the extras into it.
     */
    private Intent intent;
    private Bundle bundle;

    private UCropRequest(Uri source, Uri destination) {
        intent = new Intent();
        bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", source);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }

    /**
     * 创建UCrop生成器.
     *
     * @param source      图片uri
     * @param destination 输出图片uri
     */
    public static <T> UCropRequest of(Uri source, Uri destination) {
        return new UCropRequest(source, destination);
    }

    public Intent buildIntent(Context context) {
        // Only a crop source list with two or more entries selects the multiple-image activity. A
        // missing, empty or single-entry list falls through to SealUCropActivity. None of
        // UCropOptions' setters writes this key.
        ArrayList<String> mCropTotalDataSource = bundle.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        if (mCropTotalDataSource != null && mCropTotalDataSource.size() > 1) {
            intent.setClass(context, UCropMultipleActivity.class);
        } else {
            intent.setClass(context, SealUCropActivity.class);
        }
        intent.putExtras(bundle);
        return intent;
    }


    public void start(Activity activity,  int requestCode) {
        activity.startActivityForResult(buildIntent(activity), requestCode);
    }

    /**
     * putAll overwrites keys that are already present, so a later options bundle replaces earlier
     * values for the same key.
     */
    public UCropRequest withOptions(UCropRequest.UCropOptions options) {
        bundle.putAll(options.getBundle());
        return this;
    }

    public static class UCropOptions {
        private final Bundle mOptionBundle = new Bundle();

        public UCropOptions() {
        }
        public Bundle getBundle() {
            return this.mOptionBundle;
        }
        public void setDarkStatusBarBlack(boolean isDarkMode) {
            this.mOptionBundle.putBoolean("com.yalantis.ucrop.isDarkStatusBarBlack", isDarkMode);
        }
        public void setWarpCropBounds(boolean isWarpCrop) {
            this.mOptionBundle.putBoolean("com.yalantis.ucrop.WarpCropBounds", isWarpCrop);
        }
        public void setCompressionFormat(Bitmap.CompressFormat compressFormat) {
            // Stores the enum constant's name rather than the enum itself; for example, JPEG
            // becomes the string "JPEG".
            this.mOptionBundle.putString("com.yalantis.ucrop.CompressionFormatName", compressFormat.name());
        }
        public void setHideBottomControls(boolean hideBottomControls) {
            this.mOptionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hideBottomControls);
        }

        public void setShowCropFrame(boolean showCropFrame) {
            this.mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", showCropFrame);
        }

        public void setShowCropGrid(boolean showCropGrid) {
            this.mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", showCropGrid);
        }

        public void setAspectRatio(float x, float y) {
            this.mOptionBundle.putFloat("com.yalantis.ucrop.AspectRatioX", x);
            this.mOptionBundle.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        }

        public void setMaxSize(int width, int height) {
            this.mOptionBundle.putInt("com.yalantis.ucrop.MaxSizeX", width);
            this.mOptionBundle.putInt("com.yalantis.ucrop.MaxSizeY", height);
        }
    }
}
