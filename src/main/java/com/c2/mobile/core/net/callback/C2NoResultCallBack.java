package com.c2.mobile.core.net.callback;

/**
 * For requests whose answer nobody reads.
 */
public class C2NoResultCallBack extends C2CallBack<String, Object> {

    @Override
    public <R> R onResponse(Object call, Object response) {
        return null;
    }
}
