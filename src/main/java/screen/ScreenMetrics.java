package screen;

import android.content.Context;

/**
 * The screen's size and density, filled in once at start by DisplayUtil.
 */
public final class ScreenMetrics {

    public static float density;
    public static int densityDpi;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenWidthDp;
    public static int screenHeightDp;

    private ScreenMetrics() {
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
