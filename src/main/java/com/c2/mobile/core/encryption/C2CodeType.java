package com.c2.mobile.core.encryption;

/**
 * The ciphers C2Encryption can apply.
 */
public enum C2CodeType {
    AES
}
