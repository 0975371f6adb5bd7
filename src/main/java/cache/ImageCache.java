package cache;

import java.util.Collection;

/**
 * A cache of loaded images under string keys (see image.loader.ImageCacheUtils.buildKey).
 */
public interface ImageCache {

	/** The keys of the images now cached. */
	Collection<String> keys();

	/** Drops the image cached under this key, if any. */
	void remove(String key);
}
