package com.c2.mobile.core.net.kit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees each request C2NetApi sends (and may return a replacement, or null to keep it) and each
 * response.
 */
public interface C2NetApiListener {
    Request onRequest(Request request);

    void onResponse(Response response);
}
