/*
 * Wraps SharedPreferences reads and synchronous commits in two groups: methods that name a
 * preferences file, and shorter overloads fixed to the settings file through settings(). Every
 * file is opened with mode 0, the private mode. Several methods are plain aliases that forward the
 * same arguments to getString, getBoolean or getInt.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class PrefsUtil {

    public static void putString(Context context, String fileSp, String keySp, String value) {
        // A null value is ignored rather than written, so the stored entry stays as it was.
        if (value == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(fileSp, 0);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString(keySp, value);
            editor.commit();
        }
    }

    public static void putStringMap(Context context, String fileDir, Map<String, String> valueMap) {
        if (valueMap == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(fileDir, 0);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            Set<String> keys = valueMap.keySet();
            for (String key : keys) {
                // All entries go into one editor and one commit. A null map value removes its key,
                // as Editor.putString does when given null.
                editor.putString(key, valueMap.get(key));
            }
            editor.commit();
        }
    }

    /**
     * This reads a named file. Note that a three-string call such as getString(ctx, a, b) goes
     * instead to the settings-file overload, with a as the key and b as the default.
     */
    public static String getString(Context context, String fileSp, String keySp, String defValue) {
        return context.getSharedPreferences(fileSp, 0).getString(keySp, defValue);
    }

    /**
     * The app's settings file, for the calls that name only a key.
     */
    private static final String SETTINGS = "ztb_settings";

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(SETTINGS, 0);
    }

    public static boolean putString(Context context, String key, String value) {
        // Returns the result of commit; false means the write did not reach storage.
        return settings(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, not null.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return settings(context).getString(key, defValue);
    }

    public static String getStringWithDefault(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return settings(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return settings(context).getBoolean(key, defValue);
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static boolean getFlag(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void putInt(Context context, String key, int value) {
        // Unlike putString and putBoolean, this drops the commit result, so a failed write goes
        // unnoticed.
        settings(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return settings(context).getInt(key, defValue);
    }

    public static int getInt2(Context context, String key, int defValue) {
        return getInt(context, key, defValue);
    }
}
