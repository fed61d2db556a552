package com.c2.mobile.core.net.builder;

import com.c2.mobile.core.net.C2NetApi;
import com.c2.mobile.core.net.api.C2TypeApi;
import com.c2.mobile.core.net.api.METHOD;
import com.c2.mobile.core.net.callback.C2CallBack;
import com.c2.mobile.core.net.callback.C2NetCacheCallBack;

import java.util.List;
import java.util.Map;

/**
 * A request built step by step (query, body, headers, retries) on a path or full URL.
 */
public class C2HybridRequest {
    private final C2NetApi netApi;
    private final C2TypeApi<Object> api;

    public C2HybridRequest(C2NetApi netApi, String path, METHOD method) {
        this.netApi = netApi;
        this.api = new C2TypeApi<>(path, method);
    }

    /** A parameter without a value (null) is not sent. */
    public C2HybridRequest setQueryParams(Map<String, ?> params) {
        if (params != null) {
            params.forEach((name, value) -> {
                if (value != null) api.queryMap.put(name, value);
            });
            updateKey();
        }
        return this;
    }

    /** A Map becomes the JSON body's fields, a List the JSON array, anything else is sent as it is. */
    public C2HybridRequest setBodyParams(Object body) {
        if (body instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) body).entrySet()) {
                api.bodyMap.put(String.valueOf(e.getKey()), e.getValue());
            }
        } else if (body instanceof List) {
            api.bodyList = (List<?>) body;
        } else {
            api.bodyObject = body;
        }
        if (body != null) {
            updateKey();
        }
        return this;
    }

    /** The cache key: method, url and query, followed by the body when one is set. */
    private void updateKey() {
        String key = api.method.type + " " + api.url + " " + api.queryMap;
        if (!api.bodyMap.isEmpty()) key += " " + api.bodyMap;
        if (api.bodyList != null) key += " " + api.bodyList;
        if (api.bodyObject != null) key += " " + api.bodyObject;
        api.key = key;
    }

    public C2HybridRequest setHeader(Map<String, ?> header) {
        if (header != null) {
            api.header.putAll(header);
        }
        return this;
    }

    public C2HybridRequest setRetryTimes(int retryTimes) {
        api.retryTimes = retryTimes;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> C2Request<T> cache(C2NetCacheCallBack cacheCallBack) {
        return new C2Request<T>(netApi, (C2TypeApi) api).cache(cacheCallBack);
    }

    public void execute(C2CallBack<String, ?> callBack) {
        new C2Request<>(netApi, api).execute(callBack);
    }
}
