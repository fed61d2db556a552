// Stand-in for the vendor stamp-system client: no stamp server is reachable here.
package com.almetix.signatureserver;

public class ConnectStampSystemUtil {
    public ConnectStampSystemUtil(String url, String salt, String appId, String esId) {
    }

    public ConnectStampSystemUtil(String url, String salt, String appId, String esId, String timestamp, String fileName) {
    }

    public SignatureInfo getSealByEsid() throws Exception {
        throw new Exception("印章系统不可用");
    }
}
