/*
 * Exposes native features to web pages in the container through JavaScript-bridge methods under
 * the module name "util". These cover opening native views, links and micro apps, system sharing,
 * cache size and clearing, server-side notification settings, location, version checks, the
 * clipboard, launch parameters, and signature or PDF annotation. Each bridged method reads its
 * arguments and its optional onSuccess and onFail callbacks from the incoming map. It answers the
 * page by applying one of them, often later from a network, permission, dialog or config callback.
 * UI work goes to the C2WebViewUiCallBack of the hosting C2WebView. The PDF path stores the last
 * opened file path persistently so the previous cached copy can be removed on the next open.
 */
package com.c2.mobile.container.plugins.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.container.bean.C2CacheBean;
import com.c2.mobile.container.bean.C2ContactConfigBean;
import com.c2.mobile.container.bean.C2JsLocationBean;
import com.c2.mobile.container.bean.C2NotificationBean;
import com.c2.mobile.container.bean.C2NotificationInfo;
import com.c2.mobile.container.bean.C2VersionBean;
import com.c2.mobile.container.jsbridge.C2ErrorUtil;
import com.c2.mobile.container.jsbridge.C2JsBridgeMethod;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.net.C2MobileContainerNetFactory;
import com.c2.mobile.container.plugins.route.C2MicroContainerRoute;
import com.c2.mobile.container.webview.ui.C2WebViewActivity;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.c2.mobile.core.util.C2CacheUtils;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.C2LocationUtils;
import com.c2.mobile.runtime.app.C2VersionCheckManager;
import com.c2.mobile.runtime.app.C2VersionUpdateDialog;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.base.C2BaseActivity;
import com.c2.mobile.runtime.bean.C2ConfigurationBean;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.net.base.C2MethodInvoke;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;
import com.c2.mobile.runtime.router.C2AppLinkManager;
import com.c2.mobile.runtime.router.C2RouterManager;
import com.c2.mobile.runtime.share.C2Share;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 其他工具类
 */
public class C2UtilModule extends C2AbsJsModule {

    public static final String TAG = "C2UtilModule";

    /**
     * 打开原生
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void open(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        // name selects the native target that parseOpenNative acts on; only "main_tab" currently
        // leads to an action there.
        String name = dataMap.getString("name");
        C2JsBridgeMap params = dataMap.getJsBridgeMap("params");
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // The hand-off needs both a C2WebView host and a registered UI callback; otherwise only
        // onFail fires, with no argument. onSuccess fires as soon as parseOpenNative returns, so
        // it reports dispatch, and a name parseOpenNative does not act on still gets onSuccess.
        if (jsBridgeAdditional.getmWebView() instanceof C2WebView && ((C2WebView) jsBridgeAdditional.getmWebView()).getC2WebViewUiCallBack() != null) {
            // The module argument is passed as an empty string; parseOpenNative does not read it.
            parseOpenNative(jsBridgeAdditional.getmContext(), params, name, "", ((C2WebView) jsBridgeAdditional.getmWebView()).getC2WebViewUiCallBack());
            if (onSuccess != null) {
                onSuccess.apply();
            }
        } else {
            if (onFail != null) {
                onFail.apply();
            }
        }
    }

    /**
     * Static dispatcher on jsPartName. For "main_tab" with an appId key in params, it asks the UI
     * callback to switch the main tab to that appId. A null context, null params or a missing
     * appId leaves it doing nothing.
     */
    public static void parseOpenNative(Context context, C2JsBridgeMap params, String jsPartName, String module, C2WebViewUiCallBack c2WebViewUiCallBack) {
        if (context != null) {
            if ("main_tab".equals(jsPartName)) {
                // params is null-checked before hasKey because the page may omit the "params"
                // object entirely.
                if (params != null && params.hasKey("appId")) {
                    c2WebViewUiCallBack.switchMainTab(params.getString("appId"));
                }
            } else if ("auth".equals(jsPartName)) {
            }
        }
    }

    /**
     * 外部链接唤起
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void openLink(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        // Only onFail is read. A non-empty url goes to C2AppLinkManager with the page's context,
        // and the page is not told the outcome.
        String openUrl = dataMap.getString("url");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // Both null and "" count as empty, so either one sends onFail with code "0" instead of
        // trying to open anything.
        if (!TextUtils.isEmpty(openUrl)) {
            C2AppLinkManager.getInstance().openLink(jsBridgeAdditional.getmContext(), openUrl);
        } else {
            if (onFail != null) {
                onFail.apply(C2ErrorUtil.getErrorInfo("0", "url为空"));
            }
        }
    }

    /**
     * 打开微应用
     *
     * @param dataMap
     */
    @C2JsBridgeMethod
    public void openApp(C2JsBridgeMap dataMap) {
        // onFail is captured here so the anonymous route callback below can still report a routing
        // error.
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // The whole dataMap goes to C2MicroContainerRoute.openApp, which picks out the target
        // itself. Only routeError answers the page; a successful route sends nothing back.
        C2MicroContainerRoute.openApp(dataMap, new C2RouterManager.MicroRouteCallBack() {
            @Override
            public void routeError() {
                if (onFail != null) {
                    onFail.apply(C2ErrorUtil.getErrorInfo("0", "跳转微应用失败"));
                }
            }

            @Override
            public void routeSucess() {

            }
        });
    }


    /**
     * 分享
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void share(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        String type = dataMap.getString("type");
        String url = dataMap.getString("url");
        String title = dataMap.getString("title");
        String text = dataMap.getString("text");
        String thumbImage = dataMap.getString("thumbImage");
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // The bridge context is cast straight to Activity, so this method must only be called from
        // a page hosted in an Activity.
        C2Share.Builder builder = new C2Share.Builder((Activity) jsBridgeAdditional.getmContext());
        if ("image".equals(type)) {
            // url is treated as a local file path and turned into a shareable Uri by
            // FileUtils.getUri, not used as a web address.
            builder.setContentType("image/*").setShareFileUri(FileUtils.getUri(new File(url))).setTitle(title).build().shareBySystem();
        } else if ("text".equals(type)) {
            builder.setContentType("text/plain").setTextContent(text).setTitle(title).build().shareBySystem();
        } else {
            builder.setContentType("*/*").setShareFileUri(FileUtils.getUri(new File(url))).build().shareBySystem();
        }

    }

    @Override
    public String getModuleName() {
        // Name this module reports through getModuleName, overriding C2AbsJsModule.
        return "util";
    }

    /**
     * 获取缓存大小
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void getCacheSize(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // Any exception while measuring is printed and swallowed, and neither callback is applied
        // in that case.
        try {
            // The total byte count from C2CacheUtils is wrapped in a C2CacheBean so the page gets
            // it as the cacheSize field.
            long size = C2CacheUtils.getTotalCacheSize(jsBridgeAdditional.getmContext());
            C2CacheBean cacheBean = new C2CacheBean();
            cacheBean.cacheSize = size;
            if (onSuccess != null) {
                onSuccess.apply(cacheBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 清除缓存
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void clearCache(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // The boolean result picks the callback. Both callbacks receive an empty string, so the
        // page learns only success or failure.
        boolean isSuccess = C2CacheUtils.clearAllCache(jsBridgeAdditional.getmContext());
        if (isSuccess && onSuccess != null) {
            onSuccess.apply("");
        } else if (!isSuccess && onFail != null) {
            onFail.apply("");
        }
    }

    /**
     * 获取消息免打扰设置
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void getMessageNotification(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        boolean newMessage = dataMap.getBoolean("newMessage");
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        if (jsBridgeAdditional.getmContext() != null) {
            // Reads the current settings with a GET to /msg/api/users/setting. With a null context
            // no request is sent and neither callback fires.
            C2MobileContainerNetFactory.request("/msg/api/users/setting", C2MethodInvoke.invoke("get")).execute(new C2RuntimeCallBack<C2NotificationBean>() {
                @Override
                public void onSuccess(String statusCode, C2NotificationBean data, Map<String, List<String>> header) {
                    // A null body counts as neither success nor failure, so the page gets no
                    // answer in that case.
                    if (data != null && onSuccess != null) {
                        C2NotificationInfo notificationInfo = new C2NotificationInfo();
                        // The server stores inverted flags, so each is negated. disturb=false and
                        // defMsg=true give newMessage=true and detailMessage=false.
                        notificationInfo.newMessage = !data.isDisturb();
                        notificationInfo.detailMessage = !data.isDefMsg();
                        // sound and alert are not part of the server response and are always
                        // reported as true.
                        notificationInfo.sound = true;
                        notificationInfo.alert = true;
                        onSuccess.apply(notificationInfo);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    // The base class's error handling runs first, then the page gets the server's
                    // code and message through onFail.
                    super.onError(errorCode, errorMessage);
                    if (onFail != null) {
                        onFail.apply(C2ErrorUtil.getErrorInfo(String.valueOf(errorCode), errorMessage));
                    }
                }
            });
        }

    }

    /**
     * 设置消息免打扰
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void setMessageNotification(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        boolean newMessage = dataMap.getBoolean("newMessage");
        boolean detailMessage = dataMap.getBoolean("detailMessage");
        boolean sound = dataMap.getBoolean("sound");
        boolean alert = dataMap.getBoolean("alert");
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        if (jsBridgeAdditional.getmContext() != null) {
            HashMap<String, Object> params = new HashMap<>();
            // This is the inverse of the mapping in getMessageNotification. newMessage=true sends
            // disturb=false, and detailMessage=false sends defMsg=true. Both are sent as query
            // parameters on a POST.
            params.put("disturb", !newMessage);
            params.put("defMsg", !detailMessage);
            C2MobileContainerNetFactory.request("/msg/api/users/setting", C2MethodInvoke.invoke("post")).setQueryParams(params).execute(new C2RuntimeCallBack<C2NotificationBean>() {
                @Override
                public void onSuccess(String statusCode, C2NotificationBean data, Map<String, List<String>> header) {
                    if (data != null && onSuccess != null) {
                        C2NotificationInfo notificationInfo = new C2NotificationInfo();
                        // On success the page gets back the values it asked for, not fields read
                        // from the response. This happens only when the response body is non-null.
                        notificationInfo.newMessage = newMessage;
                        notificationInfo.detailMessage = detailMessage;
                        notificationInfo.sound = true;
                        notificationInfo.alert = true;
                        onSuccess.apply(notificationInfo);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    if (onFail != null) {
                        onFail.apply(C2ErrorUtil.getErrorInfo(String.valueOf(errorCode), errorMessage));
                    }
                }
            });
        }

    }

    /**
     * 获取位置信息
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void getLocation(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        String type = dataMap.getString("type");
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // The page gets the fix, or onFail when none was had; both locating paths below answer so.
        C2LocationUtils.LocationBack answer = bean -> {
            if (null == bean) {
                if (onFail != null) {
                    onFail.apply(C2ErrorUtil.getErrorInfo("0", "获取位置失败"));
                }
                return;
            }
            C2Log.d("位置 lat :" + bean.getLatitude() + " lon :" + bean.getLongitude());
            if (onSuccess != null) {
                onSuccess.apply(new C2JsLocationBean(bean.getLatitude(), bean.getLongitude()));
            }
        };
        // Locating runs only when the context is a FragmentActivity. The permission request then
        // casts it to C2BaseActivity, so the host must be that subclass. Any other context gets no
        // answer.
        if (jsBridgeAdditional.getmContext() != null && jsBridgeAdditional.getmContext() instanceof FragmentActivity) {
            ((C2BaseActivity) jsBridgeAdditional.getmContext()).requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    list -> {
                        // This runs once fine-location permission is granted. It checks only the
                        // GPS provider, not network location, to decide whether to locate right
                        // away.
                        LocationManager locationManager = (LocationManager) jsBridgeAdditional.getmContext().getSystemService(Context.LOCATION_SERVICE);
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            C2LocationUtils.getLocation(jsBridgeAdditional.getmContext(), answer);
                        } else {
                            // With GPS off, a dialog asks the user to enable it. Cancel shows a
                            // toast and the page is not answered. Confirm opens the system
                            // location settings and starts locating at once, without waiting for
                            // the user to return.
                            new AlertDialog.Builder(jsBridgeAdditional.getmContext()).setIcon(android.R.drawable.ic_dialog_info).setTitle("获取位置失败").setMessage("未开启位置信息，是否前往开启").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    C2ToastUtils.showShort("未开启位置信息，无法使用本服务");
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    jsBridgeAdditional.getmContext().startActivity(intent);
                                    C2LocationUtils.getLocation(jsBridgeAdditional.getmContext(), answer);
                                }
                            }).show();
                        }
                        // The permission callbacks are value-returning functions, so each one ends
                        // by returning null.
                        return null;
                    }, list -> {
                        // On denial, the page gets onFail first. The settings dialog that follows
                        // only helps the user grant permission for a later call.
                        if (onFail != null) {
                            onFail.apply(C2ErrorUtil.getErrorInfo("0", "权限被拒绝"));
                        }
                        new AlertDialog.Builder(jsBridgeAdditional.getmContext()).setIcon(android.R.drawable.ic_dialog_info).setTitle("权限被拒绝").setMessage("前往设置授予位置权限").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                C2ToastUtils.showShort("未开启位置权限，无法使用本服务");
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Opening the app's settings page needs C2BaseActivity, so other
                                // contexts make the confirm button do nothing.
                                if (jsBridgeAdditional.getmContext() instanceof C2BaseActivity) {
                                    ((C2BaseActivity) jsBridgeAdditional.getmContext()).openSetting(false);
                                }
                            }
                        }).show();

                        return null;
                    });
        }

    }

    /**
     * 版本检测
     * 检测通过后回调函数，会有是否是最新版本的字段：isLatest（true为最新版本，false不是最新版本）
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void updateCheck(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // The version check needs an appId from the runtime config. A missing config or appId
        // fails with code "0" before any check starts.
        if (C2AbsRuntimeManager.getInstance().getC2RuntimeConfig() == null || C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getAppId() == null) {
            if (onFail != null) {
                onFail.apply(C2ErrorUtil.getErrorInfo("0", "appId为空"));
            }
            return;
        }

        // The appId argument is read again from the same runtime config that was checked just
        // above.
        C2VersionCheckManager.getInstance().checkVersionFromJs(jsBridgeAdditional.getmContext(), new C2VersionCheckManager.CheckVersionBack() {
            @Override
            public void haveNewVersion(boolean isUserForbid, C2VersionUpdateDialog c2VersionUpdateDialog) {
                C2VersionBean bean = new C2VersionBean();
                // isLatest is the negation of isUserForbid. isUserForbid=true reports
                // isLatest=false, and false reports isLatest=true.
                bean.isLatest = !isUserForbid;
                if (onSuccess != null) {
                    onSuccess.apply(bean);
                }
                // Only when isUserForbid is true, and the host web view has a UI callback, is the
                // update dialog passed to onVersionDialogShow. The page's onSuccess has already
                // fired by then.
                if (isUserForbid && jsBridgeAdditional.getmWebView() instanceof C2WebView && ((C2WebView) jsBridgeAdditional.getmWebView()).getC2WebViewUiCallBack() != null) {

                    ((C2WebView) jsBridgeAdditional.getmWebView()).getC2WebViewUiCallBack().onVersionDialogShow(c2VersionUpdateDialog);
                }
            }

            @Override
            public void checkVersionErr(String msg) {
                //进行提示
                if (onFail != null) {
                    // The checker's message is passed through unchanged under the generic code
                    // "0".
                    onFail.apply(C2ErrorUtil.getErrorInfo("0", msg));
                }
            }
        }, C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getAppId());
    }


    /**
     * 设置粘贴板内容
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void clipboardData(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        String text = dataMap.getString("text");
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // With a null context nothing is copied and no callback fires. On success the page gets an
        // empty string.
        if (jsBridgeAdditional.getmContext() != null) {
            C2SystemUtils.copyContentToClipboard(jsBridgeAdditional.getmContext(), text);
            if (onSuccess != null) {
                onSuccess.apply("");
            }
        }
    }

    /**
     * 获取启动参数
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void getMicroAppParams(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");

        // Launch parameters exist only on C2WebViewActivity hosts; other hosts get no answer. A
        // null value is sent as "" so the page always receives a string.
        if (onSuccess != null && jsBridgeAdditional.getmContext() instanceof C2WebViewActivity) {
            String params = ((C2WebViewActivity) jsBridgeAdditional.getmContext()).getC2_microApp_params();
            onSuccess.apply(params == null ? "" : params);
        }
    }

    /**
     * 获取打开的联系人
     *
     * @param dataMap
     * @param jsBridgeAdditional
     *
     * @return void
     **/
    @C2JsBridgeMethod
    public void getLaunchOptions(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        try {
            // Reads the contact configuration persisted under "contactConfig". A missing entry
            // yields no callback at all. The Throwable catch turns any loading error, including
            // non-Exception errors, into onFail.
            C2ContactConfigBean contactConfigBean = C2PersistentLoader.getInstance().getParcelable("contactConfig", C2ContactConfigBean.class);
            if (contactConfigBean != null && onSuccess != null) {
                onSuccess.apply(contactConfigBean);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (onFail != null) {
                onFail.apply(C2ErrorUtil.getErrorInfo("0", "获取启动参数失败"));
            }
        }
    }


    /**
     * 电子签名，手写签名，会跳转到原生的手写签名的页面
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void signAnnotation(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // Both callbacks are handed to the host, which answers the page from its signature screen.
        // Without a C2WebView host and UI callback the page gets no answer.
        if (jsBridgeAdditional.getmWebView() instanceof C2WebView && ((C2WebView) jsBridgeAdditional.getmWebView()).getC2WebViewUiCallBack() != null) {
            ((C2WebView) jsBridgeAdditional.getmWebView()).getC2WebViewUiCallBack().signAnnotation(onSuccess, onFail);
        }
    }

    /**
     * 电子签章，PDF预览和手写签名，会跳转到原生的PDF预览页面
     *
     * @param dataMap
     * @param jsBridgeAdditional
     */
    @C2JsBridgeMethod
    public void pdfAnnotation(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        // Opening the PDF is gated by a remote configuration entry that lists allowed user ids. A
        // failed configuration fetch ends in onError below.
        C2ConfigManager.getInstance().configuration(jsBridgeAdditional.getmContext(), "allow_jinge_userids", new C2ConfigManager.C2ConfigurationListener() {
            @Override
            public void onSuccess(List<C2ConfigurationBean> list) {
                // A null or empty configuration list means no restriction, so the PDF opens
                // directly.
                if (list != null && list.size() > 0) {
                    boolean isAllow = false;
                    try {
                        for (int i = 0; i < list.size(); i++) {
                            // Entries with another key, or with no difference values, are skipped
                            // so a later matching entry can still decide.
                            if (!"allow_jinge_userids".equals(list.get(i).configKey) || list.get(i).listDifferenceConfigValue == null || list.get(i).listDifferenceConfigValue.size() <= 0) {
                                continue;
                            }
                            // Only the first difference value of a matching entry is considered.
                            String value = list.get(i).listDifferenceConfigValue.get(0).value;
                            // Access is granted if the value contains "*" or contains the current
                            // user id as a substring. For example, "*" allows everyone, and
                            // "u1,u2" allows user "u2".
                            isAllow = (!TextUtils.isEmpty(value) && value.contains("*")) || (C2AccountManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(value) && value.contains(C2AccountManager.getInstance().getUserInfo().getUserId()));
                            //配置值为空或当前用户在允许名单内时直接打开，否则继续查找下一条配置
                            if (isAllow || TextUtils.isEmpty(value)) {
                                isAllow = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while scanning the entries denies access.
                        e.printStackTrace();
                        isAllow = false;
                    }
                    if (isAllow) {
                        try {
                            // Exceptions from openPdf are swallowed on this path, unlike the
                            // unrestricted call further down.
                            openPdf(dataMap, jsBridgeAdditional);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (onFail != null) {
                            // A denied user gets onFail with no argument and the PDF is not
                            // opened.
                            onFail.apply();
                        }
                    }

                } else {
                    openPdf(dataMap, jsBridgeAdditional);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // If the configuration fetch fails, the PDF is not opened and onFail fires with no
                // argument.
                if (onFail != null) {
                    onFail.apply();
                }
            }
        });

    }

    /**
     * Deletes the previously opened cached PDF if needed, hands the new file to the host's PDF
     * screen, then records the new path. The recorded path is what the next call deletes.
     */
    public void openPdf(C2JsBridgeMap dataMap, C2JsBridgeAdditional jsBridgeAdditional) {
        C2JsBridgeCallback onSuccess = dataMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = dataMap.getCallback("onFail");
        try {
            String lastPath = C2PersistentLoader.getInstance().getString("lastPdfPath");
            // The old file is deleted only when its path differs from the new filePath, it still
            // exists, and it lies inside an app cache directory. Reopening the same file keeps it,
            // and files elsewhere are never removed.
            if (!TextUtils.isEmpty(lastPath) && !lastPath.equals(dataMap.getString("filePath"))) {
                File file = new File(lastPath);
                if (file.exists() && isInAppCacheDir(jsBridgeAdditional.getmContext(), file)) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            // A failure while removing the old file is printed and does not stop the new file from
            // opening.
            e.printStackTrace();
        }

        String userName = dataMap.getString("userName");
        String fileName = dataMap.getString("fileName");
        String wordContent = dataMap.getString("copyRight");// 水印内容
        String filePath = dataMap.getString("filePath");
        boolean isPrview = dataMap.getBoolean("isPreview");
        // The host receives the user name, path, watermark text, file name and preview flag, and
        // answers the page itself. Without a C2WebView host and UI callback nothing opens.
        if (jsBridgeAdditional.getmWebView() instanceof C2WebView && ((C2WebView) jsBridgeAdditional.getmWebView()).getC2WebViewUiCallBack() != null) {
            ((C2WebView) jsBridgeAdditional.getmWebView()).getC2WebViewUiCallBack().pdfAnnotation(onSuccess, onFail, userName, filePath, wordContent, fileName, isPrview);
        }
        // The path is stored even when no host could open it. That makes it the file considered
        // for deletion on the next call.
        C2PersistentLoader.getInstance().put("lastPdfPath", filePath);
    }

    /**
     * Checks whether a file lies under the internal or external cache directory. A null context or
     * any I/O error yields false.
     */
    private static boolean isInAppCacheDir(Context context, File file) {
        if (context == null) {
            return false;
        }
        try {
            // Canonical paths resolve ".." and symbolic links. A file given as
            // cache/../files/a.pdf therefore resolves outside the cache and is not matched.
            String path = file.getCanonicalPath();
            File[] dirs = {context.getCacheDir(), context.getExternalCacheDir()};
            for (File dir : dirs) {
                // The separator is appended so a sibling such as "cache2/a.pdf" does not match the
                // "cache" prefix. The directory itself also does not match. The external cache
                // directory can be null and is then skipped.
                if (dir != null && path.startsWith(dir.getCanonicalPath() + File.separator)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Declares the host-side operations this module's methods rely on: switching the main tab,
     * capturing a handwritten signature, PDF annotation with a watermark and preview flag, and
     * showing the version update dialog.
     */
    public interface C2UtilModuleCallBack {
        void switchMainTab(String appId);

        void signAnnotation(C2JsBridgeCallback onSuccess, C2JsBridgeCallback onFail);

        void pdfAnnotation(C2JsBridgeCallback onSuccess, C2JsBridgeCallback onFail, String userName, String url, String wordContent, String fileName, boolean isPrview);

        /**
         * 版本更新dialog展示的回调
         *
         * @param c2VersionUpdateDialog dialog
         */
        void onVersionDialogShow(C2VersionUpdateDialog c2VersionUpdateDialog);
    }


}
