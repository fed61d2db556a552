package com.c2.mobile.runtime.net.base;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * What a family of requests shares: the base path of relative paths, the headers added to each
 * request, and how an answer (or a cached one) reaches the callback.
 */
public abstract class INetConfig {

    public abstract String modelBasePath();

    public abstract Map<String, Object> initModelHeader(Map<String, Object> head);

    public abstract <V> boolean onRuntimeSuccess(int statusCode, String response, Map<String, List<String>> headers,
                                                 C2RuntimeStringCallBack<V> c2RuntimeStringCallBack);

    public abstract <V> boolean onRuntimeCache(String cache, C2RuntimeStringCallBack<V> c2RuntimeStringCallBack);

    /** null when json is null or does not parse as type. */
    protected <T> T fromJson(String json, Type type) {
        try {
            return json == null ? null : new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    protected String toJson(Object src) {
        return new Gson().toJson(src);
    }
}
