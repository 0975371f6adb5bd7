/*
 * Copies a context's display metrics into the static fields of ScreenMetrics and derives the
 * screen size in dp from the pixel size.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import screen.ScreenMetrics;

public class DisplayUtil
{
    public static void init(Context context)
    {
        // A null context returns early and leaves every ScreenMetrics field unchanged.
        if (context == null)
        {
            return;
        }
        // DisplayMetrics类能够从activity中获取
        // 包括显示大小，逻辑密度，字体缩放等
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        
        //屏幕密度，一个逻辑密度像素为多少PX
        ScreenMetrics.density = dm.density;
        
        //屏幕密度DPI
        ScreenMetrics.densityDpi = dm.densityDpi;
        
        //屏幕宽度（像素）
        ScreenMetrics.screenWidth = dm.widthPixels;
        
        //屏幕高度（像素）
        ScreenMetrics.screenHeight = dm.heightPixels;
        
        ScreenMetrics.screenWidthDp = ScreenMetrics.pxToDp(context, ScreenMetrics.screenWidth);
        // Reads dm.heightPixels directly, the same value just stored in screenHeight, while the
        // width line reads it back from ScreenMetrics.
        ScreenMetrics.screenHeightDp = ScreenMetrics.pxToDp(context, dm.heightPixels);
    }
}
