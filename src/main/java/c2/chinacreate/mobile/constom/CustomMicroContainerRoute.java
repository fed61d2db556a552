/*
 * Turns JS bridge parameter maps into navigation. Micro apps launch through C2RouterManager,
 * in-container pages through the router path that CustomWebViewActivity registers, and links
 * either in C2WebViewActivity or through an implicit intent built from the URI. openApp and
 * openPage share parseParams. It merges navigation-bar settings from the path's query string and
 * then from the params map, so the map wins. It also stores any onPageResult callback in
 * C2IntentPoolManager under a fresh tag. openLink reports its failures through the page's onFail
 * callback with error code 0.
 */
package c2.chinacreate.mobile.constom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.c2.mobile.container.jsbridge.C2ErrorUtil;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.plugins.route.C2IntentPoolManager;
import com.c2.mobile.container.plugins.route.C2MicroContainerRoute;
import com.c2.mobile.container.webview.ui.C2WebViewActivity;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.router.C2ARouterUtils;
import com.c2.mobile.runtime.router.C2RouterManager;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import java.util.HashMap;

/**
 * 微应用跳转导航类
 */
public class CustomMicroContainerRoute {

    /**
     * Hands the parsed params and their callback tag to the router. The tag is set only when
     * onPageResult was given, and routing success or failure goes to callBack.
     */
    public static void openApp( C2JsBridgeMap params, C2RouterManager.MicroRouteCallBack callBack) {
        C2WebViewParams webViewParams = parseParams(params);
        C2RouterManager.openMicroApp(webViewParams,webViewParams.getJsCallbackTag(), callBack);
    }

    /**
     * 打开微应用
     */
    public static void openPage( C2JsBridgeMap params, C2RouterManager.MicroRouteCallBack callBack) {
        // Opens the page inside the custom WebView activity, not as a micro app. The callBack
        // argument is not invoked anywhere in this method.
        C2WebViewParams webViewParams = parseParams(params);
        Bundle bundle = new Bundle();
        // url carries the parsed path, not the url param. tag is left empty, and the whole params
        // object travels as webViewParams.
        bundle.putString("url", webViewParams.getPath());
        bundle.putString("appId", webViewParams.getAppId());
        bundle.putString("tag", "");
        bundle.putSerializable("webViewParams", webViewParams);
        bundle.putString("jsCallbackTag", webViewParams.getJsCallbackTag());
        C2ARouterUtils.navigation("/hnoa/custom/WebView", bundle);
        // When closePage is true, the current micro app is popped from the app stack after the new
        // page has been requested.
        if (webViewParams.isClosePage())
            C2AppStackManager.getInstance().popCurrentMicroApp();
    }

    /**
     * Opens a link from a bridge call. A missing or empty url fails through onFail. A null or
     * non-Activity context does nothing and reports nothing. A URL starting with http opens in
     * C2WebViewActivity, and any other URI goes to whichever app handles it.
     */
    public static void openLink(Context context, C2JsBridgeMap params) {
        String url = params.getString("url");
        C2JsBridgeCallback callback = params.getCallback("onFail");
        if (!TextUtils.isEmpty(url)) {
            if (null != context && context instanceof Activity) {

                //判断是web打开还是 安卓本地打开
                if (url.startsWith("http")) {
                    C2WebViewParams c2WebViewParam = new C2WebViewParams();
                    // Only the nav-hidden, title and background-color keys are applied here. A
                    // null map from the parser leaves the defaults.
                    HashMap<String, String> paramsMap = C2RouterManager.parseUrlParams(url);
                    if (paramsMap != null) {
                        if (paramsMap.containsKey("c2_nav_hidden")) {
                            c2WebViewParam.setNavHidden(Boolean.parseBoolean(paramsMap.get("c2_nav_hidden")));
                        }
                        if (paramsMap.containsKey("title")) {
                            c2WebViewParam.setTitle(paramsMap.get("title"));
                        }
                        if (paramsMap.containsKey("c2_nav_bgcolor")) {
                            c2WebViewParam.setNavBgColor(paramsMap.get("c2_nav_bgcolor"));
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putSerializable("webViewParams", c2WebViewParam);
                    intent.putExtras(bundle);
                    intent.setClass(context, C2WebViewActivity.class);
                    context.startActivity(intent);
                } else {
                    // A URI that does not start with http is handed to the system. If no app can
                    // handle it, the ActivityNotFoundException becomes an onFail error with code 0
                    // and the exception message.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.putExtra("", "");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//跳转的页面在任务栈加新页面上面
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.apply(C2ErrorUtil.getErrorInfo("0", e.getMessage()));
                        }
                    }
                }
            }
        } else {
            if (callback != null) {
                C2JsBridgeMap errorMap = C2ErrorUtil.getErrorInfo("0", "url为空");
                callback.apply(errorMap);
            }
        }
    }

    /**
     * Builds the page parameters shared by openApp and openPage. Navigation-bar values are applied
     * in two passes, the path's query string first and the params map second, so the map
     * overrides. Example: path "index?title=A&c2_nav_hidden=true" with params {title:"B"} yields
     * title B and navHidden true.
     */
    private static C2WebViewParams parseParams( C2JsBridgeMap params) {
        String url = params.getString("url");
        String path = params.getString("path");
        String appId = params.getString("appId");
        params.getString("appCode");
        boolean closePage = params.getBoolean("closePage");
        C2JsBridgeMap paramsMap = params.getJsBridgeMap("params");
        params.getCallback("onFail");
        C2WebViewParams c2WebViewParam = new C2WebViewParams();
        c2WebViewParam.setUrl(url);
        c2WebViewParam.setAppId(appId);
        c2WebViewParam.setClosePage(closePage);
        c2WebViewParam.setPath(path);
        // Parses path, not url, with this class's own parser. A path with no query, or one that
        // starts with "?", yields null and skips this block.
        HashMap<String, String> c2PageParams = parseUrlParams(path);
        if (c2PageParams != null) {
            if (c2PageParams.containsKey("c2_nav_hidden")) {
                // parseBoolean is true only for "true", ignoring case. So c2_nav_hidden=1 sets
                // navHidden to false.
                c2WebViewParam.setNavHidden(Boolean.parseBoolean(c2PageParams.get("c2_nav_hidden")));
            }
            if (c2PageParams.containsKey("title")) {
                c2WebViewParam.setTitle(c2PageParams.get("title"));
            }
            if (c2PageParams.containsKey("c2_nav_bgcolor")) {
                c2WebViewParam.setNavBgColor(c2PageParams.get("c2_nav_bgcolor"));
            }
            if (c2PageParams.containsKey("c2_nav_textcolor")) {
                c2WebViewParam.setNavTextColor(c2PageParams.get("c2_nav_textcolor"));
            }
        }
        if (paramsMap != null) {
            if (paramsMap.hasKey("title")) {
                c2WebViewParam.setTitle(paramsMap.getString("title"));
            }
            if (paramsMap.hasKey("c2_nav_bgcolor")) {
                c2WebViewParam.setNavBgColor(paramsMap.getString("c2_nav_bgcolor"));
            }
            if (paramsMap.hasKey("c2_nav_hidden")) {
                c2WebViewParam.setNavHidden(paramsMap.getBoolean("c2_nav_hidden"));
            }
            if (paramsMap.hasKey("c2_nav_textcolor")) {
                c2WebViewParam.setNavTextColor(paramsMap.getString("c2_nav_textcolor"));
            }
            if (paramsMap.hasKey("c2_microApp_params")) {
                c2WebViewParam.setC2_microApp_params(paramsMap.getString("c2_microApp_params"));
            }
        }
        // A fresh tag from C2MicroContainerRoute.nextTag keys the onPageResult callback in
        // C2IntentPoolManager. Only the tag string travels with the params; openApp and openPage
        // pass it on to the opened page.
        if(params.hasKey("onPageResult")){
            C2JsBridgeCallback jsbrCallback = params.getCallback("onPageResult");
            if(jsbrCallback != null){
                String tag = String.valueOf(C2MicroContainerRoute.nextTag());
                C2IntentPoolManager.getInstance().setJsCallback(tag,jsbrCallback);
                c2WebViewParam.setJsCallbackTag(tag);
            }
        }
        return c2WebViewParam;
    }

    /**
     * 解析url中的参数转化为map
     */

    public static HashMap<String, String> parseUrlParams(String url) {
        // Splits the text after the first "?" on "&", then splits each pair on "=". Example:
        // "p?x=1&y&z=" gives {x:"1", y:"", z:""}, and "a=b=c" gives a mapped to b. Values are not
        // URL-decoded, a later duplicate key overwrites an earlier one, and a "#" fragment stays
        // attached to the last value. Returns null when url is empty, has no "?", or starts with
        // "?".
        HashMap<String, String> result = null;
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            try {
                if (url.indexOf("?") > 0) {
                    String temp = url.substring(url.indexOf("?") + 1);
                    String[] keyValues = temp.split("&");
                    result = new HashMap<String, String>(keyValues.length);
                    for (int i = 0; i < keyValues.length; i++) {
                        String[] keyValue = keyValues[i].split("=", -1);
                        result.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                    }
                    C2Log.i("mapinfo=>>" + result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
