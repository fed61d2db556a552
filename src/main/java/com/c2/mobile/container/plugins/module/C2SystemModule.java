/*
 * Exposes system-level calls to web pages through the JS bridge: app and device info, HTTP
 * requests made on the page's behalf, remote configuration lookup, the micro app list, a stored
 * font size and event reporting. Each bridge method reads its arguments and the optional onSuccess
 * and onFail callbacks from the incoming map, then answers only through those callbacks. A request
 * normalises its body, resolves the URL against the gateway, picks a network factory by comparing
 * hosts, and turns the reply into a bean with a Base64 body. The two font size methods share the
 * persistent "fontSize" key.
 */
package com.c2.mobile.container.plugins.module;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.container.bean.C2CustomAppInfo;
import com.c2.mobile.container.bean.C2FontSizeBean;
import com.c2.mobile.container.bean.C2JsHeadersBean;
import com.c2.mobile.container.bean.C2JsResponseBean;
import com.c2.mobile.container.bean.C2ListConfigValue;
import com.c2.mobile.container.bean.C2MicroAppInfo;
import com.c2.mobile.container.bean.C2ToolBarItemBean;
import com.c2.mobile.container.jsbridge.C2ErrorUtil;
import com.c2.mobile.container.jsbridge.C2JsBridgeMethod;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeArray;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.net.C2ContainerNetFactory;
import com.c2.mobile.container.net.C2ThirdContainerNetFactory;
import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.encryption.C2Base64;
import com.c2.mobile.core.util.C2DeviceUtils;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.app.C2AppManager;
import com.c2.mobile.runtime.bean.C2ConfigurationBean;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.event.C2Event;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.net.base.C2Method;
import com.c2.mobile.runtime.net.base.C2MethodInvoke;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;
import com.c2.mobile.runtime.net.base.C2RuntimeHybridRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;

/**
 * 系统api
 */
 
public class C2SystemModule extends C2AbsJsModule {

    public static final String TAG = "C2SystemModule";

    /**
     * 设置自定义的toolBar,仅适用于iOS且UI展示为Navigation Bar
     */
    @C2JsBridgeMethod
    public void customToolBar(C2JsBridgeMap jsBridgeMap) {
        String backgroundColor = jsBridgeMap.getString("backgroundColor");
        C2JsBridgeArray items = jsBridgeMap.getJsBridgeArray("items");
        // A missing or empty items array skips building toolbar items entirely.
        if (items != null && items.size() > 0) {
            List<C2ToolBarItemBean> list = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                C2JsBridgeMap map = items.getMap(i);
                String id = map.getString("id");
                String icon = map.getString("icon");
                C2ToolBarItemBean c2ToolBarItemBean = new C2ToolBarItemBean();
                c2ToolBarItemBean.setType(2);
                c2ToolBarItemBean.setId(id);
                c2ToolBarItemBean.setIcon(icon);
                list.add(c2ToolBarItemBean);
            }
        }
        C2JsBridgeCallback onSuccess = jsBridgeMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = jsBridgeMap.getCallback("onFail");
    }

    /**
     * 获取App信息
     */
    @C2JsBridgeMethod
    public void getAppInfo(C2JsBridgeMap jsBridgeMap, C2JsBridgeAdditional jsBridgeAdditional) {
        C2JsBridgeCallback onSuccess = jsBridgeMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = jsBridgeMap.getCallback("onFail");
        // Nothing is returned, not even onFail, when onSuccess or the context is missing.
        if (onSuccess != null && jsBridgeAdditional.getmContext() != null) {
            C2CustomAppInfo c2AppInfo = new C2CustomAppInfo();
            c2AppInfo.setAppVersion(C2SystemUtils.getVersionName(jsBridgeAdditional.getmContext()));
            c2AppInfo.setDeviceModel(C2SystemUtils.getSystemModel());
            c2AppInfo.setSystemVersion(C2SystemUtils.getSystemVersion());
            c2AppInfo.setPlatform("Android");
            c2AppInfo.setAppName(C2SystemUtils.getAppName(jsBridgeAdditional.getmContext()));
            // The device id and the other fields come from the context given with the call, so
            // each answer reflects the app hosting that page.
            c2AppInfo.setDeviceId(C2DeviceUtils.getDeviceId(jsBridgeAdditional.getmContext()));
            onSuccess.apply(c2AppInfo);
        }
    }

    /**
     * 业务的Http(s)请求事件
     */
    @C2JsBridgeMethod
    public void request(C2JsBridgeMap jsBridgeMap) {
        String requestMethod = jsBridgeMap.getString("requestMethod");
        String url = jsBridgeMap.getString("url");
        C2JsBridgeMap queryParams = jsBridgeMap.getJsBridgeMap("queryParams");
        // A bodyParams value that is not a map, an array or a string leaves the body null, so no
        // body is set on the request.
        Object bodyParams = null;
        if (jsBridgeMap.get("bodyParams") != null) {
            if (jsBridgeMap.get("bodyParams") instanceof C2JsBridgeMap) {
                bodyParams = getJsonMap(jsBridgeMap.getJsBridgeMap("bodyParams"));
            } else if (jsBridgeMap.get("bodyParams") instanceof C2JsBridgeArray) {
                C2JsBridgeArray c2JsBridgeArray = jsBridgeMap.getJsBridgeArray("bodyParams");
                List<Map<String, Object>> bodyMapList = new ArrayList<>();
                List<String> bodyStringList = new ArrayList<>();
                // Arrays are split by element type; elements that are neither maps nor strings are
                // ignored.
                if (c2JsBridgeArray != null && c2JsBridgeArray.size() > 0) {
                    for (int i = 0; i < c2JsBridgeArray.size(); i++) {
                        Object value = c2JsBridgeArray.get(i);
                        if (value instanceof C2JsBridgeMap) {
                            Map<String, Object> map = getMap((C2JsBridgeMap) value);
                            bodyMapList.add(map);
                        } else if (value instanceof String) {
                            bodyStringList.add((String)value);
                        }
                    }
                }
                // Maps take precedence over strings: for [{"a":1},"x"] the body becomes a one-map
                // list and "x" is dropped, while an empty array yields an empty string body.
                if (bodyMapList.size() != 0) {
                    bodyParams = bodyMapList;
                } else if (bodyStringList.size() != 0) {
                    bodyParams = bodyStringList;
                } else {
                    bodyParams = "";
                }
            } else if (jsBridgeMap.get("bodyParams") instanceof String) {
                bodyParams = jsBridgeMap.get("bodyParams");
            }
        }

        C2JsBridgeMap headers = jsBridgeMap.getJsBridgeMap("headers");
        C2JsBridgeCallback onSuccess = jsBridgeMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = jsBridgeMap.getCallback("onFail");
        C2Method method = C2MethodInvoke.invoke(requestMethod);
        // The request is made only when both the method and the URL are non-empty and
        // C2MethodInvoke recognises the method name; otherwise neither callback is called.
        if ((!TextUtils.isEmpty(requestMethod) & !TextUtils.isEmpty(url)) && method != null) {
            Map<String, Object> queryParamsMap = getMap(queryParams);
            Map<String, Object> headerParamsMap = new HashMap<>();
            if (headers != null) {
                Set<String> headerParamsSet = headers.keySet();
                for (String key : headerParamsSet) {
                    // Header values are cast to String, so each value sent from the page must be a
                    // string.
                    headerParamsMap.put(key, (String) headers.get(key));
                }
            }

            String host = "";
            // Any failure while reading the base URL, or a base URL without a host, leaves the
            // host empty, and isBaseHost then treats every absolute URL as third-party.
            try{
                Uri result = Uri.parse(C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getBaseUrl());
                host = result.getHost();
            }catch (Exception e){
                e.printStackTrace();
            }

            String reqUrl = null;
            // Any URL starting with "http" is used as given; "/api/x" and "api/x" both become the
            // gateway URL plus "/api/x".
            if (url.startsWith("http")) {
                reqUrl = url;
            } else if (url.startsWith("/")) {
                reqUrl = C2ApplicationWrapper.getGateWayUrl() + url;
            } else {
                reqUrl = C2ApplicationWrapper.getGateWayUrl() + "/" + url;
            }

            C2RuntimeHybridRequest request;

            // Only absolute URLs whose host lies outside the base host use the third-party
            // factory; relative URLs always go through the container factory because they are
            // built on the gateway URL.
            if(url.startsWith("http") && !isBaseHost(reqUrl, host)) {
                //第三方接口请求
                request = C2ThirdContainerNetFactory.request(reqUrl, method);
            } else {
                request = C2ContainerNetFactory.request(reqUrl, method);
            }

            if (queryParamsMap != null) {
                request.setQueryParams(queryParamsMap);
            }
            if (bodyParams != null) {
                request.setBodyParams(bodyParams);
            }
            // An empty header map is still set when the page sends no headers.
            request.setHeader(headerParamsMap);
            request.execute(new C2RuntimeCallBack<String>() {
                @Override
                public void onSuccess(String httpCode, String data, Map<String, List<String>> headers) {
                    try {
                        C2Log.d("request " + requestMethod + " onSuccess");
                        // httpCode arrives as text and must parse as an integer; an IOException
                        // while building the bean is only printed and no callback fires.
                        C2JsResponseBean c2JsResponseBean = getJsResponseBean(Integer.parseInt(httpCode), data, headers);
                        if (onSuccess != null) {
                            onSuccess.apply(c2JsResponseBean);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String code, String error) {
                    super.onError(code, error);
                    C2Log.e("request GET onError code = " + code + " error = " + error);
                    if (onFail != null) {
                        // Failures are reported as third-party service errors whichever factory
                        // made the request.
                        onFail.apply(C2ErrorUtil.getThirdServiceErrorInfo(code, error));
                    }
                }
            });
        }
    }

    /**
     * Hosts are compared case-insensitively and subdomains count as the base host: with base
     * "b.test", "B.TEST" and "x.b.test" match but "xb.test" does not, because a suffix match needs
     * the leading dot.
     */
    private static boolean isBaseHost(String url, String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String urlHost = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(urlHost)) {
            return false;
        }
        String target = urlHost.toLowerCase(Locale.ROOT);
        String base = host.toLowerCase(Locale.ROOT);
        return target.equals(base) || target.endsWith("." + base);
    }

    /**
     * Reads the whole OkHttp body as a string, which consumes it, and Base64-encodes it. Only the
     * status code, Content-Length and Content-Type are copied into the bean; headers.get returns
     * the last value for a name.
     */
    private C2JsResponseBean getJsResponseBean(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        String body = responseBody.string();
        C2Log.i("Request convertResponse:  " + body);
        String bodyBase64 = C2Base64.encodeBase64(body);
        C2JsResponseBean c2JsResponseBean = new C2JsResponseBean();
        c2JsResponseBean.setCode(response.code());
        C2JsHeadersBean c2JsHeadersBean = new C2JsHeadersBean();
        Headers headers = response.headers();
        if (headers.size() > 0) {
            for (int i = 0; i < headers.size(); i++) {
                String key = headers.name(i);
                String value = headers.get(key);
                if ("Content-Length".equalsIgnoreCase(key)) {
                    // A Content-Length that is not an integer throws NumberFormatException here.
                    c2JsHeadersBean.setContentLength(Integer.parseInt(value));
                } else if ("Content-Type".equalsIgnoreCase(key)) {
                    c2JsHeadersBean.setContentType(value);
                }
            }
        }
        c2JsResponseBean.setHeaders(c2JsHeadersBean);
        c2JsResponseBean.setBody(bodyBase64);
        return c2JsResponseBean;
    }

    /**
     * Builds the same bean from a status code, a body string and a multi-valued header map, as
     * handed over by the runtime callback.
     */
    private C2JsResponseBean getJsResponseBean(int httpCode, String data, Map<String, List<String>> headerMap) throws IOException {
        String body = data;
        C2Log.i("Request convertResponse:  " + body);
        String bodyBase64 = null;
        // An empty or null body gives a null body in the bean instead of the Base64 form of an
        // empty string.
        if (TextUtils.isEmpty(body)) {
            bodyBase64 = null;
        } else {
            bodyBase64 = C2Base64.encodeBase64(body);
        }
        C2JsResponseBean c2JsResponseBean = new C2JsResponseBean();
        c2JsResponseBean.setCode(httpCode);
        C2JsHeadersBean c2JsHeadersBean = new C2JsHeadersBean();
        if(headerMap != null && headerMap.size() > 0) {
            Set<Map.Entry<String, List<String>>> entries = headerMap.entrySet();
            for(Map.Entry<String, List<String>> entry : entries) {
                String key = entry.getKey();
                List<String> values = entry.getValue();

                if ("Content-Length".equalsIgnoreCase(key)) {
                    // When a header has several values each is applied in turn, so the last wins:
                    // Content-Type ["text/plain","application/json"] ends as application/json.
                    for(String value : values) {
                        c2JsHeadersBean.setContentLength(Integer.parseInt(value));
                    }
                } else if ("Content-Type".equalsIgnoreCase(key)) {
                    for(String value : values) {
                        c2JsHeadersBean.setContentType(value);
                    }
                }
            }
        }
        c2JsResponseBean.setHeaders(c2JsHeadersBean);
        c2JsResponseBean.setBody(bodyBase64);
        return c2JsResponseBean;
    }

    /**
     * Asks C2ConfigManager for configuration under configKey and passes on only the entries whose
     * key equals the requested one.
     */
    @C2JsBridgeMethod
    public void configuration(C2JsBridgeMap jsBridgeMap, final C2JsBridgeAdditional mC2JsBridgeAdditional) {
        Log.i(TAG, "获取配置项 configuration called");
        final C2JsBridgeCallback onSuccess = jsBridgeMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = jsBridgeMap.getCallback("onFail");
        final String configKey = jsBridgeMap.getString("configKey");
        C2ConfigManager.getInstance().configuration(mC2JsBridgeAdditional.getmContext(),configKey, new C2ConfigManager.C2ConfigurationListener() {
            @Override
            public void onSuccess(List<C2ConfigurationBean> list) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Every matching entry calls configurationCallBack, so duplicate keys can
                        // call onSuccess more than once, and no match leaves the page with no
                        // callback at all.
                        if(configKey.equals(list.get(i).configKey)){
                            configurationCallBack(list.get(i),onSuccess);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String error) {
                C2Log.e("获取配置项接口 /differenceConfigs 请求失败：code = " + code + " error = " + error);
                if (onFail != null) {
                    onFail.apply(C2ErrorUtil.getErrorInfo(code, error));
                }
            }
        });
    }

    /**
     * Wraps each value of the entry's value list in a C2ListConfigValue and sends the list to
     * onSuccess in the original order.
     */
    private void configurationCallBack(C2ConfigurationBean list,C2JsBridgeCallback onSuccess) {
        // A null entry or an empty value list sends nothing to the page.
        if (list != null && list.listDifferenceConfigValue != null && list.listDifferenceConfigValue.size() > 0) {
            List<Object> listObject = new ArrayList<>();
            for (int i = 0; i < list.listDifferenceConfigValue.size(); i++) {
                C2ListConfigValue listConfigValue = new C2ListConfigValue();
                listConfigValue.setValue(list.listDifferenceConfigValue.get(i).value);
                C2Log.i("获取配置项回调js value = " + list.listDifferenceConfigValue.get(i).value);
                listObject.add(listConfigValue);
            }
            C2Log.i("获取配置项回调js");
            onSuccess.apply(listObject);
        }
    }


    /**
     * 获取所有App App的信息
     * @param jsBridgeMap jsBridgeMap
     */
    @C2JsBridgeMethod
    public void getMicroAppsInfo(C2JsBridgeMap jsBridgeMap) {
        C2JsBridgeCallback onSuccess = jsBridgeMap.getCallback("onSuccess");
        C2JsBridgeCallback onFail = jsBridgeMap.getCallback("onFail");
        // A null micro app array is the only case that reaches onFail; an empty array is still
        // sent to onSuccess.
        JSONArray microAppInfo = C2AppManager.getMicroAppInfo();
        if (microAppInfo != null) {
            if (onSuccess != null) {
                C2MicroAppInfo c2MicroAppInfo = new C2MicroAppInfo();
                c2MicroAppInfo.apps = microAppInfo;
                onSuccess.apply(c2MicroAppInfo);
            }

        } else {
            if (onFail != null) {
                // The error code "0" is fixed for this case.
                onFail.apply(C2ErrorUtil.getErrorInfo("0", "getMicroAppsInfo not have MicroAppInfo"));
            }
        }
    }

    /**
     * 设置系统字体的大小
     */
    @C2JsBridgeMethod
    public void setSystemFontSize(C2JsBridgeMap jsBridgeMap) {
        final int fontSize = jsBridgeMap.getInt("fontSize");
        final C2JsBridgeCallback onSuccess = jsBridgeMap.getCallback("onSuccess");
        final C2JsBridgeCallback onFail = jsBridgeMap.getCallback("onFail");

        // The value is stored as given, with no range check; getSystemFontSize later turns zero or
        // negative values into 16.
        C2PersistentLoader.getInstance().put("fontSize", fontSize);
        if (onSuccess != null) {
            onSuccess.apply();
        }
    }

    /**
     * 获取系统字体的大小
     */
    @C2JsBridgeMethod
    public void getSystemFontSize(C2JsBridgeMap jsBridgeMap) {
        final C2JsBridgeCallback onSuccess = jsBridgeMap.getCallback("onSuccess");
        final C2JsBridgeCallback onFail = jsBridgeMap.getCallback("onFail");
        // Reads the same "fontSize" key written by setSystemFontSize.
        int fontSize = C2PersistentLoader.getInstance().getInt("fontSize");
        // Any value at or below zero is replaced: a stored -3 or 0 is reported as 16.
        if (fontSize <= 0) {
            //默认为16号
            fontSize = 16;
        }
        C2FontSizeBean c2FontSizeBean = new C2FontSizeBean();
        c2FontSizeBean.fontSize = fontSize;
        if(onSuccess != null) {
            onSuccess.apply(c2FontSizeBean);
        }
    }

    @C2JsBridgeMethod
    public void reportLogConfig(C2JsBridgeMap jsBridgeMap, C2JsBridgeAdditional c2JsBridgeAdditional) {
        String eventId = jsBridgeMap.getString("eventId");
        String content = jsBridgeMap.getString("content");

        // The event carries only two fields: the calling app's id under "aid" and the page's
        // content text under "co".
        Map map = new HashMap<>(1);
        map.put("aid", c2JsBridgeAdditional.getAppId());
        map.put("co", content);
        // The page gets no callback, so it cannot tell whether the event was recorded.
        C2Event.event(eventId, map);
    }

    @Override
    public String getModuleName() {
        // Fixed module name returned to the C2AbsJsModule base class.
        return "system";
    }
}
