/*
 * Collects a request's URL, query, headers, body and retry count and hands them to a
 * C2HybridRequest built on C2NetApi. Each Response goes to the config's onRuntimeSuccess with its
 * code, text and header map; any other result counts as a failure, and only the failure after
 * retryTimes of them reaches the callback's onError with a code from C2NetApiKitKt.
 */
package com.c2.mobile.runtime.net.base;

import com.c2.mobile.core.net.C2NetApi;
import com.c2.mobile.core.net.api.METHOD;
import com.c2.mobile.core.net.builder.C2HybridRequest;
import com.c2.mobile.core.net.callback.C2CallBack;
import com.c2.mobile.core.net.kit.C2NetApiKitKt;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * A request of one INetConfig family: a path under its base path (or a full URL) with query, body,
 * headers (the config adds its own) and retries, sent through C2NetApi. Every answer goes through
 * the config's onRuntimeSuccess; a request that still fails after its retries gives onError with
 * the network error code of C2NetApiKit.
 */
public class C2RuntimeHybridRequest {
    private final INetConfig config;
    private final String url;
    private final C2Method method;
    private final Map<String, Object> query = new LinkedHashMap<>();
    private final Map<String, Object> header = new LinkedHashMap<>();
    private Object body;
    private int retryTimes;

    public C2RuntimeHybridRequest(INetConfig config, String path, C2Method method) {
        this.config = config;
        this.method = method;
        // Paths starting with "http" are kept as full URLs; others are appended to the base, e.g.
        // "/log" gives modelBasePath() + "/log".
        this.url = path.startsWith("http") ? path : config.modelBasePath() + path;
    }

    public C2RuntimeHybridRequest setQueryParams(Map<String, ?> params) {
        if (params != null) {
            query.putAll(params);
        }
        return this;
    }

    public C2RuntimeHybridRequest setBodyParams(Object bodyParams) {
        body = bodyParams;
        return this;
    }

    public C2RuntimeHybridRequest setHeader(Map<String, ?> headers) {
        if (headers != null) {
            header.putAll(headers);
        }
        return this;
    }

    public C2RuntimeHybridRequest setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public <V> void execute(final C2RuntimeStringCallBack<V> callBack) {
        C2HybridRequest request = new C2HybridRequest(C2NetApi.init(), url, METHOD.valueOf(method.name()))
                .setQueryParams(query)
                .setHeader(config.initModelHeader(new LinkedHashMap<>(header)))
                .setRetryTimes(retryTimes);
        if (body != null) {
            request.setBodyParams(body);
        }
        request.execute(new C2CallBack<String, Object>() {
            // Counted per execute call, since each call makes a new anonymous callback.
            private int failures;

            @Override
            @SuppressWarnings("unchecked")
            public <R> R onResponse(Object call, Object response) {
                if (call instanceof Response) {
                    Response<String> r = (Response<String>) call;
                    String text;
                    try {
                        // A non-2xx answer still goes to onRuntimeSuccess, carrying the error
                        // body's text; if reading a body throws, the text is null.
                        text = r.isSuccessful() ? r.body() : r.errorBody() == null ? null : r.errorBody().string();
                    } catch (Exception e) {
                        text = null;
                    }
                    config.onRuntimeSuccess(r.code(), text, r.headers().toMultimap(), callBack);
                } else if (++failures > retryTimes) {
                    // The error may come as either argument; an unknown host and a refused
                    // connection get their own codes, anything else the unknown-error code.
                    Throwable t = (Throwable) (call instanceof Throwable ? call : response);
                    int code = t instanceof UnknownHostException ? C2NetApiKitKt.REQUEST_ERROR_NO_ADDRESS
                            : t instanceof ConnectException ? C2NetApiKitKt.REQUEST_ERROR_CONNECT_FAIL
                            : C2NetApiKitKt.REQUEST_ERROR_UN_KNOW_ERROR;
                    callBack.onError(String.valueOf(code), t == null ? null : t.getMessage());
                }
                return null;
            }
        });
    }
}
