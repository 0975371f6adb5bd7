package app.crypto;

/**
 * A keyed MAC used as the pseudo-random function of KeyDerivation: set the key, then each doFinal
 * returns the MAC of its input (getMacLength bytes).
 */
public interface MacFunction {

    int getMacLength();

    byte[] doFinal(byte[] input);

    void setKey(byte[] key);
}
