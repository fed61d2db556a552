/*
 * Decides whether Xiaomi push can be used and registers with it. The app id and key come from
 * manifest meta-data, lose their first three characters, and are cached in static fields.
 * isSupport requires both values before it runs init. init runs once per process, unless given a
 * null context. It checks that the manufacturer matches the MIPUSH name, that the SDK says MIUI
 * push should be used, and that a PushMessageReceiver subclass is declared. It also routes SDK
 * logging into C2Log.
 */
package c2.mobile.msg.push.platform.mi;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;

import c2.mobile.msg.exception.ResponseThrowable;
import c2.mobile.msg.push.C2PushHelper;
import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.util.PushUtil;

import com.c2.mobile.log.C2Log;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

class MiPushHelper {
    /**
     * Set only at the end of init, so a null context or an exception from isXMEMUI leaves it false
     * and the probe runs again on the next call.
     */
    private static boolean isInited = false;
    private static boolean isSupport = false;
    private static String appKey;
    private static String appId;

    public synchronized static void init(Context context) {
        if (isInited) return;
        if (context == null) {
            C2Log.d("context is null");
            return;
        }
        String manufacturer = "";
        try {
            manufacturer = Build.MANUFACTURER;
        } catch (Throwable t) {
            C2Log.w("get MANUFACTURER failed - error:" + t);
        }

        // The manufacturer is lowercased and compared with MIPUSH's name first. isXMEMUI, and its
        // possible RuntimeException, therefore only run on matching devices.
        if (!TextUtils.isEmpty(manufacturer) && TextUtils.equals(C2PushType.MIPUSH.getName(), manufacturer.toLowerCase()) && isXMEMUI(context)) {
            isSupport = true;
        }
        C2Log.d((isSupport ? "support " : "not support ") + C2PushType.MIPUSH.getName());
        // Installed on every successful init, whether or not the device is supported, so SDK logs
        // always go to C2Log.
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void setTag(String s) {
            }

            @Override
            public void log(String content, Throwable t) {
                C2Log.e(content + t.getMessage());
            }

            @Override
            public void log(String content) {
                C2Log.d(content);
            }
        });
        isInited = true;
    }

    public static boolean isSupport(Context context) {
        // Checking the keys before init means an app without manifest keys never runs the device
        // probe. These getters also trigger initParam when their field is empty.
        if (TextUtils.isEmpty(getAppKey(context)) || TextUtils.isEmpty(getAppId(context))) {
            C2Log.e("xiaomi sdk appKey or appid was empty,please check your manifest config");
            return false;
        }
        init(context);
        return isSupport;
    }

    public static void register(Context context) {
        init(context);
        try {
            String app_id = getAppId(context);
            String app_key = getAppKey(context);
            if (!TextUtils.isEmpty(app_key) && !TextUtils.isEmpty(app_id)) {
                // This main-process check is independent of the one in C2MiPush, so direct callers
                // of register are held to the same rule.
                if (PushUtil.isMainProcess(context)){
                    MiPushClient.registerPush(context.getApplicationContext(), app_id, app_key);
                }
            } else {
                C2Log.e("xiaomi sdk appKey or appid was empty,please check your manifest config");
            }
        } catch (Throwable e) {
            C2Log.e("#unexpected - register error:", e);
            ResponseThrowable throwable = new ResponseThrowable(e, "push_register_err");
            C2PushHelper.getInstance().onRegisterError(C2PushType.MIPUSH, throwable);
        }
    }

    public static void unregisterPush(Context context) {
        MiPushClient.unregisterPush(context);
    }

    /**
     * 获取appkey
     *
     * @param context 上下文
     * @return key
     */
    public static String getAppKey(Context context) {
        // An empty or null key re-runs initParam on every call, so a missing key means the
        // meta-data is read again each time.
        if (TextUtils.isEmpty(appKey)) {
            initParam(context);
        }
        return appKey;
    }

    /**
     * 获取appid
     *
     * @param context 上下文
     * @return id
     */
    public static String getAppId(Context context) {
        if (TextUtils.isEmpty(appId)) {
            initParam(context);
        }
        return appId;
    }

    /**
     * 初始化参数：appid,appkey
     *
     * @param context 上下文
     */
    private static void initParam(Context context) {
        // A null context leaves both cached fields unchanged.
        if (context == null) {
            C2Log.w("context was null");
            return;
        }
        // Both values are read together, so either getter refreshes both.
        appId = PushUtil.getAppMetaValue(context, "XIAOMI_APPID");
        appKey = PushUtil.getAppMetaValue(context, "XIAOMI_APPKEY");
        // The first three characters are dropped, so "abc123" becomes "123". A value of three
        // characters or fewer counts as undefined and becomes null.
        if (!TextUtils.isEmpty(appKey) && appKey.length() > 3) {
            appKey = appKey.substring(3, appKey.length());
        } else {
            C2Log.w("metadata: XIAOMI_APPKEY - not defined in manifest");
            appKey = null;
        }
        if (!TextUtils.isEmpty(appId) && appId.length() > 3) {
            appId = appId.substring(3, appId.length());
        } else {
            C2Log.w("metadata: XIAOMI_APPID - not defined in manifest");
            appId = null;
        }
        C2Log.d("XIAOMI_APPID value:" + appId);
        C2Log.d("XIAOMI_APPKEY value:" + appKey);
    }


    /**
     * 判断是否可使用小米MIUI推送
     *
     * @param context 上下文
     * @return boolean
     */
    private static boolean isXMEMUI(Context context) {
        try {
            boolean isShow;
            isShow = checkPushSupport(context);
            if (isShow) {
                // The manifest scan runs only when the SDK says MIUI push should be used.
                isShow = checkManifest(context);
            } else {
                C2Log.d("should not Use MIUIPush");
            }
            return isShow;
        } catch (Throwable t) {
            String msg = "Please check *.jar files your project depends on, can't load class - com.xiaomi.mipush.sdk.MiPushClient \n" +
                    "error:" + t;
            C2Log.e(msg);
            // Rethrown as a RuntimeException, which escapes init and isSupport because isInited is
            // never set. register catches it and reports an error.
            throw new RuntimeException("Please check *.jar files your project depends on.", t);
        }
    }


    /**
     * 检查小米是否支持小米推送
     *
     * @param context 上下文
     * @return 是否支持
     */
    private static boolean checkPushSupport(Context context) {
        return MiPushClient.shouldUseMIUIPush(context);
    }

    private static boolean checkManifest(Context context) {
        // Unlike the Huawei check, exceptions here are not caught locally. They reach isXMEMUI's
        // catch and become a RuntimeException.
        ActivityInfo activityInfo = PushUtil.getReceiverInfo(context, context.getPackageName(), PushMessageReceiver.class);
        if (activityInfo != null) {
            C2Log.d("found receiver:" + activityInfo.name);
            return true;
        } else {
            C2Log.w("AndroidManifest.xml missing receiver extends xiaomi's PushMessageReceiver");
            return false;
        }
    }


}
