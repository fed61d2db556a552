package com.c2.mobile.container.jsbridge.jsobject;

import android.content.Context;
import android.webkit.WebView;

/**
 * Where a js call comes from: the screen, its web view and the micro app id it was opened with.
 */
public class C2JsBridgeAdditional {
    private final Context mContext;
    private final WebView mWebView;
    private final String appId;

    public C2JsBridgeAdditional(Context context, WebView webView, String appId) {
        this.mContext = context;
        this.mWebView = webView;
        this.appId = appId;
    }

    public Context getmContext() {
        return mContext;
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public String getAppId() {
        return appId;
    }
}
