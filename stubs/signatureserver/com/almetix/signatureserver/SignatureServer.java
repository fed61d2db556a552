// Stand-in for the vendor signature server client: no such server is reachable here, so it reports the network as down.
package com.almetix.signatureserver;

import android.content.Context;

import java.util.List;

public class SignatureServer {
    private static final String NO_SERVER = "签章服务器不可用";

    public static boolean checkNetConnected(Context context) { return false; }

    public static boolean verifyPassword(String keySn, String pwd, String url) { throw new IllegalStateException(NO_SERVER); }

    public static List<SignatureInfo> loadStamp(String keySn, String url) { throw new IllegalStateException(NO_SERVER); }

    public static List<SignatureInfo> loadOFDStamp(String keySn, String url, int type) { throw new IllegalStateException(NO_SERVER); }

    public static int getErrorType() { return 100; }

    public static String getErrorMsg() { return NO_SERVER; }

    public static CertificateInfo downloadCertInfo(String keySn, String url, String pwd, String hash) { throw new IllegalStateException(NO_SERVER); }

    public static CertificateInfo sign(String keySn, String url, String signSN, byte[] data) { throw new IllegalStateException(NO_SERVER); }
}
