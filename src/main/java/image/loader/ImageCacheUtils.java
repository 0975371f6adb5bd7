/*
 * Builds and matches image cache keys of the form uri_WIDTHxHEIGHT. buildKey produces them, the
 * comparator treats keys that share a uri as equal, and removeByPrefix removes the first key
 * starting with a given uri.
 */
package image.loader;

import cache.ImageCache;

import java.util.Comparator;

/**
 * 图片缓存工具类
 */
public final class ImageCacheUtils {
	
	/**
	 * 获取图片缓存前缀比较器
	 * 
	 * @return Comparator
	 */
	public static Comparator<String> getPrefixComparator() {
		return new Comparator<String>() {
			@Override
			public int compare(String paramT1,
					String paramT2) {
				// Compares only the text before the last underscore; for example, "a_b_100x50"
				// reduces to "a_b". Both keys must contain an underscore.
				return paramT1.substring(0, paramT1.lastIndexOf("_")).compareTo(paramT2.substring(0, paramT2.lastIndexOf("_")));
			}
		};
	}
	
	/**
	 * 构建图片缓存key
	 * 
	 * @return key
	 */
	public static String buildKey(String uri, ImageSize imageSize) {
		return new StringBuilder(uri)
							.append("_")
							.append(imageSize.getWidth())
							.append("x")
							.append(imageSize.getHeight()).toString();
	}
	
	/**
	 * 移除第一个以该uri开头的图片缓存
	 */
	public static void removeByPrefix(String imageUri, ImageCache imageCache) {
		for (String key : imageCache.keys()) {
			if (key.startsWith(imageUri)) { 
				imageCache.remove(key);
				break;
			}
		}
	}
	
}
