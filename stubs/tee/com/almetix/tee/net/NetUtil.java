// Stand-in for the TEE registration client: the registration server is not reachable here.
package com.almetix.tee.net;

public class NetUtil {
    public static void uploadTeeIdInfo(String teeId, NetCallBack callBack) {
        callBack.onFailed(-1);
    }
}
