package com.c2.mobile.core.net.callback;

/**
 * Gets the cached answer of a request first; true ends the call with it, false sends the request.
 */
public interface C2NetCacheCallBack {
    <R> boolean onCache(R cacheBody);
}
