package logclean;

import java.io.File;

/**
 * A log file is removed once it was last written more than maxAge milliseconds ago.
 */
public class AgeCleanStrategy {

    private final long maxAge;

    public AgeCleanStrategy(long maxAge) {
        this.maxAge = maxAge;
    }

    public boolean shouldClean(File logFile) {
        return System.currentTimeMillis() - logFile.lastModified() > maxAge;
    }
}
