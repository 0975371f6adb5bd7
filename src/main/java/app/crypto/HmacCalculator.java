/*
 * Computes an HMAC with a JCA Mac chosen by algorithm name, buffering update input up to 4096
 * bytes before feeding it to the Mac. setKey must run before any data reaches the Mac, and doFinal
 * and finalizeWithTail drain the buffer first, the latter dropping a trailing count of buffered
 * bytes.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacCalculator implements MacFunction {
    private Mac mac;
    private int macLength;
    private ByteArrayOutputStream buffer;
    private String algorithm;

    private static final int BUFFER_SIZE = 4096;

    public HmacCalculator(String algorithm) {
        this.algorithm = algorithm;
        buffer = new ByteArrayOutputStream(BUFFER_SIZE);
        try {
            mac = Mac.getInstance(algorithm);
            macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Feeds all buffered bytes except the last padding ones to the Mac in 16-byte chunks, then
     * empties the buffer; with 20 bytes and padding 4 one 16-byte chunk goes in and 4 bytes are
     * discarded, while with padding 0 a chunk of 16 and one of 4 go in.
     */
    private void flushBuffer(int padding) {
        byte[] input = buffer.toByteArray();
        int limit = input.length - padding;
        for (int offset = 0; offset < limit; offset += 16) {
            int chunk = 16;
            if (offset + chunk <= limit)
                chunk = 16;
            else
                chunk = limit - offset;
            mac.update(input, offset, chunk);
        }
        buffer.reset();
    }

    @Override
    public byte[] doFinal(byte[] input) {
        if (buffer.size() > 0) {
            flushBuffer(0);
        }
        byte[] output = mac.doFinal(input);
        return output;
    }

    @Override
    public int getMacLength() {
        return macLength;
    }

    @Override
    public void setKey(byte[] key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
            mac.init(keySpec);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only bytes still in the buffer can be dropped; bytes already flushed by update stay in the
     * MAC.
     */
    public byte[] finalizeWithTail(int length) {
        if (buffer.size() > 0) {
            flushBuffer(length);
        }
        byte[] output = mac.doFinal();
        return output;
    }

    public void update(byte[] input, int offset, int length) {
        try {
            // Flushing before the write keeps the buffer at or under 4096 bytes unless a single
            // write is itself larger than that.
            if (buffer.size() + length > BUFFER_SIZE) {
                flushBuffer(0);
            }
            buffer.write(input, offset, length);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }
}
