/*
 * RSA encryption for text sent to the server. encryptByPublic decodes a Base64 X.509 public key,
 * encrypts the text's UTF-8 bytes with PKCS#1 padding, and returns Base64 text; pub holds an
 * embedded key string.
 */
package com.generic.sa.data.http.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import javax.crypto.Cipher;

/** RSA/ECB/PKCS1 with the server's public key (X.509, Base64); the result is Base64 text. */
public class RSAUtil {
    public static final String pub = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCoU5BS5q/GqhQGFA8odYXWNt4Z+Oj5QlSSuxmlx+72o+2C+6c3ZMAStkewx2gy8CxD194uAE5gSkNftWRt9YD+ItWs8sDHwZ/lHXKqBegA9W1MGupIdTvZnXywgp9rjtHuj07GBqdDAHd++TZcN2SLnoj8eN/w6yGCxRNBRZjtUwIDAQAB";

    public static String encryptByPublic(String data, String key) {
        try {
            // Any failure, such as a malformed key or input longer than the key's PKCS#1 block
            // allows, is rethrown as an unchecked IllegalStateException.
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(android.util.Base64.decode(key, android.util.Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return new String(Base64.encodeBase64(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
