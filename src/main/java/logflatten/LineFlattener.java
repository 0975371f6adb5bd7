package logflatten;

/**
 * Turns one log call into the single line that a file printer writes.
 */
public interface LineFlattener {
    CharSequence format(long timestamp, int logLevel, String tag, String message);
}
