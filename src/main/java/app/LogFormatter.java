/*
 * Formats each log line as the time, then the level name and the tag each in brackets, with the
 * message appended directly after.
 */
package app;

import levels.LogLevel;
import app.util.DateUtils;

public class LogFormatter extends app.logging.LogFormatter {

    @Override
    protected String formatMessage(long time, int level, String tag, String msg) {
        return DateUtils.formatTime("yyyy-MM-dd HH:mm:ss", time)
                + " [" +
                LogLevel.getName(level) +
                "][" +
                tag +
                "]" +
                msg;
    }
}
