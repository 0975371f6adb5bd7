package image;

import android.widget.ImageView;

/**
 * What to show (url), where (imageView) and what to show until it has loaded or when it fails
 * (placeholder, a drawable resource; 0 for none).
 */
public class ImageRequest {
    private final String url;
    private final ImageView imageView;
    private final int placeholder;

    private ImageRequest(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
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

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
