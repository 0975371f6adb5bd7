/*
 * Holds the algorithm, provider, salt, iteration count and optional extra bytes read by a key
 * derivation; only the algorithm, salt and iterations have getters.
 */
package app.crypto;

/**
 * Key派生使用的参数
 */

public class DerivationParameters {
    /**
     * 算法
     */
    protected String algorithm;
    /**
     * 提供者
     */
    protected String provider;
    /**
     * 加密盐值
     */
    protected byte[] salt;
    /**
     * 迭代次数
     */
    protected int iterations;
    /**
     * 额外的字节内容
     */
    protected byte[] extra;

    /**
     * Leaves extra as null.
     */
    public DerivationParameters(String algorithm, String provider, byte[] salt, int iterations) {
        this(algorithm, provider, salt, iterations, null);
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getIterations() {
        return iterations;
    }

    public byte[] getSalt() {
        return salt;
    }

    /**
     * Arrays are kept by reference, so later changes to the caller's salt array show through
     * getSalt.
     */
    public DerivationParameters(String algorithm, String provider, byte[] salt, int iterations, byte[] extra) {
        this.algorithm = algorithm;
        this.provider = provider;
        this.salt = salt;
        this.iterations = iterations;
        this.extra = extra;
    }
}
