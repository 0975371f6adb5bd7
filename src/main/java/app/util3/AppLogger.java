/*
 * Static logging front end over android.util.Log. Every level method funnels into one private
 * routine, which formats the message, appends any throwable's stack trace and prints under
 * LoaderCore.TAG.
 */
package app.util3;

import android.util.Log;

import image.core.LoaderCore;

public final class AppLogger {

    /**
     * When true, each log call returns without printing; volatile makes a change on one thread
     * visible to the others.
     */
    private static volatile boolean disabled;

    public static void info(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public static void debug(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    public static void warn(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public static void error(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    /**
     * Passes a null message, so the throwable's own message becomes the first line.
     */
    public static void error(Throwable t) {
        log(Log.ERROR, t, null);
    }

    private static void log(int l, Throwable throwable, String message, Object... args) {
        if (!disabled) {
            // Formatting runs only when arguments are given, so a message with a bare percent sign
            // and no args is printed as is.
            if (args.length > 0) {
                message = String.format(message, args);
            }

            if (throwable != null) {
                if (message == null)
                    message = throwable.getMessage();

                // The message is followed by a newline and the full stack trace.
                message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
            }

            Log.println(l, LoaderCore.TAG, message);
        }
    }
}
