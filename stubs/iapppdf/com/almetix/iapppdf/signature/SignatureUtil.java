// Stand-in for the vendor signing settings; the certificate and seal signing it drives runs on servers and keys this stand-in has not.
package com.almetix.iapppdf.signature;

public class SignatureUtil {
    public enum SignType { DIGITALLY, KGSEAL }

    public enum SignMode { SOF, NONE, TF }

    public enum SignSeal { QFZ }

    private static final SignatureUtil INSTANCE = new SignatureUtil();
    private String checkGBSealUrl;

    public static SignatureUtil getInstance() { return INSTANCE; }

    public void setCheckGBSealUrl(String url) { checkGBSealUrl = url; }

    public void setSignType(SignType type) { throw unsupported(); }

    public void setMode(SignMode mode) { throw unsupported(); }

    public void setSignSeal(SignSeal seal) { throw unsupported(); }

    public int setPFXInfo(String path, String pwd) { throw unsupported(); }

    public void setKeyName(String name) { throw unsupported(); }

    public void setContainerName(String name) { throw unsupported(); }

    public String getKGHash(Object document) { throw unsupported(); }

    public byte[] getCert() { throw unsupported(); }

    public byte[] sign(byte[] data) { throw unsupported(); }

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not provided by the PDF SDK stand-in");
    }
}
