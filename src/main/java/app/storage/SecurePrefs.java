/*
 * Stores strings encrypted with CryptoUtil's key in a named preferences file and decrypts them on
 * read. Both methods lock on SecurePrefs.class, so a read and a write here never interleave, and
 * both swallow every Throwable.
 */
package app.storage;

import android.content.Context;

import crypto.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

import util.StringUtils;

public class SecurePrefs {

    public static String getSecureString(Context context, String fileSp, String keySp) {
        synchronized (SecurePrefs.class) {
            String sValue = null;
            // A null context or an empty file or key name returns null without touching storage.
            if (context == null || StringUtils.isEmpty(fileSp) || StringUtils.isEmpty(keySp)) {
                return null;
            }
            try {
                String HashValue = PrefsUtil.getString(context, fileSp, keySp, "");
                if (!StringUtils.isEmpty(HashValue)) {
                    sValue = CryptoUtil.decrypt(CryptoUtil.getKey(), HashValue);
                }
            } catch (Throwable ignored) {
            }
            // Null is also returned for an absent or empty stored value and for any decryption
            // failure, so callers cannot tell these cases apart.
            return sValue;
        }
    }

    public static void putSecureString(Context context, String fileSp, String keySp, String sValue) {
        synchronized (SecurePrefs.class) {
            if (StringUtils.isEmpty(fileSp) || StringUtils.isEmpty(keySp) || context == null) {
                return;
            }
            try {
                String HashValue = CryptoUtil.encrypt(CryptoUtil.getKey(), sValue);
                Map<String, String> map = new HashMap<String, String>();
                map.put(keySp, HashValue);
                PrefsUtil.putStringMap(context, fileSp, map);
            } catch (Throwable ignored) {
            }
        }
    }

}
