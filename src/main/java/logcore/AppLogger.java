package logcore;

import android.util.Log;

import log.CompositePrinter;
import log.LogcatPrinter;
import log.Printer;

/**
 * The app's log entry point: every call goes to the printers given to init. Until init is
 * called, lines go to logcat only.
 */
public final class AppLogger {

    static final String DEFAULT_TAG = "AppLogger";

    private static volatile Printer printer = new LogcatPrinter();

    private AppLogger() {
    }

    public static void init(Printer... printers) {
        printer = new CompositePrinter(printers);
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static void info(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void error(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    /**
     * A null message (e.g. from a Throwable without one) is logged as "null".
     */
    private static void print(int priority, String tag, String msg) {
        printer.println(priority, tag, String.valueOf(msg));
    }

    /**
     * Logs under its own tag, through the same printers.
     */
    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void info(String msg) {
            print(Log.INFO, tag, msg);
        }

        public void warn(String msg) {
            print(Log.WARN, tag, msg);
        }
    }
}
