/*
 * Keeps a named config value both as a JVM system property and as a file under .SystemConfig.
 */
package app.storage;

import java.io.File;

import util.StringUtils;

public class SystemConfigStore {

    public static String getConfig(String key) {
        String value = "";
        try {
            value = System.getProperty(key);
        } catch (Throwable e) {
        }

        // The file is read only when the property comes back empty, so a non-empty property wins.
        if (StringUtils.isEmpty(value)) {
            value = FileConfigStore.readFile(".SystemConfig" + File.separator + key);
        }
        return value;
    }

    public static void setConfig(String key, String value) {
        try {
            SystemPropertyUtil.resetSystemProperty(key, value);
        } catch (Throwable e) {
        }
        // The property is always attempted, but the file is written only when FileConfigStore is
        // enabled.
        if (FileConfigStore.isEnabled()) {
            FileConfigStore.writeFile(".SystemConfig" + File.separator + key, value);
        }
    }

}
