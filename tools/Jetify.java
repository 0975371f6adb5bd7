import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * What an Android build's Jetifier does for ARouter: in the given class files, the support library's
 * Fragment becomes AndroidX's, so that a fragment route gets its extras as arguments.
 * Usage: java tools/Jetify.java CLASS_FILE...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        byte[] from = utf8("android/support/v4/app/Fragment");
        byte[] to = utf8("androidx/fragment/app/Fragment");
        for (String arg : args) {
            Path file = Path.of(arg);
            byte[] in = Files.readAllBytes(file);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int i = 0;
            while (i < in.length) {
                if (startsWith(in, i, from)) {
                    out.write(to, 0, to.length);
                    i += from.length;
                } else {
                    out.write(in[i++]);
                }
            }
            Files.write(file, out.toByteArray());
        }
    }

    /** A constant-pool UTF-8 entry: its length in two bytes, then the text. */
    private static byte[] utf8(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        byte[] entry = new byte[bytes.length + 2];
        entry[0] = (byte) (bytes.length >> 8);
        entry[1] = (byte) bytes.length;
        System.arraycopy(bytes, 0, entry, 2, bytes.length);
        return entry;
    }

    private static boolean startsWith(byte[] in, int at, byte[] prefix) {
        if (at + prefix.length > in.length) {
            return false;
        }
        for (int k = 0; k < prefix.length; k++) {
            if (in[at + k] != prefix[k]) {
                return false;
            }
        }
        return true;
    }
}
