/* Host fix for MediaStore.Images.Media.getBitmap, which the seal photo screens read their cropped
 * photo with: Robolectric's own shadow hands back an empty 100x100 bitmap named after the uri,
 * whereas the platform decodes the content. This one does what the platform does (the stream the
 * content resolver opens, through BitmapFactory). Registered for every test in
 * robolectric.properties (shadows=). */
package host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
