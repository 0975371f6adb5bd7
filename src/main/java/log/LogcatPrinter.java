/*
 * Writes log messages to Logcat through Log.println, cutting them into chunks of at most maxLength
 * characters, 4000 by default. Newlines at a chunk's start are skipped, and an empty message
 * prints nothing.
 */
package log;

import android.util.Log;

public class LogcatPrinter implements Printer {
    private boolean multiline;
    private int maxLength;

    public LogcatPrinter() {
        this(false, 4000);
    }

    public LogcatPrinter(boolean multiline, int maxLength) {
        this.multiline = multiline;
        this.maxLength = maxLength;
    }

    @Override
    public void println(int priority, String tag, String message) {
        int length = message.length();
        int offset = 0;
        while (offset < length) {
            if (message.charAt(offset) == '\n') {
                offset++;
                continue;
            }

            int end = Math.min(offset + maxLength, length);
            // In multiline mode a chunk ends at the next newline when there is one, and otherwise
            // at the length cap.
            if (multiline) {
                int breakpoint = message.indexOf('\n', offset);
                if (breakpoint != -1) {
                    end = breakpoint;
                }
            } else {
                // Example with maxLength 4 and "ab\ncd": the first cap of 4 falls back to the
                // newline at 2, printing "ab"; the newline is then skipped and "cd" follows.
                end = findLineBreak(message, offset, end);
            }

            printChunk(priority, tag, message.substring(offset, end));
            offset = end;
        }
    }

    // Moves end back to the last line break after begin, if there is one.
    static int findLineBreak(String str, int begin, int end) {
        // When end already sits at the string's end or on a newline, no backtracking is needed.
        if (end == str.length())
            return end;
        if (str.charAt(end) == '\n')
            return end;
        // The scan stops before begin, so a newline at begin itself is never chosen; with no
        // newline found, the chunk is cut hard at end.
        for (int i = end - 1; begin < i; i--) {
            if (str.charAt(i) == '\n') {
                return i;
            }
        }
        return end;
    }

    void printChunk(int priority, String tag, String logPiece) {
        Log.println(priority, tag, logPiece);
    }
}
