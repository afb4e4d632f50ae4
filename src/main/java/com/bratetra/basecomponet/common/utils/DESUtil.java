/*
 * encrypt turns UTF-8 text into Base64 of the DES cipher bytes, and decrypt reverses it. Each call
 * builds a new Cipher from the fixed 8-byte key, and the class keeps no state between calls.
 */
package com.bratetra.basecomponet.common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES/ECB/PKCS5Padding with the app key; cipher text travels as URL-safe Base64 without line breaks. */
public class DESUtil {
    private static final String KEY = "jalvino8";

    public String encrypt(String text) throws Exception {
        // PKCS5 pads to whole 8-byte blocks: 10 bytes of text become 16 cipher bytes and 24 Base64
        // characters.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public String decrypt(String text) throws Exception {
        // Input not produced by encrypt with this key, or not valid Base64, usually ends in an
        // exception rather than garbage text.
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP)), "UTF-8");
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
        return cipher;
    }
}
