/*
 * Clears or replaces JVM system properties and ignores any exception.
 */
package app.storage;

public class SystemPropertyUtil {
    public SystemPropertyUtil() {
    }

    public static String clearSystemProperty(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable e) {
            // NOP
        }
        // Always returns an empty string, whatever the key held.
        return "";
    }

    public static void resetSystemProperty(String key, String value) {
        try {
            System.clearProperty(key);
            // With a null value, setProperty throws after the clear has already succeeded, so the
            // key ends up removed.
            System.setProperty(key, value);
        } catch (Throwable e) {
            // NOP
        }
    }
}
