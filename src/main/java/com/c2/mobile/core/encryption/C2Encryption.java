package com.c2.mobile.core.encryption;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of text: the result is the Base64 of the cipher bytes, or null when the
 * key or text cannot be used.
 */
public class C2Encryption {

    public static String encode(C2CodeType type, String text, String key) {
        return encode(type, text, key, key);
    }

    /**
     * AES/CBC/PKCS5Padding with the UTF-8 bytes of key and iv (16, 24 or 32 bytes of key; 16 of iv).
     */
    public static String encode(C2CodeType type, String text, String key, String iv) {
        if (text == null || key == null || iv == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), type.name()),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return C2Base64.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
