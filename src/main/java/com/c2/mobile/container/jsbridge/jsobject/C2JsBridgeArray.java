/*
 * Read-only view of a JSON array a page sent; get passes each element through C2JsBridgeMap.wrap
 * with the web view, and convertJS returns the array's JSON text.
 */
package com.c2.mobile.container.jsbridge.jsobject;

import android.webkit.WebView;

import org.json.JSONArray;

/**
 * A JS array a page passed; objects in it come back as C2JsBridgeMap.
 */
public class C2JsBridgeArray implements C2JsObject {
    private final JSONArray array;
    private final WebView webView;

    public C2JsBridgeArray(JSONArray array, WebView webView) {
        this.array = array;
        this.webView = webView;
    }

    public int size() {
        return array.length();
    }

    public Object get(int index) {
        return C2JsBridgeMap.wrap(array.opt(index), webView);
    }

    public C2JsBridgeMap getMap(int index) {
        Object value = get(index);
        // Null for any element that get does not return as a C2JsBridgeMap.
        return value instanceof C2JsBridgeMap ? (C2JsBridgeMap) value : null;
    }

    @Override
    public String convertJS() {
        return array.toString();
    }
}
