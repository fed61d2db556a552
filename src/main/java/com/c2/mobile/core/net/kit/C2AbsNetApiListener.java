package com.c2.mobile.core.net.kit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A C2NetApiListener that may also swap the interceptor chain a request goes on (null keeps it).
 */
public abstract class C2AbsNetApiListener implements C2NetApiListener {

    public Interceptor.Chain onRequest(Interceptor.Chain chain, Request request) {
        return null;
    }

    @Override
    public Request onRequest(Request request) {
        return null;
    }

    @Override
    public void onResponse(Response response) {
    }
}
