/*
 * Turns a password plus the salt and iteration count from DerivationParameters into key bytes:
 * generateKey keys the MAC with the password, deriveKey splits the requested length into MAC-sized
 * blocks, and computeBlock fills each block from chained MAC outputs. Without a supplied
 * MacFunction, an HmacCalculator for the parameters' algorithm is made on first use and kept.
 */
package app.crypto;

import passwords.PasswordBytes;

/**
 * Derives a key PBKDF2-style: each block XORs the chained MAC outputs.
 */
public class KeyDerivation {
    private DerivationParameters parameters;
    private MacFunction prf;

    public KeyDerivation(DerivationParameters params) {
        this(params, null);
    }

    /**
     * With a 32-byte MAC and dkLen 40, n is 2 and r is 8, so 64 bytes are computed and the first
     * 40 returned; with dkLen 64, r equals hLen and the whole buffer is returned. A null salt acts
     * as an empty one.
     */
    private byte[] deriveKey(MacFunction prf, byte[] salt, int iterations, int dkLen) {
        if (salt == null) {
            salt = new byte[0];
        }
        int hLen = prf.getMacLength();
        int n = blockCount(dkLen, hLen);
        int r = dkLen - (n - 1) * hLen;
        byte[] xt = new byte[n * hLen];
        int offset = 0;
        for (int i = 1; i <= n; i++) {
            computeBlock(xt, offset, prf, salt, iterations, i);
            offset += hLen;
        }
        if (r < hLen) {
            byte[] dk = new byte[dkLen];
            System.arraycopy(xt, 0, dk, 0, dkLen);
            return dk;
        }
        return xt;
    }

    private void computeBlock(byte[] t, int offset, MacFunction prf, byte[] salt, int iterations, int blockIndex) {
        int hLen = prf.getMacLength();

        byte[] u = new byte[hLen];
        // The first MAC input is the salt followed by the block index as four big-endian bytes;
        // each later iteration MACs the previous output, and u keeps the XOR of all outputs, so
        // zero iterations leave the block all zero.
        byte[] block = new byte[salt.length + 4];
        System.arraycopy(salt, 0, block, 0, salt.length);
        writeInt(block, salt.length, blockIndex);

        for (int i = 0; i < iterations; i++) {
            block = prf.doFinal(block);
            xorInto(u, block);
        }
        System.arraycopy(u, 0, t, offset, hLen);
    }

    private void setPassword(byte[] password) {
        if (prf == null) {
            prf = new HmacCalculator(parameters.getAlgorithm());
        }
        prf.setKey(password);
    }

    private int blockCount(int keyLength, int hLen) {
        int n = keyLength / hLen;
        if (keyLength % hLen > 0) {
            n++;
        }
        return n;
    }

    private void xorInto(byte[] dest, byte[] src) {
        for (int i = 0; i < dest.length; i++) {
            dest[i] = (byte) (dest[i] ^ src[i]);
        }
    }

    /**
     * Dividing by powers of 256 and casting keeps one byte each, giving big-endian order for
     * non-negative i; index 1 becomes 00 00 00 01.
     */
    protected void writeInt(byte[] data, int offset, int i) {
        data[offset] = (byte) (i / 0x01000000);
        data[offset + 1] = (byte) (i / 0x00010000);
        data[offset + 2] = (byte) (i / 0x00000100);
        data[offset + 3] = (byte) i;
    }

    public byte[] generateKey(char[] password, int keyLength, boolean utf8) {
        byte[] passwordBytes = PasswordBytes.fromChars(password, utf8);
        setPassword(passwordBytes);
        byte[] salt = parameters.getSalt();
        int iterations = parameters.getIterations();
        // A key length of 0 means one MAC output's length.
        keyLength = keyLength == 0 ? prf.getMacLength() : keyLength;

        byte[] derivedKey = deriveKey(prf, salt, iterations, keyLength);
        return derivedKey;
    }

    public KeyDerivation(DerivationParameters derivationParameters, MacFunction prf) {
        this.parameters = derivationParameters;
        this.prf = prf;
    }
}
