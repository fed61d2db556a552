// Stand-in for the vendor PKCS#7 builder; only server seal signing (never shown) uses it.
package com.almetix.iapppdf.signature;

import java.security.cert.X509Certificate;

public class PKCS7Sign {
    public PKCS7Sign(X509Certificate[] chain, String digest, String provider) {
        throw new UnsupportedOperationException("not provided by the PDF SDK stand-in");
    }

    public void setExternalDigest(byte[] signature, byte[] digest, String algorithm) { }

    public byte[] getEncodedPKCS7() { return null; }
}
