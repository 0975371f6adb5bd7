/*
 * Holds the host activity, its application context and the phone-number auth helper for login page
 * setups, and derives the page's width and height in dp from the screen size and an orientation.
 * Subclasses call applyScreenOrientation before building their auth UI so that widthDp and
 * heightDp match the orientation they will request.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;

import com.blankj.utilcode.util.SizeUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import app.util.DensityUtil;

public abstract class BaseLoginUi {

    public Activity activity;
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Both stay 0 until applyScreenOrientation assigns them, and they keep old values when the
     * resolved rotation matches no case.
     */
    public int widthDp;
    public int heightDp;

    public BaseLoginUi(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * Converts screen pixels to dp, then picks a rotation: a fixed landscape request forces
     * ROTATION_90 (swap width and height), a fixed portrait request forces ROTATION_180 (keep
     * them), and any other value uses the display's current rotation. For example,
     * SCREEN_ORIENTATION_SENSOR_PORTRAIT gives widthDp = width and heightDp = height.
     */
    protected void applyScreenOrientation(int orientation) {
        int height = SizeUtils.px2dp(DensityUtil.getScreenHeight(appContext));
        int width = SizeUtils.px2dp(DensityUtil.getScreenWidth(appContext));
        int rotation = this.activity.getWindowManager().getDefaultDisplay().getRotation();
        // BEHIND is replaced by the activity's own requested orientation so it can still match the
        // landscape or portrait checks below.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation = this.activity.getRequestedOrientation();
        }
        // a fixed landscape or portrait orientation overrides the current display rotation
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotation = Surface.ROTATION_90;
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                widthDp = width;
                heightDp = height;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                widthDp = height;
                heightDp = width;
                break;
            default:
                break;
        }
    }

}
