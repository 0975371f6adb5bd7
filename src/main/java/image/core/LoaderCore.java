package image.core;

/**
 * The image loader's shared names.
 */
public final class LoaderCore {

    /** Log tag of the image loader's messages. */
    public static final String TAG = "ImageLoader";

    private LoaderCore() {
    }
}
