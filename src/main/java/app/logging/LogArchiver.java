package app.logging;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Packs one day's log files into a zip.
 */
class LogArchiver {

    /**
     * Zips every file in logDir whose name begins with the date as yyyy-MM-dd (the day's log and
     * its backups; .zip files are skipped) into zipPath, replacing any earlier archive.
     *
     * @return the archive, or null when that day has no log files
     */
    static File createArchive(Date date, String logDir, String zipPath) throws IOException {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        File[] files = new File(logDir).listFiles();
        if (files == null) {
            return null;
        }
        List<File> dayFiles = new ArrayList<>();
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith(day) && !file.getName().endsWith(".zip")) {
                dayFiles.add(file);
            }
        }
        if (dayFiles.isEmpty()) {
            return null;
        }
        File archive = new File(zipPath);
        LogZipper.zipFiles(dayFiles, archive);
        return archive;
    }
}
