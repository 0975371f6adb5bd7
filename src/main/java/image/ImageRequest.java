package image;

import android.widget.ImageView;

/**
 * One picture to show: its URL (or path), the view to show it in, and the resource shown while it
 * loads or when it cannot be loaded (0 for none).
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
