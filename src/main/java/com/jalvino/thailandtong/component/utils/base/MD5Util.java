/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest out as hex text.
 */
package com.jalvino.thailandtong.component.utils.base;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 摘要，输出 32 位小写十六进制。 */
public class MD5Util {

    public static String MD5Encode(String origin) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0..255, so byte -1 prints as "ff".
                // Each byte gives exactly two characters, 32 in total.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try/catch.
            throw new IllegalStateException(e);
        }
    }
}
