/*
 * Encrypts a string with an RSA public key given as Base64 X.509 data. The bytes are split into
 * blocks because PKCS#1 v1.5 padding limits each block's size. Returns the joined ciphertext as
 * Base64, or null if any step fails.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    /**
     * 117 is a 128-byte modulus minus the 11 bytes of PKCS#1 v1.5 padding.
     */
    private static final Integer MAX_BLOCK_SIZE = 117;

    public static String encryptWithPublicKey(String content, String key) {
        try {
            // Uses the platform default charset.
            byte[] contentBytes = content.getBytes();
            byte[] keyBytes = Base64.decode(key, Base64.NO_WRAP);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            //Cipher.DECRYPT_MODE 解密 Cipher.ENCRYPT_MODE 加密
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 分段加密，每段最多 MAX_BLOCK_SIZE 字节
            for (Integer offSet = 0, inputLen = contentBytes.length; inputLen - offSet > 0; offSet += MAX_BLOCK_SIZE) {
                byte[] cache;
                if (inputLen - offSet > MAX_BLOCK_SIZE) {
                    // A 300-byte input is encrypted as blocks of 117, 117 and 66 bytes. Each block
                    // produces one full-length ciphertext block, appended in order.
                    cache = cipher.doFinal(contentBytes, offSet, MAX_BLOCK_SIZE);
                } else {
                    cache = cipher.doFinal(contentBytes, offSet, inputLen - offSet);
                }
                out.write(cache);
            }
            byte[] encryptedData = out.toByteArray();
            out.close();
            return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
