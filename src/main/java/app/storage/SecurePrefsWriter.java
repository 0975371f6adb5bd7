/*
 * Encrypts a value with CryptoUtil's key and writes it as a single entry through
 * PrefsUtil.putStringMap, the same steps as SecurePrefs.putSecureString.
 */
package app.storage;

import android.content.Context;

import crypto.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

import util.StringUtils;

public class SecurePrefsWriter {
    public SecurePrefsWriter() {
    }

    /**
     * Being static synchronized, this locks SecurePrefsWriter.class rather than SecurePrefs.class,
     * so it does not exclude SecurePrefs calls. Any failure is swallowed and nothing is written.
     */
    public static synchronized void putSecureValue(Context context, String fileSp, String keySp, String sValue) {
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
