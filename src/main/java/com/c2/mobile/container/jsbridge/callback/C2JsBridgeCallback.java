/*
 * Calls back a function the page passed by building a script string. apply writes
 * {protocol}Callback(id, args...), taking the protocol from C2MicroContainerPlugins and turning
 * each argument into JS with toJs. It then evaluates the script in the web view on the main
 * thread, and does nothing when there is no web view.
 */
package com.c2.mobile.container.jsbridge.callback;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.c2.mobile.container.jsbridge.jsobject.C2JsObject;
import com.c2.mobile.container.plugins.C2MicroContainerPlugins;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;

/**
 * A function the page passed. apply calls it in the page: {protocol}Callback(id, args...).
 */
public class C2JsBridgeCallback {
    /** Callback ids start with this, so the bridge tells them from plain strings. */
    public static final String PREFIX = "__cb__";
    private final WebView webView;
    private final String id;

    public C2JsBridgeCallback(WebView webView, String id) {
        this.webView = webView;
        this.id = id;
    }

    public void apply(Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder js = new StringBuilder(C2MicroContainerPlugins.getInstance()
                .getJsBridgeConfig().getProtocol()).append("Callback(").append(JSONObject.quote(id));
        for (Object arg : args) {
            js.append(',').append(toJs(arg));
        }
        String script = js.append(')').toString();
        // WebView must be used on the main thread, so calls from other threads are posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, null));
        }
    }

    /**
     * A C2JsObject supplies its own text before the String, Number and Collection checks; anything
     * left over is serialised by Gson.
     */
    static String toJs(Object value) {
        if (value == null) {
            return "null";
        } else if (value instanceof C2JsObject) {
            return ((C2JsObject) value).convertJS();
        } else if (value instanceof String) {
            return JSONObject.quote((String) value);
        } else if (value instanceof Number || value instanceof Boolean || value instanceof JSONObject || value instanceof JSONArray) {
            return String.valueOf(value);
        } else if (value instanceof Collection) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : (Collection<?>) value) {
                // A length above 1 means an item is already written, so a comma goes first.
                sb.append(sb.length() > 1 ? "," : "").append(toJs(item));
            }
            return sb.append(']').toString();
        }
        return new Gson().toJson(value);
    }
}
