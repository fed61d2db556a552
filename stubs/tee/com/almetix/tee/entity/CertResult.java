// Stand-in for a TEE result carrying bytes (certificate, digest or signature).
package com.almetix.tee.entity;

public class CertResult extends BaseResult {
    public CertResult(int code) { super(code); }

    public byte[] getCert() { return null; }

    public int getCertLen() { return 0; }
}
