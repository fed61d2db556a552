package com.c2.mobile.core.net.builder;

import com.c2.mobile.core.net.C2NetApi;
import com.c2.mobile.core.net.api.C2TypeApi;
import com.c2.mobile.core.net.callback.C2CallBack;
import com.c2.mobile.core.net.callback.C2NetCacheCallBack;
import com.c2.mobile.core.net.kit.C2NetApiKitKt;

/**
 * Sends a C2TypeApi through C2NetApi, reading the cache first when a cache callback is set.
 */
public class C2Request<T> {
    protected final C2NetApi netApi;
    protected final C2TypeApi<T> api;
    private C2NetCacheCallBack cacheCallBack;

    public C2Request(C2NetApi netApi, C2TypeApi<T> api) {
        this.netApi = netApi;
        this.api = api;
    }

    public C2Request<T> cache(C2NetCacheCallBack cacheCallBack) {
        this.cacheCallBack = cacheCallBack;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(C2CallBack<String, ?> callBack) {
        final C2NetCacheCallBack cache = cacheCallBack;
        C2CallBack cacheBack = cache == null ? null : new C2CallBack<String, Object>() {
            @Override
            public <R> R onResponse(Object call, Object response) {
                return null;
            }

            @Override
            public boolean onCache(String cacheBody) {
                return cache.onCache(cacheBody);
            }
        };
        C2NetApiKitKt.request(netApi, api, cacheBack, (C2CallBack) callBack, null);
    }
}
