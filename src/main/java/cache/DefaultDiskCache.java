/*
 * A BaseDiskCache that uses the default file-name generator unless one is supplied, and does
 * nothing extra when a file is stored.
 */
package cache;

import java.io.File;

import config.DefaultConfig;
import diskcache.BaseDiskCache;
import naming.FileNameGenerator;

public class DefaultDiskCache extends BaseDiskCache {

    public DefaultDiskCache(File cacheDir) {
        this(cacheDir, DefaultConfig.createFileNameGenerator());
    }

    public DefaultDiskCache(File cacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, fileNameGenerator);
    }

    @Override
    public void onPutFile(String key, File file) {
    }

}
