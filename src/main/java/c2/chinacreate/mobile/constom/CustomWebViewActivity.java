/*
 * Activity registered at the router path that CustomMicroContainerRoute.openPage navigates to. It
 * turns relative page paths into full hash-routed URLs before loading them.
 */
package c2.chinacreate.mobile.constom;

import c2.chinacreate.mobile.C2CustomWebViewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c2.mobile.core.application.C2ApplicationWrapper;

@Route(path = "/hnoa/custom/WebView")
public class CustomWebViewActivity extends C2CustomWebViewActivity {

    @Override
    protected void loadWebView(String url) {
        // Example: path /news/list becomes the gateway URL followed by /#/news/list. Absolute http
        // and https URLs load unchanged.
        if(!url.startsWith("http://") && !url.startsWith("https://")){
            // the page host comes from the gateway setting (c2.gateway)
            url = C2ApplicationWrapper.getGateWayUrl() + "/#" + url;
        }
        super.loadWebView(url);
    }
}
