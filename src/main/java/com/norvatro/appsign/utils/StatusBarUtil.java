/*
 * Adjusts the status bar of an Activity or Window: its color, transparency, and whether its icons
 * and text are dark. setStatusBarDarkMode is the entry point for icon color. On first use it asks
 * RomUtils for a ROM type and caches it in the static mode field, then sends each later call to
 * one of three private helpers. Those helpers are a reflection hook on extra window flags, a
 * reflection hook on a private LayoutParams field, and the standard setSystemUiVisibility route.
 * Every reflection failure is swallowed, so on an unsupported device the call silently does
 * nothing.
 */
package com.norvatro.appsign.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * <p>
 * StatusBar Utils
 */
@SuppressWarnings({"unused", "TryFinallyCanBeTryWithResources", "ObsoleteSizeOfViaLength"})
public class StatusBarUtil {


    /**
     * 系统类型，-1 表示尚未检测
     */
    private static int mode = -1;


    // Accepts an Activity or a Window. Any other object leaves window null and the method does
    // nothing. The extra-flag constant and the setExtraFlags method are looked up by reflection on
    // every call. A missing class, field or method throws inside the try, which stops the work and
    // is ignored.
    private static void setMiuiStatusBarDarkMode(Object object, boolean darkMode) {
        Window window = null;
        if (object instanceof Activity) {
            window = ((Activity) object).getWindow();
        } else if (object instanceof Window) {
            window = (Window) object;
        }
        if (null != window) {
            Class<?> clazz = window.getClass();
            try {
                int darkModeFlag;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the argument to getInt is ignored and the constant's
                // value is read directly.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkMode) {
                    // setExtraFlags takes a value and a mask. Passing the flag as both sets that
                    // bit, and passing 0 with the flag as mask clears only that bit, leaving other
                    // extra flags as they were.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // On API 23+ with RomUtils.supportsLightStatusBarFlag(), the standard flags are
                // also set. Both branches include LAYOUT_FULLSCREEN, so this path always lets
                // content extend under the status bar, unlike setStandardStatusBarMode with
                // translatedBar false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (RomUtils.supportsLightStatusBarFlag()) {
                        if (darkMode) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        Resources resources = context.getResources();
        // Looks up the platform's own dimen by name. If it were absent, resourceId would be 0 and
        // getDimensionPixelSize would throw Resources.NotFoundException instead of returning a
        // height.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * 通过 decorView 的 systemUiVisibility 设置状态栏字体颜色
     *
     * @param object        Activity 或 Window
     * @param darkMode      是否黑色字体
     * @param translatedBar 是否透明状态栏（内容延伸到状态栏下）
     */
    private static void setStandardStatusBarMode(Object object, boolean darkMode, boolean translatedBar) {
        View decorView = null;
        if (object instanceof android.app.Activity) {
            decorView = ((Activity) object).getWindow().getDecorView();
        } else if (object instanceof Window) {
            decorView = ((Window) object).getDecorView();
        }
        if (null == decorView) {
            return;
        }
        // setSystemUiVisibility replaces the whole flag set rather than adding to it. The four
        // branches therefore produce exactly these values: dark icons alone, dark icons plus
        // fullscreen layout, stable layout alone, or stable plus fullscreen layout. Any other
        // visibility flag set earlier is cleared.
        if (darkMode) {//状态栏黑色字体
            if (translatedBar) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {//清除黑色字体
            if (translatedBar) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }


    /**
     * 设置魅族 Flyme 状态栏图标颜色
     *
     * @return 是否设置成功
     */
    private static boolean setMeizuStatusBarDarkIcon(Object object, boolean darkIcon) {
        boolean result = false;
        Window window = null;
        if (object instanceof Activity) {
            window = ((Activity) object).getWindow();
        } else if (object instanceof Window) {
            window = (Window) object;
        }
        if (null != window) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit comes from a static field, hence getInt(null). The method reads the
                // current flags, then ORs in the bit or clears it with AND-NOT, so other bits
                // survive. setAttributes must follow, because changing the LayoutParams object
                // alone does not update the window.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * 设置状态栏高对比度模式，也就是状态栏 黑-白  相反的模式，从而达到状态栏Icon颜色的变化
     *
     * @param activity   当前Activity
     * @param darkMode   是否为暗黑模式
     * @param translated 是否透明状态栏bar
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkMode, boolean translated) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // mode is read and written without synchronization and is never reset. After the first
            // call on API 23+, RomUtils is not consulted again for the life of the process. A type
            // other than 1, 2 or 3 makes every call a no-op.
            if (mode == -1) {
                mode = RomUtils.getRomType();
            }
            switch (mode) {
                case 1:
                    // MIUI
                    setMiuiStatusBarDarkMode(activity, darkMode);
                    break;
                case 2: {
                    // Flyme
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        setStandardStatusBarMode(activity, darkMode, translated);
                    } else {
                        setMeizuStatusBarDarkIcon(activity, darkMode);
                    }
                    break;
                }
                case 3:
                    setStandardStatusBarMode(activity, darkMode, translated);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 设置 Status Bar color
     *
     * @param activity app 当前的Activity
     * @param color    状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // color is a color resource ID, not an ARGB value, because it is resolved through
            // getResources().getColor. The translucent flag is cleared first, since while it is
            // set the window ignores setStatusBarColor. DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
            // the window to paint the bar itself.
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }


    /**
     * 设置状态栏透明
     *
     * @param activity 当前 activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // On API 21+ the bar is painted transparent, and LAYOUT_STABLE with LAYOUT_FULLSCREEN
            // lets the content draw beneath it. API 19–20 falls back to the translucent-status
            // flag. Older versions are left unchanged.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

}
