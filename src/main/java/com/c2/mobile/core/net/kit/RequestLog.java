package com.c2.mobile.core.net.kit;

import java.util.List;
import java.util.Map;

/**
 * A record of one request and its answer (C2RequestApi.toLog).
 */
public class RequestLog {
    public final String url;
    public final String method;
    public final Map<String, Object> query;
    public final Map<String, Object> body;
    public final Object bodyObject;
    public final List<?> bodyList;
    public final List<?> files;
    public final Map<String, Object> header;
    public final Map<String, Object> formData;
    public final int retryTimes;
    public final boolean mainThread;
    public final ResponseLog response;

    public RequestLog(String url, String method, Map<String, Object> query, Map<String, Object> body, Object bodyObject,
                      List<?> bodyList, List<?> files, Map<String, Object> header, Map<String, Object> formData,
                      int retryTimes, boolean mainThread, ResponseLog response) {
        this.url = url;
        this.method = method;
        this.query = query;
        this.body = body;
        this.bodyObject = bodyObject;
        this.bodyList = bodyList;
        this.files = files;
        this.header = header;
        this.formData = formData;
        this.retryTimes = retryTimes;
        this.mainThread = mainThread;
        this.response = response;
    }
}
