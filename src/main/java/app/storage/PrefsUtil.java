package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class PrefsUtil {

    public static void putString(Context context, String fileSp, String keySp, String value) {
        // A null value is skipped, leaving any stored value in place.
        if (value == null) {
            return;
        }
        // Mode 0 keeps the file private to this app.
        SharedPreferences sp = context.getSharedPreferences(fileSp, 0);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString(keySp, value);
            // Commit writes synchronously and blocks the caller until done.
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
                // A null map value removes that key, as SharedPreferences treats putString with
                // null.
                editor.putString(key, valueMap.get(key));
            }
            editor.commit();
        }
    }

    public static String getString(Context context, String fileSp, String keySp, String defValue) {
        return context.getSharedPreferences(fileSp, 0).getString(keySp, defValue);
    }
}
