/*
 * Stream helpers: a close that swallows every exception, and a copy that moves bytes in fixed
 * chunks until end of stream, leaving both streams open.
 */
package app.util3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {

    /**
     * A null argument is also swallowed, because the resulting NullPointerException is caught.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
            // ignore
        }
    }

    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[1195];
        int count;
        while ((count = is.read(buffer, 0, 1195)) != -1) {
            os.write(buffer, 0, count);
        }
    }
}
