package com.c2.mobile.runtime.net.base;

import com.c2.mobile.log.C2Log;

import java.util.List;
import java.util.Map;

/**
 * Gets a request's answer as text (code, JSON of the data, headers) or its error.
 */
public abstract class C2RuntimeStringCallBack<V> {

    public abstract boolean callback(String code, String json, Map<String, List<String>> headers);

    /** A cached answer (JSON of the data, or null). */
    public boolean callback(String json) {
        return callback("", json, null);
    }

    public void onError(String code, String error) {
        C2Log.e("request onError code = " + code + " error = " + error);
    }
}
