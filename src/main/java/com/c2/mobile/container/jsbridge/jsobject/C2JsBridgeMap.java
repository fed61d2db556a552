/*
 * Wraps the JSON object of a page's call arguments so that modules can read its values as Java
 * types. A nested object or array comes back wrapped around the same web view. JSON null becomes
 * Java null, and a string starting with the callback prefix becomes a C2JsBridgeCallback bound to
 * that web view. Because the web view is passed to every wrapper that get creates, a callback
 * found at any depth answers the page that sent it. put writes into the same JSONObject that
 * toJSONObject and convertJS expose.
 */
package com.c2.mobile.container.jsbridge.jsobject;

import android.webkit.WebView;

import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A JS object a page passed. Functions arrive as callback ids (see C2JsBridgeCallback.PREFIX) and
 * are answered through the web view they came from.
 */
public class C2JsBridgeMap implements C2JsObject {
    private final JSONObject json;
    private final WebView webView;

    public C2JsBridgeMap(JSONObject json, WebView webView) {
        // A null object becomes an empty one, so each getter returns its default (null, false or
        // 0) instead of throwing.
        this.json = json == null ? new JSONObject() : json;
        this.webView = webView;
    }

    /**
     * JSONObject.NULL maps to null, and strings, numbers and booleans pass through unchanged;
     * package-visible so the array wrapper can share it.
     */
    static Object wrap(Object value, WebView webView) {
        if (value instanceof JSONObject) {
            return new C2JsBridgeMap((JSONObject) value, webView);
        } else if (value instanceof JSONArray) {
            return new C2JsBridgeArray((JSONArray) value, webView);
        }
        return value == JSONObject.NULL ? null : value;
    }

    public Object get(String key) {
        return wrap(json.opt(key), webView);
    }

    public String getString(String key) {
        Object value = json.opt(key);
        // A non-string value is turned into text, e.g. 5 gives "5" and true gives "true"; an
        // absent key or JSON null gives null.
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        // A missing key gives false.
        return json.optBoolean(key);
    }

    public int getInt(String key) {
        // A missing key gives 0.
        return json.optInt(key);
    }

    public C2JsBridgeMap getJsBridgeMap(String key) {
        Object value = get(key);
        return value instanceof C2JsBridgeMap ? (C2JsBridgeMap) value : null;
    }

    public C2JsBridgeArray getJsBridgeArray(String key) {
        Object value = get(key);
        return value instanceof C2JsBridgeArray ? (C2JsBridgeArray) value : null;
    }

    public C2JsBridgeCallback getCallback(String key) {
        // Only a string with the callback prefix counts; a plain string or a missing key gives
        // null, so callers must check for null before calling apply.
        String id = json.optString(key, null);
        return id != null && id.startsWith(C2JsBridgeCallback.PREFIX) ? new C2JsBridgeCallback(webView, id) : null;
    }

    public boolean hasKey(String key) {
        return json.has(key);
    }

    /**
     * Returns a new set, so callers can iterate it while put changes the underlying object.
     */
    public Set<String> keySet() {
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // A JSONException, for example one caused by a null key, is rethrown unchecked so
            // callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject toJSONObject() {
        return json;
    }

    @Override
    public String convertJS() {
        return json.toString();
    }
}
