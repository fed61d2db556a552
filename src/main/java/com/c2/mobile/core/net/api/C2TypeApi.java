package com.c2.mobile.core.net.api;

/**
 * A request whose answer is read as T.
 */
public class C2TypeApi<T> extends C2RequestApi {

    public C2TypeApi(String url, METHOD method) {
        super(url, method);
    }
}
