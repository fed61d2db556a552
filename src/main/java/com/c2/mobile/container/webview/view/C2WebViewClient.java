package com.c2.mobile.container.webview.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Injects the js bridge into each page once it has loaded.
 */
public class C2WebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof C2WebView) {
            ((C2WebView) view).injectJsBridge();
        }
    }
}
