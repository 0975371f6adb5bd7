package logfile;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import log.Printer;
import logbackup.SizeBackupStrategy;
import logclean.AgeCleanStrategy;
import logflatten.LineFlattener;
import lognaming.DefaultFileNaming;

/**
 * Appends each log line to a file in one folder. The file naming picks the file for the moment
 * of the call, the backup strategy moves a full file aside, and the clean strategy removes old
 * log files whenever a new file is opened. Each line is flushed at once.
 */
public class FileLogPrinter implements Printer {

    private static final String TAG = "FileLogPrinter";

    private final File folder;
    private final DefaultFileNaming fileNaming;
    private final SizeBackupStrategy backupStrategy;
    private final AgeCleanStrategy cleanStrategy;
    private final LineFlattener formatter;

    private File currentFile;
    private BufferedWriter writer;

    private FileLogPrinter(Builder builder) {
        folder = new File(builder.folder);
        fileNaming = builder.fileNaming != null ? builder.fileNaming : new DefaultFileNaming();
        backupStrategy = builder.backupStrategy;
        cleanStrategy = builder.cleanStrategy;
        formatter = builder.formatter;
    }

    @Override
    public synchronized void println(int priority, String tag, String msg) {
        long now = System.currentTimeMillis();
        CharSequence line = formatter != null ? formatter.format(now, priority, tag, msg) : msg;
        try {
            File file = new File(folder, fileNaming.fileName(now));
            if (writer == null || !file.equals(currentFile) || !file.exists()) {
                open(file);
            } else if (backupStrategy != null && backupStrategy.shouldBackup(file)) {
                closeWriter();
                backupStrategy.backup(file);
                open(file);
            }
            writer.append(line).append('\n');
            writer.flush();
        } catch (IOException e) {
            // A failed write must not break the caller; the line still reaches logcat.
            Log.e(TAG, "cannot write log file in " + folder, e);
            closeWriter();
        }
    }

    private void open(File file) throws IOException {
        closeWriter();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        currentFile = file;
        writer = new BufferedWriter(new FileWriter(file, true));
        clean();
    }

    /**
     * Deletes expired log files other than the current one. Files the naming does not recognise
     * (the folder may be shared with other data) are never touched.
     */
    private void clean() {
        if (cleanStrategy == null) {
            return;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.equals(currentFile) && fileNaming.isLogFile(file.getName())
                    && cleanStrategy.shouldClean(file)) {
                file.delete();
            }
        }
    }

    private void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // Nothing more can be done with a writer that cannot close.
            }
            writer = null;
        }
    }

    public static class Builder {
        private final String folder;
        private DefaultFileNaming fileNaming;
        private SizeBackupStrategy backupStrategy;
        private AgeCleanStrategy cleanStrategy;
        private LineFlattener formatter;

        /**
         * @param folder the folder the log files are written to; it is created when needed
         */
        public Builder(String folder) {
            this.folder = folder;
        }

        public Builder fileNaming(DefaultFileNaming fileNaming) {
            this.fileNaming = fileNaming;
            return this;
        }

        public Builder backupStrategy(SizeBackupStrategy backupStrategy) {
            this.backupStrategy = backupStrategy;
            return this;
        }

        public Builder cleanStrategy(AgeCleanStrategy cleanStrategy) {
            this.cleanStrategy = cleanStrategy;
            return this;
        }

        /**
         * Without a formatter only the message is written.
         */
        public Builder formatter(LineFlattener formatter) {
            this.formatter = formatter;
            return this;
        }

        public FileLogPrinter build() {
            return new FileLogPrinter(this);
        }
    }
}
