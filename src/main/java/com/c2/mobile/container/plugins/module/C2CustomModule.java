/*
 * Turns a page's custom.event call into a C2H5Event holding the action, the params object as JSON,
 * and the onSuccess and onFail callbacks. It passes the event to handleEvent together with the
 * context, the app id and the web view's UI callback. Subclasses override either overload. By
 * default the four-argument overload drops the extra values and calls the two-argument one, which
 * does nothing.
 */
package com.c2.mobile.container.plugins.module;

import android.content.Context;

import com.c2.mobile.container.jsbridge.C2JsBridgeMethod;
import com.c2.mobile.container.jsbridge.callback.C2H5Event;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;

/**
 * The app's own module: a page calls custom.event({action, params, onSuccess, onFail}) and the
 * subclass handles the action.
 */
public abstract class C2CustomModule extends C2AbsJsModule {

    @Override
    public String getModuleName() {
        return "custom";
    }

    @C2JsBridgeMethod
    public void event(C2JsBridgeMap map, C2JsBridgeAdditional additional) {
        // If params is absent, the event carries a null JSON object.
        C2JsBridgeMap params = map.getJsBridgeMap("params");
        C2H5Event event = new C2H5Event(map.getString("action"), params == null ? null : params.toJSONObject(),
                map.getCallback("onSuccess"), map.getCallback("onFail"));
        // The UI callback is null when the call came from a web view that is not a C2WebView.
        handleEvent(event, additional.getmContext(), additional.getAppId(), additional.getmWebView() instanceof C2WebView
                ? ((C2WebView) additional.getmWebView()).getC2WebViewUiCallBack() : null);
    }

    protected void handleEvent(C2H5Event event, Context context) {
    }

    protected void handleEvent(C2H5Event event, Context context, String appId, C2WebViewUiCallBack h5UiCallBack) {
        handleEvent(event, context);
    }
}
