/*
 * Immutable once built: the private constructor copies the Builder's three fields, so later
 * changes to the Builder do not reach a built request.
 */
package image;

import android.widget.ImageView;

/**
 * One picture to show: where it comes from, the view it goes into and the picture shown meanwhile
 * (and on failure).
 */
public class ImageRequest {

    private final String url;
    private final ImageView imageView;
    /**
     * A drawable resource id; 0, the value when placeholder is never set, means none, which is
     * what DefaultImageStrategy tests for.
     */
    private final int placeholder;

    private ImageRequest(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        placeholder = builder.placeholder;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public static class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * Nothing is validated here; an unset url or imageView stays null in the request.
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
