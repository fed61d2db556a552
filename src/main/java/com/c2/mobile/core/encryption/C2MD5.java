/*
 * Computes an MD5 digest by reading the input in 8 KB blocks and writes each of the 16 digest
 * bytes as two lower-case hex digits.
 */
package com.c2.mobile.core.encryption;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a stream or file as 32 lower-case hex digits.
 */
public class C2MD5 {

    public static String toMD5(InputStream in) throws IOException {
        // try-with-resources closes the stream that was passed in, on success or failure, so
        // callers must not use it afterwards.
        try (InputStream stream = in) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream; a blocking stream returns 0 only for an empty
            // buffer, which this 8 KB buffer never is.
            while ((n = stream.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps the leading zero, e.g. byte 0x0a becomes "0a", so every digest gives
                // exactly 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public static String toMD5(String path) throws IOException {
        // A missing file throws FileNotFoundException here, before toMD5 is entered.
        return toMD5(new FileInputStream(path));
    }
}
