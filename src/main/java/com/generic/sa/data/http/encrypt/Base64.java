/*
 * Encodes through android.util.Base64, giving the AES and RSA helpers one single-line output
 * format.
 */
package com.generic.sa.data.http.encrypt;

/** Base64 without line breaks. */
public class Base64 {
    public static byte[] encodeBase64(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
