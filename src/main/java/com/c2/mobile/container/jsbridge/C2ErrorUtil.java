package com.c2.mobile.container.jsbridge;

import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;

/**
 * Error objects handed to a page's onFail: {code, message}.
 */
public class C2ErrorUtil {

    public static C2JsBridgeMap getErrorInfo(String code, String msg) {
        C2JsBridgeMap map = new C2JsBridgeMap(null, null);
        map.put("code", code);
        map.put("message", msg);
        return map;
    }

    /** A failed third-party request; its code is the HTTP status or the error code as given. */
    public static C2JsBridgeMap getThirdServiceErrorInfo(String code, String msg) {
        return getErrorInfo(code, msg);
    }
}
