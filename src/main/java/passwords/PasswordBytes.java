package passwords;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Turns a password's characters into the bytes a key derivation works on.
 */
public final class PasswordBytes {

    private PasswordBytes() {
    }

    /**
     * With utf8 the characters are UTF-8 encoded; otherwise each character gives its low byte
     * (PKCS #5 style, enough for ASCII passwords). A null password gives no bytes.
     */
    public static byte[] fromChars(char[] password, boolean utf8) {
        if (password == null) {
            return new byte[0];
        }
        if (utf8) {
            ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password));
            byte[] bytes = Arrays.copyOf(buffer.array(), buffer.limit());
            Arrays.fill(buffer.array(), (byte) 0);
            return bytes;
        }
        byte[] bytes = new byte[password.length];
        for (int i = 0; i < password.length; i++) {
            bytes[i] = (byte) password[i];
        }
        return bytes;
    }
}
