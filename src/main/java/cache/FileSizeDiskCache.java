/*
 * Measures each cached file by its length in bytes, so the LimitedDiskCache limit is a byte total.
 */
package cache;

import java.io.File;

import config.DefaultConfig;
import diskcache.LimitedDiskCache;
import app.util3.AppLogger;
import naming.FileNameGenerator;

public class FileSizeDiskCache extends LimitedDiskCache {

    public FileSizeDiskCache(File cacheDir, int maxSize) {
        this(cacheDir, DefaultConfig.createFileNameGenerator(), maxSize);
    }


    public FileSizeDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxSize) {
        super(cacheDir, fileNameGenerator, maxSize);

        // Below 2 * 1024 * 1024 = 2,097,152 bytes the cache is still built, and only a warning
        // citing 2 Mb is logged.
        if (maxSize < 2 * 1024 * 1024) {
            AppLogger.warn("You set too small disc cache size (less than %1$d Mb)", 2);
        }
    }

    @Override
    protected int calculateSize(File file) {
        return (int) file.length();
    }
}
