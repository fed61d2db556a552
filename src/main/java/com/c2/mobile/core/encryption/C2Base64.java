package com.c2.mobile.core.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 of UTF-8 text (standard alphabet, no line breaks).
 */
public class C2Base64 {

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static String encodeBase64(String text) {
        return text == null ? null : encode(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Text that is not Base64 is returned as it is.
     */
    public static String decodeBase64(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
