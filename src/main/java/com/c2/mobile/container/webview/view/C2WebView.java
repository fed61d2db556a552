/*
 * Connects page JavaScript to the native modules. initJsBridge enables scripts and registers a
 * JsBridgeInterface under the configured protocol name. Each callNative message is posted to the
 * main thread, where dispatch parses it, finds a loaded module with the same name that exposes the
 * method, and invokes it with the argument map and the shared C2JsBridgeAdditional. initJsBridge
 * must run before any call arrives, because dispatch passes the additional object it creates.
 * injectJsBridge installs the page-side helpers once a page has loaded.
 */
package com.c2.mobile.container.webview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.c2.mobile.container.jsbridge.C2ErrorUtil;
import com.c2.mobile.container.jsbridge.C2JsMethod;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.plugins.C2MicroContainerPlugins;
import com.c2.mobile.container.plugins.config.C2JsBridgeConfig;
import com.c2.mobile.container.plugins.module.C2AbsJsModule;
import com.c2.mobile.log.C2Log;

import org.json.JSONObject;

/**
 * The web view of container pages. Pages call native modules through the JavaScript interface
 * named by the protocol ("JsBridge"): JsBridge.callNative('{"module":"auth","method":"login",
 * "args":{...,"onSuccess":"__cb__1"}}'). Once a page has loaded, the injected script offers
 * {protocol}Call(module, method, args) which turns functions into callback ids, answers come back
 * as {protocol}Callback(id, ...), and the page's ready function (onJsBridgeReady) is called.
 */
public class C2WebView extends WebView {
    private C2WebViewUiCallBack c2WebViewUiCallBack;
    private C2JsBridgeAdditional additional;

    public C2WebView(Context context) {
        super(context);
    }

    public C2WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initJsBridge(Activity activity, String appId) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        // One additional object per web view, passed to every module call; calling initJsBridge
        // again replaces it.
        additional = new C2JsBridgeAdditional(activity, this, appId);
        String protocol = C2MicroContainerPlugins.getInstance().getJsBridgeConfig().getProtocol();
        // Drops any earlier interface under the same name before the new one is added.
        removeJavascriptInterface(protocol);
        addJavascriptInterface(new JsBridgeInterface(), protocol);
    }

    /** Resumes, pauses and destroys the page with the screen. */
    public void addLifeCycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                onPause();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                destroy();
            }
        });
    }

    public C2WebViewUiCallBack getC2WebViewUiCallBack() {
        return c2WebViewUiCallBack;
    }

    public void setC2WebViewUiCallBack(C2WebViewUiCallBack c2WebViewUiCallBack) {
        this.c2WebViewUiCallBack = c2WebViewUiCallBack;
    }

    void injectJsBridge() {
        C2JsBridgeConfig config = C2MicroContainerPlugins.getInstance().getJsBridgeConfig();
        String p = config.getProtocol();
        // The check on the Call function makes repeated injection into the same page do nothing,
        // which keeps the existing callback table and calls the ready function only once. Each
        // top-level function argument is stored under the prefix plus a counter, e.g. the first
        // becomes the prefix followed by 1. A function nested inside an object is dropped by
        // JSON.stringify. Entries stay in the table, so one id can be answered more than once.
        evaluateJavascript("(function(){if(window." + p + "Call)return;var cbs={},n=0;"
                + "window." + p + "Callback=function(id){var f=cbs[id];if(f)f.apply(null,[].slice.call(arguments,1));};"
                + "window." + p + "Call=function(m,f,a){var o={};a=a||{};for(var k in a){var v=a[k];"
                + "if(typeof v==='function'){var id='" + C2JsBridgeCallback.PREFIX + "'+(++n);cbs[id]=v;v=id;}o[k]=v;}"
                + p + ".callNative(JSON.stringify({module:m,method:f,args:o}));};"
                + "if(typeof window." + config.getReadyFuncName() + "==='function')window." + config.getReadyFuncName() + "();})();", null);
    }

    /**
     * Runs on the main thread, posted there by callNative.
     */
    void dispatch(String message) {
        try {
            JSONObject msg = new JSONObject(message);
            String module = msg.optString("module");
            String method = msg.optString("method");
            // A missing args object becomes an empty map, and callbacks in it answer this web
            // view.
            C2JsBridgeMap args = new C2JsBridgeMap(msg.optJSONObject("args"), this);
            C2JsBridgeConfig config = C2MicroContainerPlugins.getInstance().getJsBridgeConfig();
            // Loaded modules are scanned in order; the first module with a matching name that also
            // exposes the method handles the call.
            for (C2AbsJsModule loaded : config.getmLoadModule()) {
                C2JsMethod jsMethod = module.equals(loaded.getModuleName()) ? config.getmExposedMethods().get(loaded).get(method) : null;
                if (jsMethod != null) {
                    jsMethod.invoke(args, additional);
                    return;
                }
            }
            C2Log.e("JsBridge: no method " + module + "." + method);
            // Reached only for an unknown module or method; the page learns of it only through its
            // onFail, with code "-1".
            if (args.getCallback("onFail") != null) {
                args.getCallback("onFail").apply(C2ErrorUtil.getErrorInfo("-1", "no method " + module + "." + method));
            }
        } catch (Exception e) {
            C2Log.e("JsBridge call failed: " + message, e);
        }
    }

    /** The object pages see under the protocol name. */
    public class JsBridgeInterface {
        @JavascriptInterface
        public void callNative(String message) {
            // JavaScript interface calls arrive on a background thread, and posting to the main
            // looper lets module methods work with views.
            new Handler(Looper.getMainLooper()).post(() -> dispatch(message));
        }
    }
}
