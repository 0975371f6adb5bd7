package log;

/**
 * Receives one log line: its android.util.Log priority, tag and message.
 */
public interface Printer {
    void println(int priority, String tag, String msg);
}
