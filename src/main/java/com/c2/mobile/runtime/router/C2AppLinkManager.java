/*
 * Turns link strings into navigation: a link is loaded in a web container, opened as a stored
 * micro app, fetched from the release server and installed before opening, or handed as parsed
 * parts to a registered listener. openLink and jump2Page both call parseAppLink to split a link
 * into scheme, host, one of three known client paths and Base64-decoded query values, then branch
 * on that path. For the micro program path an appId is looked up in the local micro app table, and
 * a miss goes to requestServerApp, which may call downloadAndJump2App to verify, unzip and record
 * the package before opening it. Links that fail parsing fall back to a web container, and unknown
 * or empty paths go to the listener through parseCustomAppLink. The single shared instance holds
 * the listener, while the prefix and path tables are static.
 */
package com.c2.mobile.runtime.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.encryption.C2MD5;
import com.c2.mobile.core.exception.C2NetWork;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.core.util.C2ZipUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.app.C2AppManager;
import com.c2.mobile.runtime.bean.C2AppLinkBean;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.bean.C2NewVersionReleaseBean;
import com.c2.mobile.runtime.bean.C2VersionReleaseBean;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.event.C2Event;
import com.c2.mobile.runtime.filemanager.C2FileManager;
import com.c2.mobile.runtime.net.C2RuntimeNet;
import com.c2.mobile.runtime.net.base.C2DownloadListener;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * applink处理相关方法
 */
public class C2AppLinkManager {
    /**
     * Accepted link prefixes. parseAppLink only requires the text before /client/ to contain one
     * of them, not to start with it, while parseCustomAppLink uses the first two as fixed scheme
     * and host and sums their lengths as a fallback path offset.
     */
    public static final String[] PRESUB = {"c2app://", "applink.mobile.example/context", "c2:/"};
    /**
     * The three client paths parseAppLink can recognise, written without a leading slash. openLink
     * and jump2Page open a micro app only for the micro program path and do nothing at all for the
     * op and chat paths.
     */
    public static final String CLIENT_OP_OPEN = "client/op/open";
    public static final String CLIENT_MICRO_PROGRAM_OPEN = "client/micro_program/open";
    public static final String CLIENT_CHAT_OPEN = "client/chat/open";
    /**
     * Static list filled by the constructor, so it holds the three paths once the holder has
     * created the single instance.
     */
    public static final ArrayList<String> PATHSUB = new ArrayList<>();

    /**
     * Listener for links whose path is empty or unknown. While it is null, such links are dropped
     * without any navigation.
     */
    private OnParseAppLink onParseAppLink;

    private C2AppLinkManager() {
        PATHSUB.add(CLIENT_OP_OPEN);
        PATHSUB.add(CLIENT_MICRO_PROGRAM_OPEN);
        PATHSUB.add(CLIENT_CHAT_OPEN);
    }

    /**
     * Callback that receives the result of parseCustomAppLink, letting the host app route links
     * that this class does not handle itself.
     */
    public interface OnParseAppLink {

        void appLinkResult(C2AppLinkBean appLinkBean);
    }


    /**
     * Holds the single instance, which is built when this nested class is first initialised,
     * normally on the first getInstance call.
     */
    public static class AppLinkManagerHolder {
        public static C2AppLinkManager instance = new C2AppLinkManager();
    }

    public static C2AppLinkManager getInstance() {
        return AppLinkManagerHolder.instance;
    }

    /**
     * 外部applink解析
     *
     * @param appLink 链接
     * @return C2AppLinkBean
     */
    public C2AppLinkBean parseAppLink(String appLink) {
        // Stays null for an empty link. For a non-empty link the result is null when there is no
        // /client/, when the text before it is empty, or when that text matches no prefix;
        // otherwise scheme, host and params are filled, and path is filled when it is recognised.
        C2AppLinkBean C2AppLinkBean = null;
        if (!TextUtils.isEmpty(appLink)) {
            if (appLink.contains("android")) {
                try {
                    JSONObject jsonObject = new JSONObject(appLink);
                    appLink = jsonObject.getString("android");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            C2AppLinkBean = new C2AppLinkBean();
            int schemeIndex = appLink.indexOf(":");
            String scheme = appLink.substring(0, schemeIndex);
            C2Log.d("scheme: " + scheme);
            C2Log.d("appLink: " + appLink);

            int clientIndex = appLink.indexOf("/client/");
            if (clientIndex < 0) {
                return null;
            }
            String preSub = appLink.substring(0, clientIndex);
            //1: 判断前缀是否正确
            if (TextUtils.isEmpty(preSub)) {
                return null;
            }
            boolean correctPresub = false;
            for (String pre : PRESUB) {
                if (preSub.contains(pre)) {
                    correctPresub = true;
                    break;
                }
            }
            if (correctPresub == false) {
                return null;
            }
            //2: Host截取
            String behindSub = appLink.substring(appLink.indexOf("/client/"));
            //3:区分域名 和 参数
            C2Log.d("preSub: " + preSub);
            C2Log.d("behindSub: " + behindSub);
            String host = preSub.substring(preSub.indexOf("//") + 2, preSub.lastIndexOf("/"));
            C2Log.d("host: " + host);
            int queryIndex = behindSub.indexOf("?");
            // queryParam keeps its leading ?, which parseParams uses to find where the pairs
            // start.
            String queryParam = queryIndex < 0 ? "" : behindSub.substring(queryIndex);
            C2Log.d("queryParam: " + queryParam);
            // behindSub always starts with /client/, so this cuts from position 0 up to the ?,
            // e.g. /client/micro_program/open.
            String clientSub = queryIndex < 0 ? behindSub : behindSub.substring(behindSub.indexOf("/client/"), queryIndex);
            C2Log.d("clientSub: " + clientSub);

            //3.1 二次 path定位 clientSub
            String[] paramArr = clientSub.split("/client/");
            // Splitting /client/micro_program/open on /client/ gives an empty first piece and
            // micro_program/open, and prefixing client/ again lets the second piece match PATHSUB.
            // Extra segments such as /client/chat/open/x match nothing, and then setPath is not
            // called.
            for (String param : paramArr) {
                if (PATHSUB.contains("client/" + param)) {
                    C2AppLinkBean.setPath("client/" + param);
                    break;
                }
            }
            C2AppLinkBean.setScheme(scheme);
            C2AppLinkBean.setHost(host);
            // Without a ? the params are an empty map; with one they come from parseParams, which
            // may leave out pairs it cannot read.
            C2AppLinkBean.setParam(queryIndex < 0 ? new HashMap<String, String>() : parseParams(queryParam));
        }
        return C2AppLinkBean;
    }

    /**
     * 跳转自定义applink解析
     *
     * @param appLink
     * @return
     */
    public C2AppLinkBean parseCustomAppLink(String appLink) {
        // Unlike parseAppLink this checks no prefix: any non-empty link gives a bean whose scheme
        // and host are the first two PRESUB entries, not values taken from the link.
        C2AppLinkBean C2AppLinkBean = null;
        if (!TextUtils.isEmpty(appLink)) {
            C2AppLinkBean = new C2AppLinkBean();

            C2AppLinkBean.setScheme(PRESUB[0]);
            C2AppLinkBean.setHost(PRESUB[1]);
            // Here the path starts at /client/ and keeps that leading slash, unlike the client/...
            // form set by parseAppLink. Without /client/ it starts after the combined length of
            // the two fixed prefixes.
            int pathStart = appLink.indexOf("/client/");
            if (pathStart < 0) {
                pathStart = PRESUB[0].length() + PRESUB[1].length();
            }
            if (appLink.contains("?") && appLink.indexOf("?") > pathStart) {
                String clientSub = appLink.substring(pathStart, appLink.indexOf("?"));
                C2Log.d("clientSub: " + clientSub);
                C2AppLinkBean.setPath(clientSub);

                String queryParam = appLink.substring(appLink.indexOf("?"));
                C2Log.d("queryParam: " + queryParam);
                C2AppLinkBean.setParam(parseParams(queryParam));
            } else if (appLink.length() > pathStart) {
                C2AppLinkBean.setPath(appLink.substring(pathStart));
            }
        }
        return C2AppLinkBean;
    }


    /**
     * 外部跳转url解析
     *
     * @param context 上下文
     * @param appLink 链接
     */
    public void openLink(Context context, String appLink) {
        // Nothing happens for an empty link, and the whole body below also requires the context to
        // be an Activity.
        if (TextUtils.isEmpty(appLink)) {
            return;
        }

        if (context instanceof Activity) {
            // Any link beginning with http, https included, goes straight to a web container and
            // never through parseAppLink.
            if (appLink.startsWith("http")) { //网页跳转
                C2WebViewParams webViewParams = new C2WebViewParams();
                // Four recognised URL parameters set bar visibility, title, bar colour and
                // orientation of the web view; other parameters are ignored here but remain in the
                // url passed on.
                HashMap<String, String> param = C2RouterManager.parseUrlParams(appLink);
                if (param != null) {
                    if (param.containsKey("c2_nav_hidden")) {
                        // parseBoolean yields true only for the text true in any letter case, so
                        // any other value leaves the bar shown.
                        webViewParams.setNavHidden(Boolean.parseBoolean(param.get("c2_nav_hidden")));
                    }

                    if (param.containsKey("title")) {
                        webViewParams.setTitle(param.get("title"));
                    }

                    if (param.containsKey("c2_nav_bgcolor")) {
                        webViewParams.setNavBgColor(param.get("c2_nav_bgcolor"));
                    }

                    if (param.containsKey("c2_orientation")) {
                        webViewParams.setOrientation(param.get("c2_orientation"));
                    }

                }

                Bundle bundle = new Bundle();
                bundle.putString("url", appLink);
                bundle.putSerializable("webViewParams", webViewParams);

                boolean customWeb = false;
                // A plugin-supplied web activity is preferred and is started from the current top
                // activity with NEW_TASK, not from context. If no class is registered or the stack
                // has no activity, the routed /micro/Container page opens instead.
                if (C2AbsRuntimePlugins.getInstance().getCustomWebAcClass() != null) {
                    Activity activity = C2AppStackManager.getInstance().currentActivity();
                    if (activity != null) {
                        Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getCustomWebAcClass());
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        C2AppStackManager.getInstance().currentActivity().startActivity(intent);
                        customWeb = true;
                    }
                }
                if (!customWeb) {
                    C2ARouterUtils.navigation("/micro/Container", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else { //微应用跳转
                // A null result here means the link failed prefix or /client/ checks, and it is
                // then loaded as a URL in a web container below.
                C2AppLinkBean C2AppLinkBean = parseAppLink(appLink);
                //根据解析的地址跳转
                if (C2AppLinkBean != null) {
                    if (!TextUtils.isEmpty(C2AppLinkBean.getPath())) {
                        C2Log.d("公众号跳转URl:" + C2AppLinkBean.getPath());
                        if (CLIENT_MICRO_PROGRAM_OPEN.equals(C2AppLinkBean.getPath())) {

                            C2Log.d("公众号跳转param:" + C2AppLinkBean.getParam().toString());
                            HashMap<String, String> param = C2AppLinkBean.getParam();
                            // Only the micro program path with an appId opens anything. The
                            // optional path value names a page inside the micro app and is passed
                            // on to jump2WebView.
                            if (param != null && param.containsKey("appId")) {
                                //get param
                                String appId = param.get("appId");
                                String jumpPath = null;
                                if (param.containsKey("path")) {
                                    jumpPath = param.get("path");
                                }
                                //查询appId 是否第一次使用，如果第一次使用，加载获取线上地址
                                C2MicroAppBean microApp = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(appId);
                                // With no stored record, the release server is asked and the app
                                // opens only after a later download finishes. A stored record
                                // opens at once, even if a newer release exists.
                                if (microApp == null) {
                                    requestServerApp(context, appId, jumpPath);
                                } else {
                                    C2RouterManager.jump2WebView(context, microApp, jumpPath);
                                }
                            }
                        } else if (CLIENT_OP_OPEN.equals(C2AppLinkBean.getPath())) { //原生跳转，不处理
                        } else if (CLIENT_CHAT_OPEN.equals(C2AppLinkBean.getPath())) { //原生跳转，不处理
                        } else {
                            /**
                             * 其他作为自定义处理
                             */
                            if (onParseAppLink != null) {
                                // The listener gets a fresh parse by parseCustomAppLink, whose
                                // path keeps the leading slash and whose scheme and host are the
                                // fixed prefixes.
                                onParseAppLink.appLinkResult(parseCustomAppLink(appLink));
                            }
                        }
                    } else {
                        /**
                         * 其他作为自定义处理
                         */
                        if (onParseAppLink != null) {
                            // Reached when a prefix matched but no known client path was found in
                            // the link.
                            onParseAppLink.appLinkResult(parseCustomAppLink(appLink));
                        }
                    }
                } else {
                    C2Log.d("jump2Page presub incorrect");
                    Bundle bundle = new Bundle();
                    C2Log.d("WebView跳转路径Url:" + appLink);
                    bundle.putString("url", appLink);
                    // appId and tag are empty because this link is not tied to any micro app.
                    bundle.putString("appId", "");
                    bundle.putString("tag", "");
                    boolean customWeb = false;
                    if (C2AbsRuntimePlugins.getInstance().getCustomWebAcClass() != null) {
                        Activity activity = C2AppStackManager.getInstance().currentActivity();
                        if (activity != null) {
                            Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getCustomWebAcClass());
                            intent.putExtras(bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            C2AppStackManager.getInstance().currentActivity().startActivity(intent);
                            customWeb = true;
                        }
                    }
                    if (!customWeb) {
                        C2ARouterUtils.navigation("/micro/Container", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            }
        }
    }

    /**
     * 跳转微应用 by代码调用
     *
     * @param context
     * @param appLink
     */
    public void jump2Page(Context context, String appLink) {
        // Same routing as the non-http branch of openLink, but any Context is accepted and there
        // is no http case, so web URLs also go through parseAppLink and reach the web container
        // when it returns null.
        if (TextUtils.isEmpty(appLink)) {
            return;
        }
        C2AppLinkBean C2AppLinkBean = parseAppLink(appLink);
        //根据解析的地址跳转
        if (C2AppLinkBean != null) {
            if (!TextUtils.isEmpty(C2AppLinkBean.getPath())) {
                C2Log.d("公众号跳转URl:" + C2AppLinkBean.getPath());
                if (CLIENT_MICRO_PROGRAM_OPEN.equals(C2AppLinkBean.getPath())) { //公众号跳转
                    C2Log.d("公众号跳转param:" + C2AppLinkBean.getParam().toString());
                    HashMap<String, String> param = C2AppLinkBean.getParam();
                    if (param != null && param.containsKey("appId")) {
                        //get param
                        String appId = param.get("appId");
                        String jumpPath = null;
                        if (param.containsKey("path")) {
                            jumpPath = param.get("path");
                        }
                        //查询appId 是否第一次使用，如果第一次使用，加载获取线上地址
                        C2MicroAppBean microApp = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(appId);
                        // Same rule as in openLink: a stored app opens directly, and only a
                        // missing one triggers the server request.
                        if (microApp == null) {
                            requestServerApp(context, appId, jumpPath);
                        } else {
                            C2RouterManager.jump2WebView(context, microApp, jumpPath);
                        }
                    }
                } else if (CLIENT_OP_OPEN.equals(C2AppLinkBean.getPath())) { //原生跳转，不处理
                } else if (CLIENT_CHAT_OPEN.equals(C2AppLinkBean.getPath())) { //原生跳转，不处理
                } else {
                    /**
                     * 其他作为自定义处理
                     */
                    if (onParseAppLink != null) {
                        // Unknown client paths are handed to the listener in the same re-parsed
                        // form as in openLink.
                        onParseAppLink.appLinkResult(parseCustomAppLink(appLink));
                    }
                }
            } else {
                /**
                 * 其他作为自定义处理
                 */
                if (onParseAppLink != null) {
                    onParseAppLink.appLinkResult(parseCustomAppLink(appLink));
                }
            }
        } else {
            //跳转失败，使用WebView加载
            C2Log.d("jump2Page presub incorrect");
            // Fallback for text that is not a recognised app link, loaded as a plain URL with no
            // micro app attached.
            Bundle bundle = new Bundle();
            C2Log.d("WebView跳转路径Url:" + appLink);
            bundle.putString("url", appLink);
            bundle.putString("appId", "");
            bundle.putString("tag", "");
            boolean customWeb = false;
            if (C2AbsRuntimePlugins.getInstance().getCustomWebAcClass() != null) {
                Activity activity = C2AppStackManager.getInstance().currentActivity();
                if (activity != null) {
                    Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getCustomWebAcClass());
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    C2AppStackManager.getInstance().currentActivity().startActivity(intent);
                    customWeb = true;
                }
            }
            if (!customWeb) {
                C2ARouterUtils.navigation("/micro/Container", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
    }


    /**
     * Takes the text after the first ?, splits it on &, and stores each value Base64-decoded with
     * DEFAULT flags as UTF-8 under the key before the first =. Returns null for empty input or
     * input without ?, and a later duplicate key overwrites an earlier one.
     */
    private HashMap<String, String> parseParams(String param) {
        HashMap<String, String> qp = null;
        if (!TextUtils.isEmpty(param)) {
            if (param.contains("?")) {
                try {

                    String parstrs = param.substring(param.indexOf("?") + 1);
                    String[] arrayStr = parstrs.split("&");
                    qp = new HashMap<>(arrayStr.length);
                    for (int i = 0; i < arrayStr.length; i++) {
                        // Each pair has its own try, so a pair without = (substring end of -1) or
                        // with a value that is not valid Base64 is logged and left out while the
                        // other pairs are kept; e.g. ?a=...&b keeps at most a.
                        try {
                            String str = arrayStr[i];
                            String key = str.substring(0, str.indexOf("="));
                            String val = str.substring(str.indexOf("=") + 1);
                            byte[] value = Base64.decode(val, Base64.DEFAULT);
                            qp.put(key, new String(value, "UTF-8"));

                        } catch (Exception e) {
                            C2Log.d("applink parseParams err：" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    C2Log.d("mapinfo=>>", qp.toString());
                } catch (Exception e) {
                    C2Log.d("applink parseParams error：" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return qp;
    }


    /**
     * Asks the release endpoint about one appId and uses only the first release in the reply,
     * converted against this app's own version code. Results arrive in the callback, so the jump
     * happens later or not at all.
     */
    private static void requestServerApp(final Context context, final String appId, final String jumpPath) {
        List<String> appIds = new ArrayList<>();
        appIds.add(appId);
        Map<String, Object> jsonParams = new HashMap<>(1);
        jsonParams.put("appIds", appIds);
        C2RuntimeNet.post("/mams/api/versions/releaseV2").setBodyParams(jsonParams).execute(new C2RuntimeCallBack<List<C2NewVersionReleaseBean>>() {
            @Override
            public void onSuccess(String tag, List<C2NewVersionReleaseBean> data, Map<String, List<String>> responseHeaders) {
                if (data != null && data.size() > 0) {
                    C2NewVersionReleaseBean bean = data.get(0);
                    C2VersionReleaseBean releaseBean = C2NewVersionReleaseBean.trans2VersionBean(bean, C2SystemUtils.getVersionCode(C2ApplicationWrapper.getContext()));
                    C2Log.d("获取线上微应用 type = " + bean.type);
                    // The local lookup is repeated because the record may have appeared since the
                    // caller checked, and it uses the appId from the release rather than the
                    // requested one.
                    C2MicroAppBean localApp = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(releaseBean.getAppId());
                    if (localApp == null) { //新应用
                        // A release whose app type is 5 goes to the branch logged as native and is
                        // neither downloaded nor opened.
                        if (releaseBean != null && releaseBean.getApp() != null && releaseBean.getApp().getType() != 5) {
                            //下载模式判断 WIFI
                            if (releaseBean.getDownloadMode() == 1 || (releaseBean.getDownloadMode() == 0 && C2NetWork.isWifiConnected(C2ApplicationWrapper.getContext()))) {
                                downloadAndJump2App(context, appId, releaseBean, jumpPath);
                            }
                        } else {
                            C2Log.d("applink is native 原生");
                        }
                    } else {//老应用更新
                        // A stored app is replaced only by a strictly higher versionCode; an equal
                        // or lower one leaves nothing opened.
                        if (releaseBean.getVersionCode() > localApp.getVersionCode()) {
                            if (TextUtils.isEmpty(releaseBean.getUrl()) || releaseBean.getApp() == null || releaseBean.getApp().getType() == 5) {//安卓原生
                                C2Log.d("applink is native 原生");
                            } else {
                                if (releaseBean.getDownloadMode() == 1 || (releaseBean.getDownloadMode() == 0 && C2NetWork.isWifiConnected(C2ApplicationWrapper.getContext()))) {
                                    //下载模式判断 WIFI
                                    downloadAndJump2App(context, appId, releaseBean, jumpPath);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String tag, String e) {
                // Errors only reach the base callback, and the user is not sent anywhere.
                super.onError(tag, e);
            }
        }
        );
    }

    /**
     * Does nothing unless the release has a download URL. The zip is named appId followed by
     * versionCode, e.g. a1 and 3 give a13.zip.
     */
    private static void downloadAndJump2App(final Context context, String appId, C2VersionReleaseBean releaseBean, final String jumpPath) {
        if (null != releaseBean && !TextUtils.isEmpty(releaseBean.getUrl())) {
            final C2VersionReleaseBean versionReleaseBean = releaseBean;

            String appName = releaseBean.getAppId() + releaseBean.getVersionCode() + ".zip";
            C2Log.i("downloadApp appName = " + appName + " url = " + releaseBean.getUrl());
            C2FileManager.downLoad(releaseBean.getUrl(), appName, new C2DownloadListener() {

                @Override
                public void onProgress(int progress, String percent) {
                    C2Log.d("downloadApp onProgress = " + progress + " percent = " + percent);
                }

                @Override
                public void onComplete(boolean isSuccess, File file) {
                    super.onComplete(isSuccess, file);
                    /* 1、打印md5
                     *  2、清除原来的安装路径
                     *  3、解压到安装路径
                     *  4、修改应用安装信息*/
                    if (null != file) {
                        C2Log.i("downloadApp onSuccess" + file.getAbsolutePath());
                        String filePath = file.getAbsolutePath();
                        try {
                            if (new File(filePath).length() > 0) { //文件不为空，进行解压

                                // MD5 日志
                                String md5HashCode = C2MD5.toMD5(filePath);
                                C2Log.i("downloadApp md5HashCode  " + md5HashCode + " getHashCode: " + versionReleaseBean.getHashCode());
                                Object expectedHash = versionReleaseBean.getHashCode();
                                String expectedHashCode = expectedHash == null ? null : expectedHash.toString();
                                // A missing or empty expected hash skips the check; otherwise the
                                // MD5 must match ignoring case. Returning here still runs the
                                // finally block, so the zip is removed either way.
                                if (!TextUtils.isEmpty(expectedHashCode) && !expectedHashCode.equalsIgnoreCase(md5HashCode)) {
                                    C2Log.e("downloadApp md5 mismatch, install skipped");
                                    return;
                                }

                                // The install directory is the zip root plus appId and
                                // versionCode, so each version gets its own folder. An old copy of
                                // the same folder is deleted first so no earlier files remain
                                // after unzipping.
                                String destPath = C2AppConstant.getZipPath(C2ApplicationWrapper.getContext()) + File.separator + versionReleaseBean.getAppId() + versionReleaseBean.getVersionCode();
                                //安装目录文件清除
                                File installFile = new File(destPath);
                                if (installFile.exists()) {
                                    C2AppManager.deleteRecursively(installFile);
                                }

                                //解压压缩包
                                C2ZipUtils.UnZipFolder(filePath, destPath);
                                //修改应用 插入或替换
                                C2MicroAppBean queryApp = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(versionReleaseBean.getAppId());
                                // An existing row for the appId is updated in place with the new
                                // location, hash, address, version, name, start file, start params
                                // and code, then opened.
                                if (queryApp != null) {
                                    queryApp.setLocalPath(destPath);
                                    //设置hashCode字段
                                    queryApp.setHashCode(versionReleaseBean.getHashCode());
                                    queryApp.setOnlineAddress(versionReleaseBean.getOnlineAddress());
                                    queryApp.setVersionCode(versionReleaseBean.getVersionCode());
                                    queryApp.setHasUpdated(true);
                                    queryApp.setAppName(versionReleaseBean.getName());
                                    queryApp.setStartFile(versionReleaseBean.getStartFile());
                                    queryApp.setStartParam(versionReleaseBean.getStartParam());
                                    //更新code字段
                                    queryApp.setCode(versionReleaseBean.getApp().getCode());
                                    C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(queryApp);
                                    C2RouterManager.jump2WebView(context, queryApp, jumpPath);
                                } else {
                                    // For a new appId whose code already belongs to a stored row,
                                    // that row is deleted first, so the old record with that code
                                    // does not stay beside the new one.
                                    C2MicroAppBean codeApp = C2AppDbHelper.getInstance().getMicroAppDao().queryByCodeFirst(versionReleaseBean.getApp().getCode());
                                    if (codeApp != null) {
                                        C2AppDbHelper.getInstance().getMicroAppDao().deleteFirstByCode(codeApp.getCode());
                                    }
                                    C2MicroAppBean app = C2VersionReleaseBean.trans2AppRoomBean(versionReleaseBean);
                                    app.setLocalPath(destPath);
                                    app.setHasUpdated(true);
                                    C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(app);
                                    C2RouterManager.jump2WebView(context, app, jumpPath);
                                }

                                //埋点
                                Map<String, String> data = new HashMap<>(1);
                                data.put("aid", versionReleaseBean.getAppId());
                                C2Event.event("finish_update_micro_app", data);
                            } else { //删除文件
                                // An empty download is deleted, and nothing is installed or
                                // opened.
                                File invalidFile = new File(filePath);
                                if (invalidFile.exists()) {
                                    invalidFile.delete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs after success, hash mismatch, empty file or exception, so the
                            // downloaded zip is removed in every case and only the unzipped folder
                            // is kept.
                            File zipFile = new File(filePath);
                            if (zipFile.exists()) {
                                zipFile.delete();
                            }
                        }
                    }
                }

                @Override
                public void onError(IOException e) {
                    super.onError(e);
                    // Download errors are only logged; no jump or retry follows.
                    C2Log.e("downloadApp onError: " + e.getMessage());
                }
            });
        }
    }

    /**
     * The getter and setter use the Intercept name but read and write the same onParseAppLink
     * listener that openLink and jump2Page call.
     */
    public OnParseAppLink getOnInterceptAppLink() {
        return onParseAppLink;
    }

    public void setOnInterceptAppLink(OnParseAppLink onInterceptAppLink) {
        onParseAppLink = onInterceptAppLink;
    }
}
