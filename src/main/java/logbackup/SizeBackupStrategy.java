package logbackup;

import java.io.File;

/**
 * Once a log file reaches maxSize bytes it is renamed to "name.bak1" (older backups move up to
 * "name.bak2" and so on), keeping at most maxBackups backups; the oldest is deleted.
 */
public class SizeBackupStrategy {

    private final long maxSize;
    private final int maxBackups;

    public SizeBackupStrategy(long maxSize, int maxBackups) {
        this.maxSize = maxSize;
        this.maxBackups = maxBackups;
    }

    public boolean shouldBackup(File logFile) {
        return logFile.length() >= maxSize;
    }

    /**
     * Moves logFile aside so that the next write starts a new, empty file. With no backups
     * allowed the file is simply deleted.
     */
    public void backup(File logFile) {
        String path = logFile.getPath();
        if (maxBackups <= 0) {
            logFile.delete();
            return;
        }
        new File(path + ".bak" + maxBackups).delete();
        for (int i = maxBackups - 1; i >= 1; i--) {
            File older = new File(path + ".bak" + i);
            if (older.exists()) {
                older.renameTo(new File(path + ".bak" + (i + 1)));
            }
        }
        logFile.renameTo(new File(path + ".bak1"));
    }
}
