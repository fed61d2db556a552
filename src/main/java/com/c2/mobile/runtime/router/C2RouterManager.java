/*
 * Opens micro apps and micro pages by picking the address to load and starting either a web
 * container or a native container. openMicroApp and openMicroPage take the request URL if it
 * starts with "http"; otherwise they use the debug address, the micro app currently on the stack,
 * or the stored app record. They then use local files, an online address, or a download through
 * C2AppManager.requestMicroApp, whose listener calls back into jump2WebView or jump2Native. The
 * C2WebViewParams passed in is changed in place (URL, appId, start file and parameter) before it
 * is put into the navigation Bundle. getSuffixUrl builds the path and hash part of each URL, and
 * parseUrlParams reads page options from a query string.
 */
package com.c2.mobile.runtime.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.c2.mobile.core.route.C2FragmentRoute;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.app.C2AppManager;
import com.c2.mobile.runtime.app.C2ContainerVirtualDomainHelper;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.bean.C2MicroStackBean;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.event.C2Event;
import com.c2.mobile.runtime.instance.customnative.C2NativeFragmentStackPlugins;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description : 路由管理器
 */
public class C2RouterManager {

    /**
     * Result hooks for the open calls. routeError is called by jump2Native when no fragment is
     * found and by the download listeners' onError.
     */
    public interface MicroRouteCallBack {

        void routeSucess();

        void routeError();

    }

    /**
     * 简单的通过参数Key去fragment中读取流参数的样例。流参数泛型第一种情况：如果是普通的基本数据类型。
     */
    public static String getArgumentStringValue(Fragment activity, String argsName) {
        // Each getArgument* reader passes straight to C2FragmentRoute with the fragment whose
        // arguments are read and the argument key.
        return C2FragmentRoute.getArgumentStringValue(activity, argsName);
    }

    /**
     * 简单的通过参数Key去fragment中读取流参数的样例。流参数泛型第一种情况：如果是普通的基本数据类型。
     */
    public static <T> T getArgumentTypeValue(Fragment activity, String argsName, Type type) {
        // The Type overload is for generic targets that a Class cannot express, such as
        // parameterized lists.
        return C2FragmentRoute.getArgumentTypeValue(activity, argsName, type);
    }

    /**
     * 简单的通过参数Key去fragment中读取流参数的样例。流参数泛型第二情况：如果是Bean对象。
     */
    public static <T> T getArgumentTypeValue(Fragment activity, String argsName, Class<T> clazz) {
        return C2FragmentRoute.getArgumentTypeValue(activity, argsName, clazz);
    }

    /**
     * 简单的通过参数Key去fragment中读取流参数的样例。流参数泛型第一种情况：如果是普通的基本数据类型。
     */
    public static int getArgumentIntValue(Fragment activity, String argsName) {
        return C2FragmentRoute.getArgumentIntValue(activity, argsName);
    }

    /**
     * 简单的通过参数Key去fragment中读取流参数的样例。流参数泛型第一种情况：如果是普通的基本数据类型。
     */
    public static double getArgumentDoubleValue(Fragment activity, String argsName) {
        return C2FragmentRoute.getArgumentDoubleValue(activity, argsName);
    }

    /**
     * 简单的通过参数Key去fragment中读取流参数的样例。流参数泛型第一种情况：如果是普通的基本数据类型。
     */
    public static long getArgumentLongValue(Fragment activity, String argsName) {
        return C2FragmentRoute.getArgumentLongValue(activity, argsName);
    }

    /**
     * 简单的通过参数Key去fragment中读取流参数的样例。流参数泛型第一种情况：如果是普通的基本数据类型。
     */
    public static float getArgumentFloatValue(Fragment activity, String argsName) {
        return C2FragmentRoute.getArgumentFloatValue(activity, argsName);
    }

    public static String formatValue(Object src) {
        return C2FragmentRoute.formatValue(src);
    }

    /**
     * Returns null for null input. Otherwise it returns a new Bundle with the same keys, each
     * value replaced by its formatValue string, so the input bundle is left unchanged.
     */
    public static Bundle formatBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        //将bundle参数全部转化成string型
        Bundle formatBundle = new Bundle();
        for (String key : bundle.keySet()) {
            formatBundle.putString(key, formatValue(bundle.get(key)));
        }
        return formatBundle;
    }

    /**
     * 打开小程序，url优先级最高，其次按appId查询小程序
     */
    public static void openMicroApp(C2WebViewParams webViewParams, String currentTimeMillis, final MicroRouteCallBack callBack) {
        // The prefix check also accepts "https". Such a URL is opened as given, with no debug or
        // database lookup.
        if (!TextUtils.isEmpty(webViewParams.getUrl()) && webViewParams.getUrl().startsWith("http")) {
            jump2WebView(webViewParams,currentTimeMillis);
        } else { // 参数中没有带url
            // Debug mode needs both the flag and a non-empty debug address. The current micro
            // app's appId, start param and start file then replace those in the request.
            if (C2AppConstant.isDebug()
                    && !TextUtils.isEmpty(C2AppConstant.getDebugAddress())) {
                // 调试模式，使用调试地址
                C2MicroStackBean currentApp = C2AppStackManager.getInstance().getCurrentMicroApp();
                if (currentApp != null) {
                    webViewParams.setAppId(currentApp.getAppId());
                    webViewParams.setStartParam(currentApp.getStartParam());
                    webViewParams.setStartFile(currentApp.getStartFile());
                }
                // A non-empty, non-http request URL is returned unchanged and appended to the
                // debug address. With no URL and path "home", the suffix is "?#home", so the
                // result is the debug address followed by "?#home".
                String suffix = getSuffixUrl(false, webViewParams.getUrl(), webViewParams.getPath(), webViewParams.getStartFile(), webViewParams.getStartParam());
                String url = C2AppConstant.getDebugAddress() + suffix;
                webViewParams.setUrl(url);

                jump2WebView(webViewParams, currentTimeMillis);
            } else { // 非调试模式
                // 优先从appId去查询小程序的地址
                C2MicroAppBean p = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(webViewParams.getAppId());
                // These stay null when no record exists for the appId. Every later branch then
                // sees no local path and no online address.
                String appId = null;
                String localPath = null;
                String onlineAddr = null;
                if (p != null) {
                    appId = p.getAppId();
                    localPath = p.getLocalPath();
                    onlineAddr = p.getOnlineAddress();
                    // For type 5 records, the record's url replaces the online address as the
                    // remote address.
                    if (p.getType() == 5) {
                        onlineAddr = p.getUrl();
                    }
                    webViewParams.setStartParam(p.getStartParam());
                    webViewParams.setStartFile(p.getStartFile());
                }

                // For a type 6 record the native container opens at once, and the record's url is
                // used as the default path. The app request that follows has a null listener, so
                // its result starts no navigation here.
                if (p != null && p.getType() == 6) {
                    if (TextUtils.isEmpty(webViewParams.getPath())) {
                        webViewParams.setPath(p.getUrl());
                    }
                    jump2Native(webViewParams, callBack);
                    List<String> appIds = new ArrayList<>();
                    appIds.add(webViewParams.getAppId());
                    C2AppManager.requestMicroApp(appIds, webViewParams, null);
                } else if (FileUtils.checkFileExist(localPath)) { // 判断本地是否已经下载
                    String host = C2ContainerVirtualDomainHelper.getInstance().queryMicroHost(appId, localPath);
                    String suffix = getSuffixUrl(true, webViewParams.getUrl(), webViewParams.getPath(), webViewParams.getStartFile(), webViewParams.getStartParam());
                    String url = host + suffix;
                    webViewParams.setUrl(url);
                    jump2WebView(webViewParams, currentTimeMillis);
                } else if (!TextUtils.isEmpty(onlineAddr) && onlineAddr.startsWith("http")) { // 达到使用在线资源
                    webViewParams.setUrl(onlineAddr);
                    jump2WebView(webViewParams, currentTimeMillis);
                } else { // 需要下载
                    // The download path is used when the app is not stored, has no local files and
                    // has no http address. The listener chooses native or web, and onError reaches
                    // routeError.
                    List<String> appIds = new ArrayList<>();
                    appIds.add(webViewParams.getAppId());
                    C2AppManager.requestMicroApp(appIds, webViewParams, new C2AppManager.IJumpToPageContainerListener() {
                        @Override
                        public void jump2NativePage(C2WebViewParams params, final String currentTimes) {
                            jump2Native(params, callBack);
                        }

                        @Override
                        public void jump2WebView(C2WebViewParams params, boolean needDownload, String currentTimes) {
                            // The tag is the outer currentTimeMillis, not the listener's
                            // currentTimes argument.
                            C2RouterManager.jump2WebView(params, currentTimeMillis);
                        }

                        @Override
                        public void onError() {
                            if (callBack != null) {
                                callBack.routeError();
                            }
                        }
                    });
                }
                // The event is recorded in every non-debug case once the route has been chosen,
                // including when a download has only been requested.
                C2Event.event("open_micro_app");
            }
        }
    }

    /**
     * 打开微页面，url优先级最高，其次使用当前打开的小程序，最后按appId查询小程序
     */
    public static void openMicroPage(C2WebViewParams p, String currentTimeMillis, final MicroRouteCallBack callBack) {
        // Same order as openMicroApp, but an open micro app is checked before the database record.
        if (!TextUtils.isEmpty(p.getUrl()) && p.getUrl().startsWith("http")) {
            jump2WebView(p, currentTimeMillis);
        } else { // 参数中没有带url
            if (C2AppConstant.isDebug()
                    && !TextUtils.isEmpty(C2AppConstant.getDebugAddress())) {
                // 调试模式，使用调试地址
                C2MicroStackBean currentApp = C2AppStackManager.getInstance().getCurrentMicroApp();
                if (currentApp != null) {
                    p.setAppId(currentApp.getAppId());
                    p.setStartParam(currentApp.getStartParam());
                    p.setStartFile(currentApp.getStartFile());
                }
                String suffix = getSuffixUrl(false, p.getUrl(), p.getPath(), p.getStartFile(), p.getStartParam());
                String url = C2AppConstant.getDebugAddress() + suffix;
                p.setUrl(url);
                jump2WebView(p, currentTimeMillis);
            } else { // 非调试模式
                // When a micro app is open, its appId and start values replace the request's
                // values, and the database is not read.
                C2MicroStackBean currentApp = C2AppStackManager.getInstance().getCurrentMicroApp();
                if (currentApp != null) { // 当前有小程序打开
                    String localPath = currentApp.getAppLocalPath();
                    String appId = currentApp.getAppId();
                    String serverPath = currentApp.getAppServerPath();
                    p.setAppId(currentApp.getAppId());
                    p.setStartParam(currentApp.getStartParam());
                    p.setStartFile(currentApp.getStartFile());
                    if (FileUtils.checkFileExist(localPath)) { // 判断本地是否已经下载
                        String host = C2ContainerVirtualDomainHelper.getInstance().queryMicroHost(appId, localPath);
                        String suffix = getSuffixUrl(true, p.getUrl(), p.getPath(), p.getStartFile(), p.getStartParam());
                        String url = host + suffix;
                        p.setUrl(url);
                        jump2WebView(p, currentTimeMillis);
                    } else if (!TextUtils.isEmpty(serverPath) && serverPath.startsWith("http")) {
                        String url = serverPath + (!TextUtils.isEmpty(p.getPath()) ? "?#" + p.getPath()
                                : "");
                        p.setUrl(url);
                        jump2WebView(p, currentTimeMillis);
                    } else {
                        List<String> appIds = new ArrayList<>();
                        appIds.add(p.getAppId());
                        C2AppManager.requestMicroApp(appIds, p, new C2AppManager.IJumpToPageContainerListener() {
                            @Override
                            public void jump2NativePage(C2WebViewParams params, final String currentTimes) {
                                jump2Native(params, callBack);
                            }

                            @Override
                            public void jump2WebView(C2WebViewParams params, boolean needDownload, String currentTimes) {
                                C2RouterManager.jump2WebView(params, currentTimeMillis);
                            }

                            @Override
                            public void onError() {
                                if (callBack != null) {
                                    callBack.routeError();
                                }
                            }
                        });

                    }
                } else {
                    // 优先从appId去查询小程序的地址
                    C2MicroAppBean p1 = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(p.getAppId());
                    // Unlike openMicroApp, this branch has no type 6 native case. Every record is
                    // treated as web content.
                    String appId = null;
                    String localPath = null;
                    String onlineAddr = null;
                    if (p1 != null) {
                        appId = p1.getAppId();
                        localPath = p1.getLocalPath();
                        onlineAddr = p1.getOnlineAddress();
                        if (p1.getType() == 5) {
                            onlineAddr = p1.getUrl();
                        }
                        p.setStartParam(p1.getStartParam());
                        p.setStartFile(p1.getStartFile());
                    }
                    if (FileUtils.checkFileExist(localPath)) { // 判断本地是否已经下载
                        String host = C2ContainerVirtualDomainHelper.getInstance().queryMicroHost(appId, localPath);
                        String suffix = getSuffixUrl(true, p.getUrl(), p.getPath(), p.getStartFile(), p.getStartParam());
                        String url = host + suffix;
                        p.setUrl(url);
                        jump2WebView(p, currentTimeMillis);
                    } else if (!TextUtils.isEmpty(onlineAddr) && onlineAddr.startsWith("http")) { // 达到使用在线资源
                        // Here, unlike openMicroApp, the online address gets a suffix without the
                        // start file. Path "p" gives onlineAddr + "?#p", and with no path or start
                        // param nothing is added.
                        String suffix = getSuffixUrl(false, p.getUrl(), p.getPath(), p.getStartFile(), p.getStartParam());
                        String url = onlineAddr + suffix;
                        p.setUrl(url);
                        jump2WebView(p, currentTimeMillis);
                    } else { // 需要下载
                        List<String> appIds = new ArrayList<>();
                        appIds.add(p.getAppId());
                        C2AppManager.requestMicroApp(appIds, p, new C2AppManager.IJumpToPageContainerListener() {
                            @Override
                            public void jump2NativePage(C2WebViewParams params, final String currentTimes) {
                                jump2Native(params, callBack);
                            }

                            @Override
                            public void jump2WebView(C2WebViewParams params, boolean needDownload, String currentTimes) {
                                C2RouterManager.jump2WebView(params, currentTimeMillis);
                            }

                            @Override
                            public void onError() {
                                if (callBack != null) {
                                    callBack.routeError();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Puts the resolved URL, appId, an empty tag, the whole params object and the callback tag in
     * the Bundle. A custom web activity is used only if the plugin gives one and a current
     * activity exists to start it; otherwise it navigates to "/micro/Container".
     */
    public static void jump2WebView(C2WebViewParams p, String currentTimeMillis) {
        Bundle bundle = new Bundle();
        bundle.putString("url", p.getUrl());
        bundle.putString("appId", p.getAppId());
        bundle.putString("tag", "");
        bundle.putSerializable("webViewParams", p);
        bundle.putString("jsCallbackTag", currentTimeMillis);
        if (C2AbsRuntimePlugins.getInstance().getCustomWebAcClass() != null && C2AppStackManager.getInstance().currentActivity() != null) {
            Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getCustomWebAcClass());
            intent.putExtras(bundle);
            C2AppStackManager.getInstance().currentActivity().startActivity(intent);
        } else {
            C2ARouterUtils.navigation("/micro/Container", bundle);
        }
        // The current micro app is popped from the stack only after the new page has been started.
        if (p.isClosePage()) {
            C2AppStackManager.getInstance().popCurrentMicroApp();
        }
    }

    /**
     * The fragment lookup only gates navigation. With a null callback, a missing fragment does not
     * stop the jump to "/native/NativeContainer".
     */
    public static void jump2Native(C2WebViewParams p, final MicroRouteCallBack callBack) {
        Fragment fragment = C2NativeFragmentStackPlugins.getInstance().getFragmentByAppId(p.getAppId(), p.getPath());
        // 仅在有回调时才中止跳转
        if (fragment == null && callBack != null) {
            callBack.routeError();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("appId", p.getAppId());
        bundle.putString("path", p.getPath());
        bundle.putSerializable("webViewParams", p);
        C2ARouterUtils.navigation("/native/NativeContainer", bundle);
    }

    /**
     * 加载微页面，（使用于预下载附页的请并加载附页）
     */
    public static void jump2WebView(C2MicroAppBean app, C2WebViewParams p, String pageCode) {
        // Does nothing for a null app or when the app's local files are missing, and no error is
        // reported. The URL always comes from the start file or "/index.html" plus the page code.
        if (app != null) {
            String appLocalPath = app.getLocalPath();
            String startFile = app.getStartFile();
            String startParam = app.getStartParam();
            String appId = app.getAppId();
            if (FileUtils.checkFileExist(appLocalPath)) { // 判断本地是否已经下载
                String host = C2ContainerVirtualDomainHelper.getInstance().queryMicroHost(appId, appLocalPath);
                String suffix = getSuffixUrl(true, null, pageCode, startFile, startParam);
                String url = host + suffix;
                Bundle bundle = new Bundle();
                C2Log.d("WebView跳转路径Url:" + url);
                bundle.putString("url", url);
                bundle.putString("appId", appId);
                bundle.putString("tag", "");
                bundle.putSerializable("webViewParams", p);
                // Unlike the params-based overload, no jsCallbackTag is added and closePage is not
                // applied.
                if (C2AbsRuntimePlugins.getInstance().getCustomWebAcClass() != null && C2AppStackManager.getInstance().currentActivity() != null) {
                    Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getCustomWebAcClass());
                    intent.putExtras(bundle);
                    C2AppStackManager.getInstance().currentActivity().startActivity(intent);
                } else {
                    C2ARouterUtils.navigation("/micro/Container", bundle);
                }
            }
        }
    }


    /**
     * 加载微页面，（使用于预下载附页的请并加载附页）
     */
    public static void jump2WebView(Context context, C2MicroAppBean app, String pageCode) {
        // Page options are taken from the query part of pageCode, and the whole pageCode, query
        // included, still goes into the hash. For example, "detail?title=A" gives
        // "/index.html?#detail?title=A".
        if (app != null) {

            C2WebViewParams p = new C2WebViewParams();
            HashMap<String, String> mapInfo = parseUrlParams(pageCode);
            if (mapInfo != null) {
                if (mapInfo.containsKey("c2_nav_hidden")) {
                    // Boolean.parseBoolean is true only for "true" in any case. A value such as
                    // "1" or "yes" gives false.
                    p.setNavHidden(Boolean.parseBoolean(mapInfo.get("c2_nav_hidden")));
                }
                if (mapInfo.containsKey("title")) {
                    p.setTitle(mapInfo.get("title"));
                }
                if (mapInfo.containsKey("c2_nav_bgcolor")) {
                    p.setNavBgColor(mapInfo.get("c2_nav_bgcolor"));
                }
                if (mapInfo.containsKey("c2_nav_textcolor")) {
                    p.setNavTextColor(mapInfo.get("c2_nav_textcolor"));
                }

                if (mapInfo.containsKey("c2_orientation")) {
                    p.setOrientation(mapInfo.get("c2_orientation"));
                }
            }

            String appLocalPath = app.getLocalPath();
            String startFile = app.getStartFile();
            String startParam = app.getStartParam();
            String appId = app.getAppId();
            if (FileUtils.checkFileExist(appLocalPath)) { // 判断本地是否已经下载
                String host = C2ContainerVirtualDomainHelper.getInstance().queryMicroHost(appId, appLocalPath);
                String suffix = getSuffixUrl(true, null, pageCode, startFile, startParam);
                String url = host + suffix;
                Bundle bundle = new Bundle();
                C2Log.d("WebView跳转路径Url:" + url);
                bundle.putString("url", url);
                bundle.putString("appId", appId);
                bundle.putString("tag", "");
                bundle.putSerializable("webViewParams", p);
                if (C2AbsRuntimePlugins.getInstance().getCustomWebAcClass() != null && C2AppStackManager.getInstance().currentActivity() != null) {
                    Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getCustomWebAcClass());
                    intent.putExtras(bundle);
                    // FLAG_ACTIVITY_NEW_TASK is set on both paths, unlike the other jump2WebView
                    // overloads.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    C2AppStackManager.getInstance().currentActivity().startActivity(intent);
                } else {
                    C2ARouterUtils.navigation("/micro/Container", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        }
    }

    /**
     * Returns null when the string is empty, has no "?", or starts with "?", because the index
     * must be above zero. For example, "p?a=1&b" gives {a=1, b=""}, and "?a=1" gives null.
     */
    public static HashMap<String, String> parseUrlParams(String url) {
        // ?a=1&b=2&c=3 形式
        HashMap<String, String> mapInfo = null;
        try {
            if (!TextUtils.isEmpty(url) && url.contains("?")) {
                int indexOf = url.indexOf("?");
                if (indexOf > 0) {
                    String attString = url.substring(indexOf + 1);
                    // Only the first "=" in a pair is used, so "a=1=2" stores "1". A pair without
                    // "=" or with an empty value is stored with an empty value.
                    String[] attArr = attString.split("&");
                    mapInfo = new HashMap<>(attArr.length);
                    for (int ii = 0; ii < attArr.length; ii++) {
                        String attItem = attArr[ii];
                        String[] attInfo = attItem.split("=", -1);
                        // A repeated key keeps its last value.
                        mapInfo.put(attInfo[0], attInfo.length > 1 ? attInfo[1] : "");
                    }
                    C2Log.i("mapinfo=>>" + mapInfo);
                }
            }
        } catch (Exception e) {
            // On any exception the map built so far, or null, is returned.
            e.printStackTrace();
        }
        return mapInfo;
    }


    /**
     * A non-empty url is returned as is. Otherwise the hash "?#"+pageCode wins over startParam,
     * and startParam is appended raw with no separator added.
     */
    public static String getSuffixUrl(boolean addIndexHtml, String url, String pageCode, String startFile, String startParam) {
        if (TextUtils.isEmpty(url)) {
            // With a start file: "/main.html" + "?#x" when pageCode is "x". With no pageCode and
            // startParam "?a=1", the result is "/main.html?a=1". With neither, it is
            // "/main.html?#". With no start file, "/index.html" is used in the same way.
            if (addIndexHtml) {
                if (!TextUtils.isEmpty(startFile)) {
                    url = "/" + startFile + (!TextUtils.isEmpty(pageCode) ? ("?#" + pageCode)
                            : (!TextUtils.isEmpty(startParam) ? startParam : "?#"));
                } else {
                    url = "/index.html" + (!TextUtils.isEmpty(pageCode) ? ("?#" + pageCode)
                            : (!TextUtils.isEmpty(startParam) ? startParam : "?#"));
                }
            } else {
                // Without the start file, the result can be empty when there is no pageCode and no
                // startParam, so the caller's base address is used unchanged.
                url = !TextUtils.isEmpty(pageCode) ? ("?#" + pageCode)
                        : (!TextUtils.isEmpty(startParam) ? startParam : "");
            }
        }
        return url;
    }
}
