package image.loader;

/**
 * A width and height in pixels: an image's own size, or the size it is to be decoded to.
 */
public class ImageSize {

	private final int width;
	private final int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
