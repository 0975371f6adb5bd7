/*
 * Counts each cached file as size 1, so the limit passed to LimitedDiskCache acts as a maximum
 * file count.
 */
package cache;

import java.io.File;

import diskcache.LimitedDiskCache;
import naming.FileNameGenerator;

public class FileCountDiskCache extends LimitedDiskCache {

    public FileCountDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxFileCount) {
        super(cacheDir, fileNameGenerator, maxFileCount);
    }

    @Override
    protected int calculateSize(File file) {
        return 1;
    }
}
