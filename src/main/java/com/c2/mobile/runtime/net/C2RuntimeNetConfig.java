/*
 * Configures the runtime HTTP layer. The base URL comes from the gateway address. Each header
 * build reads the persisted auth token, the client id from the runtime config and the messaging
 * device token, so a token stored with saveToken applies to later requests. Responses are parsed
 * as a C2ResponseBean envelope: code "00000" passes the re-serialised data to the callback, and
 * other cases fall back on the HTTP status.
 */
package com.c2.mobile.runtime.net;

import android.text.TextUtils;

import c2.mobile.msg.C2MsgClient;
import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2ResponseBean;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.net.base.C2RuntimeStringCallBack;
import com.c2.mobile.runtime.net.base.INetConfig;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class C2RuntimeNetConfig extends INetConfig {

    private static final String HEAD_TOKEN = "Authorization";
    private static final String TOKEN_KEY = "c2_authorization_token";

    public static void saveToken(String token) {
        C2PersistentLoader.getInstance().put(TOKEN_KEY, token);
    }

    private static String getToken() {
        return C2PersistentLoader.getInstance().getString(TOKEN_KEY);
    }

    @Override
    public String modelBasePath() {
        return C2ApplicationWrapper.getGateWayUrl();
    }

    @Override
    public Map<String, Object> initModelHeader(Map<String, Object> head) {
        // A null map is replaced with a LinkedHashMap, which keeps headers in insertion order.
        if (head == null) {
            head = new LinkedHashMap<>();
        }
        // clientId is added only when a runtime config has been set.
        if (C2AbsRuntimeManager.getInstance().getC2RuntimeConfig() != null) {
            head.put("clientId", C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getClientId());
        }
        String token = getToken();
        String deviceToken = C2MsgClient.getInstance().getDeviceToken();
        // A null or empty token adds no header; a token such as "abc" becomes "Authorization:
        // Bearer abc".
        if (!TextUtils.isEmpty(token)) {
            head.put(HEAD_TOKEN, "Bearer " + token);
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            C2Log.d("deviceToken = " + deviceToken);
            head.put("deviceToken", deviceToken);
        }
        return head;
    }

    @Override
    public <V> boolean onRuntimeSuccess(int statusCode, String response, Map<String, List<String>> headers, C2RuntimeStringCallBack<V> c2RuntimeStringCallBack) {
        Type type = new TypeToken<C2ResponseBean<V>>() {
        }.getType();
        C2ResponseBean<V> bean = fromJson(response, type);
        // An unparseable or null body reports an error with an empty code and returns false.
        if (bean == null) {
            c2RuntimeStringCallBack.onError("", "response == null or Json类型转换失败; response->" + response);
            return false;
        }
        // A body such as {"code":"00000","data":{...}} sends "00000" and only the data part,
        // serialised back to JSON.
        if ("00000".equals(bean.getCode())) {
            return c2RuntimeStringCallBack.callback(bean.getCode(), toJson(bean.getData()), headers);
        } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_NO_CONTENT) {
            return c2RuntimeStringCallBack.callback(statusCode + "", response, headers);
        } else {
            c2RuntimeStringCallBack.onError(bean.getCode(), bean.getMessage());
            return false;
        }
    }

    @Override
    public <V> boolean onRuntimeCache(String cache, C2RuntimeStringCallBack<V> c2RuntimeStringCallBack) {
        if (c2RuntimeStringCallBack == null) {
            return false;
        }
        Type type = new TypeToken<C2ResponseBean<V>>() {
        }.getRawType();
        C2ResponseBean<V> bean = fromJson(cache, type);
        // A cached envelope with code "00000" yields its data as JSON; anything else, including
        // unparseable cache, calls back with null.
        if (bean != null && "00000".equals(bean.getCode())) {
            return c2RuntimeStringCallBack.callback(toJson(bean.getData()));
        } else {
            return c2RuntimeStringCallBack.callback(null);
        }
    }
}
