/* Stand-in for the not-served uCrop library, PictureSelector fork (com.yalantis.ucrop): only the members this app calls. It crops nothing: the input image is handed back as the crop result. */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Writes an input image unchanged to the output and measures it. */
final class CropResult {
    final Uri output;
    final int width;
    final int height;

    private CropResult(Uri output, int width, int height) {
        this.output = output;
        this.width = width;
        this.height = height;
    }

    static Uri toUri(String pathOrUri) {
        return pathOrUri.contains("://") ? Uri.parse(pathOrUri) : Uri.fromFile(new File(pathOrUri));
    }

    static CropResult copy(Context context, Uri input, Uri output) throws IOException {
        if (input == null || output == null) {
            throw new IOException("Both input and output Uri must be specified");
        }
        try (InputStream in = open(context, input); OutputStream out = create(context, output)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, output)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // Width and height are those of the whole copied image, and 0 when BitmapFactory cannot
        // read it; uCrop reports the size of the cropped area instead.
        return new CropResult(output, Math.max(0, bounds.outWidth), Math.max(0, bounds.outHeight));
    }

    float aspectRatio() {
        return height == 0 ? 0f : width / (float) height;
    }

    private static boolean isFile(Uri uri) {
        return uri.getScheme() == null || "file".equals(uri.getScheme());
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = isFile(uri) ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        return in;
    }

    private static OutputStream create(Context context, Uri uri) throws IOException {
        if (isFile(uri)) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            return new FileOutputStream(file);
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot write " + uri);
        }
        return out;
    }
}
