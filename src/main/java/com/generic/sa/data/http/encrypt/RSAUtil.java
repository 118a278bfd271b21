package com.generic.sa.data.http.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import javax.crypto.Cipher;

/** RSA/ECB/PKCS1 with the server's public key (X.509, Base64); the result is Base64 text. */
public class RSAUtil {
    public static final String pub = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDC9MMK3n8FxV8ORYBPqa1fq3oJtE9+vySAHMQ9cQ63q03k6CSrLtdx33crONy4UakmvCI0PhGPRg4glOczAWqSDpEkD9gJ5rWvCFAlcFBkAovEvwWhtP6b2WzkK9fQhWGVpEp3eHPlP8/yjiA5j6TzcIMluFQMPiEa0qGOzM2s0QIDAQAB";

    public static String encryptByPublic(String data, String key) {
        try {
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
