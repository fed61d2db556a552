// Stand-in for a seal record of the vendor signature server.
package com.almetix.signatureserver;

public class SignatureInfo {
    private final byte[] signData;
    private final String signSN, certContext;

    public SignatureInfo(byte[] signData, String signSN, String certContext) {
        this.signData = signData;
        this.signSN = signSN;
        this.certContext = certContext;
    }

    public byte[] getSignData() { return signData; }

    public String getSignSN() { return signSN; }

    public String getCertContext() { return certContext; }
}
