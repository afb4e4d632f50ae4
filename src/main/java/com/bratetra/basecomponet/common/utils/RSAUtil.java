/*
 * Turns a PEM public key stream into a PublicKey and encrypts bytes with it, so loadPublicKey must
 * run first to get the key that encryptData takes.
 */
package com.bratetra.basecomponet.common.utils;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA encryption with a PEM public key (RSA/ECB/PKCS1Padding). */
public class RSAUtil {
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Skips the BEGIN/END armour lines and trims the rest, so only the Base64 body, joined
            // without line breaks, is decoded as X.509 key data.
            if (!line.startsWith("-----")) {
                sb.append(line.trim());
            }
        }
        reader.close();
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(sb.toString(), Base64.DEFAULT)));
    }

    /** The encrypted bytes, or null when the key is missing or encryption fails. */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // With PKCS#1 v1.5 padding one block holds at most the key length in bytes minus 11,
            // for example 117 bytes for a 1024-bit key; longer input throws, and the method
            // returns null.
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
