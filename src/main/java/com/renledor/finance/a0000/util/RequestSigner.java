/*
 * Signs request text by MD5-hashing its UTF-8 bytes into a fixed-length hex string.
 */
package com.renledor.finance.a0000.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class RequestSigner {

    /** The MD5 digest of the text, as 32 lower-case hex digits. */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 keeps the number positive, and %032x restores the leading zeros BigInteger
            // drops, so every digest gives exactly 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // A null text's NullPointerException is wrapped here as well.
            throw new IllegalStateException(e);
        }
    }
}
