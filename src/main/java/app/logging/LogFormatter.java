/*
 * Adapts LineFlattener for subclasses by passing each format call to formatMessage, which returns
 * a String.
 */
package app.logging;

import logflatten.LineFlattener;

public abstract class LogFormatter implements LineFlattener {
    @Override
    public CharSequence format(long timestamp, int logLevel, String tag, String message) {
        return formatMessage(timestamp, logLevel, tag, message);
    }

    protected abstract String formatMessage(long timestamp, int logLevel, String tag, String message);
}
