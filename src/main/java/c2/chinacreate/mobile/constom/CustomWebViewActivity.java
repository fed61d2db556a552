package c2.chinacreate.mobile.constom;

import c2.chinacreate.mobile.C2CustomWebViewActivity;

public class CustomWebViewActivity extends C2CustomWebViewActivity {

    @Override
    protected void loadWebView(String url) {
        if(!url.startsWith("http://")){
            url = "http://10.8.93.232:8080/#" + url;
        }
        super.loadWebView(url);
    }
}
