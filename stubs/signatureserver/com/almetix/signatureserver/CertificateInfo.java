// Stand-in for a certificate answer of the vendor signature server.
package com.almetix.signatureserver;

public class CertificateInfo extends SignatureInfo {
    private final String signResult;

    public CertificateInfo(String certContext, String signResult) {
        super(null, null, certContext);
        this.signResult = signResult;
    }

    public String getSignResult() { return signResult; }
}
