package com.c2.mobile.core.net.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * One request as C2NetApiKit sends it: url (absolute, or relative to the gateway), method, query,
 * headers, the body sources (bodyMap, bodyList, bodyObject), form fields and files. key names the
 * cached answer.
 */
public class C2RequestApi {
    public String url;
    public METHOD method = METHOD.GET;
    public Map<String, Object> queryMap = new LinkedHashMap<>();
    public Map<String, Object> header = new LinkedHashMap<>();
    public Map<String, Object> formDataMap = new LinkedHashMap<>();
    public Map<String, Object> bodyMap = new LinkedHashMap<>();
    public List<?> bodyList;
    public Object bodyObject;
    public List<Pair<String, InputStream>> fileList = new ArrayList<>();
    public String fileKeyNames;
    public String mediaType = "application/json; charset=utf-8";
    public int retryTimes;
    public boolean mainThread;
    public String key;

    public C2RequestApi() {
    }

    public C2RequestApi(String url, METHOD method) {
        this.url = url;
        this.method = method;
        this.key = method.type + " " + url;
    }
}
