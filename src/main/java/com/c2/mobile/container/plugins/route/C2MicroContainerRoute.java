/*
 * Parses a page's open request into C2WebViewParams and hands it to C2RouterManager as an app or
 * page open, together with its callback tag. Title-bar settings are read first from the path's
 * query string and then from the params object, so a key present in params wins. For example, path
 * "a?title=A" with params {title: "B"} gives title B. When onPageResult is given, it is stored in
 * C2IntentPoolManager under a fresh tag that travels with the params.
 */
package com.c2.mobile.container.plugins.route;

import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.router.C2RouterManager;

import java.util.HashMap;

/**
 * Opens micro apps and their pages for js calls ({url, path, appId, closePage, params, onPageResult}).
 */
public class C2MicroContainerRoute {

    public static void openApp(C2JsBridgeMap params, C2RouterManager.MicroRouteCallBack callBack) {
        C2WebViewParams webViewParams = parseParams(params);
        C2RouterManager.openMicroApp(webViewParams, webViewParams.getJsCallbackTag(), callBack);
    }

    public static void openPage(C2JsBridgeMap params, C2RouterManager.MicroRouteCallBack callBack) {
        C2WebViewParams webViewParams = parseParams(params);
        C2RouterManager.openMicroPage(webViewParams, webViewParams.getJsCallbackTag(), callBack);
    }

    private static C2WebViewParams parseParams(C2JsBridgeMap params) {
        C2WebViewParams p = new C2WebViewParams();
        p.setUrl(params.getString("url"));
        p.setPath(params.getString("path"));
        p.setAppId(params.getString("appId"));
        // A missing closePage means false.
        p.setClosePage(params.getBoolean("closePage"));
        // When parseUrlParams returns null, the query step is skipped.
        HashMap<String, String> query = C2RouterManager.parseUrlParams(p.getPath());
        if (query != null) {
            if (query.containsKey("c2_nav_hidden")) {
                // Boolean.parseBoolean gives true only for "true" in any letter case; any other
                // text, e.g. "1", gives false.
                p.setNavHidden(Boolean.parseBoolean(query.get("c2_nav_hidden")));
            }
            if (query.containsKey("title")) {
                p.setTitle(query.get("title"));
            }
            if (query.containsKey("c2_nav_bgcolor")) {
                p.setNavBgColor(query.get("c2_nav_bgcolor"));
            }
            if (query.containsKey("c2_nav_textcolor")) {
                p.setNavTextColor(query.get("c2_nav_textcolor"));
            }
        }
        C2JsBridgeMap page = params.getJsBridgeMap("params");
        if (page != null) {
            if (page.hasKey("title")) {
                p.setTitle(page.getString("title"));
            }
            if (page.hasKey("c2_nav_bgcolor")) {
                p.setNavBgColor(page.getString("c2_nav_bgcolor"));
            }
            // The hasKey check keeps the query's value when params leave the key out, because
            // getBoolean would otherwise overwrite it with false.
            if (page.hasKey("c2_nav_hidden")) {
                p.setNavHidden(page.getBoolean("c2_nav_hidden"));
            }
            if (page.hasKey("c2_nav_textcolor")) {
                p.setNavTextColor(page.getString("c2_nav_textcolor"));
            }
            if (page.hasKey("c2_microApp_params")) {
                // A value that is not a string, e.g. an object, is stored as its JSON text, since
                // getString applies String.valueOf.
                p.setC2_microApp_params(page.getString("c2_microApp_params"));
            }
        }
        C2JsBridgeCallback onPageResult = params.getCallback("onPageResult");
        if (onPageResult != null) {
            // The callback is registered during parsing, before the router is called.
            String tag = String.valueOf(nextTag());
            C2IntentPoolManager.getInstance().setJsCallback(tag, onPageResult);
            p.setJsCallbackTag(tag);
        }
        return p;
    }

    /**
     * The last tag handed out; guarded by the class lock in nextTag.
     */
    private static long lastTag;

    public static synchronized long nextTag() {
        // Normally the current time in milliseconds, but never repeated and never decreasing. Two
        // calls in millisecond 1000 give 1000 and 1001, and if the clock moves back, tags keep
        // rising from the last one.
        lastTag = Math.max(System.currentTimeMillis(), lastTag + 1);
        return lastTag;
    }
}
