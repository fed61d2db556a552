// Stand-in for the TEE SM4 helper; only device authentication of a TEE (never present here) uses it.
package com.almetix.tee.utils;

public class SM4Util {
    public static byte[] encryptECBToByte(byte[] data, byte[] key) {
        throw new UnsupportedOperationException("no TEE device here");
    }
}
