package com.c2.mobile.core.net.kit;

/**
 * The answer part of a RequestLog.
 */
public class ResponseLog {
    public final int code;
    public final String callBack;
    public final String header;

    public ResponseLog(int code, String callBack, String header) {
        this.code = code;
        this.callBack = callBack;
        this.header = header;
    }
}
