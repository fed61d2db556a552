package com.c2.mobile.container.webview.view;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.app.C2ContainerVirtualDomainHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * Injects the js bridge into each loaded page, serves micro apps under their virtual domain from
 * their local folder, and hands non-web links (tel:, mailto:, app schemes) to the system.
 */
public class C2WebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof C2WebView) {
            ((C2WebView) view).injectJsBridge();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme) || "javascript".equals(scheme)) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            C2Log.e("no app for " + request.getUrl(), e);
        }
        return true;
    }

    /** http(s)://{virtual host}/{appId}/{file} is read from the app's local folder when it has the file. */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        C2ContainerVirtualDomainHelper helper = C2ContainerVirtualDomainHelper.getInstance();
        Uri uri = request.getUrl();
        List<String> segments = uri.getPathSegments();
        if (helper.isOpenVirtualDomain() && segments.size() > 1
                && (helper.isCurrentMicroHostWhite(uri.getHost()) || String.valueOf(uri.getHost()).equals(helper.getGateway()))) {
            String localPath = helper.currentMicroLocalPath(segments.get(0));
            File file = localPath == null ? null : new File(localPath, uri.getPath().substring(segments.get(0).length() + 1));
            if (file != null && file.isFile()) {
                String name = file.getName();
                try {
                    return new WebResourceResponse(helper.getMimeType(name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : ""),
                            "UTF-8", new FileInputStream(file));
                } catch (IOException e) {
                    C2Log.e("read " + file, e);
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}
