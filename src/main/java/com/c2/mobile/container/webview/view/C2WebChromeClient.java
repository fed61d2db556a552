package com.c2.mobile.container.webview.view;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * The chrome client of container pages; the activity shows their dialogs.
 */
public class C2WebChromeClient extends WebChromeClient {
    protected final Activity activity;

    public C2WebChromeClient(Activity activity) {
        this.activity = activity;
    }
}
