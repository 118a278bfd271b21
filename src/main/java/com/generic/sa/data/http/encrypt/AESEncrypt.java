package com.generic.sa.data.http.encrypt;

import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 with the per-process random key, which also serves as the IV. The key
 * reaches the server RSA-encrypted in aeskey_token; the request's data field is
 * Base64(encrypt(json)).
 */
public class AESEncrypt {
    private static final AESEncrypt INSTANCE = new AESEncrypt();
    private String randomKey = "";

    public static AESEncrypt getInstance() {
        return INSTANCE;
    }

    public void setRandomKey(String key) {
        randomKey = key;
    }

    public String encrypt(String text) throws Exception {
        byte[] key = randomKey.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return new String(Base64.encodeBase64(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))));
    }
}
