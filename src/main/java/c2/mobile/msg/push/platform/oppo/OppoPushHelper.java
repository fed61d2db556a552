/*
 * Reads OPPO push credentials from manifest metadata, decides once whether this device and app can
 * use the Heytap push SDK, and registers with it. The credentials and the support result sit in
 * static fields shared by every call, so once a non-null context has been seen the support check
 * is not repeated. Both isSupport and register call init, which initialises the SDK and looks for
 * a CompatibleDataMessageCallbackService entry in the manifest. register then hands the shared
 * callback to HeytapPushManager.register, and that callback forwards the token, or a
 * push_register_err error, to C2PushHelper.
 */
package c2.mobile.msg.push.platform.oppo;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import c2.mobile.msg.exception.ResponseThrowable;
import c2.mobile.msg.push.C2PushHelper;
import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.util.PushUtil;

import com.c2.mobile.log.C2Log;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

class OppoPushHelper {
    private static String appKey;
    private static String appSecret;
    private static boolean isInited;
    private static boolean isSupport;
    /**
     * This registration callback is shared by all register calls. Result code 0 with a non-empty
     * token forwards the token. Code 0 with an empty token, or any other code, reports
     * push_register_err to C2PushHelper.
     */
    private static final ICallBackResultService oppoPushCallback = new ICallBackResultService() {
        @Override
        public void onRegister(int i, String s) {
            C2Log.e("C2OppoPush", "onRegister: "+s);
            if (i == 0) {
                if (!TextUtils.isEmpty(s)) {
                    C2PushHelper.getInstance().onReceiveToken(C2PushType.OPPOPUSH, s);
                } else {
                    ResponseThrowable exception = new ResponseThrowable();
                    exception.code = "push_register_err";
                    exception.message = "注册失败，token为空";
                    C2PushHelper.getInstance().onRegisterError(C2PushType.OPPOPUSH,exception);
                }
            } else {
                // A non-zero code is appended to the message, so code 5 gives a message ending in
                // :5.
                ResponseThrowable exception = new ResponseThrowable();
                exception.code = "push_register_err";
                exception.message = "注册失败:" + i;
                C2PushHelper.getInstance().onRegisterError(C2PushType.OPPOPUSH,exception);
            }
        }

        @Override
        public void onUnRegister(int i) {

        }

        @Override
        public void onGetPushStatus(int i, int i1) {

        }

        @Override
        public void onSetPushTime(int i, String s) {

        }

        @Override
        public void onError(int i, String s) {

        }

        @Override
        public void onGetNotificationStatus(int i, int i1) {

        }
    };

    /**
     * The body runs only until it completes once. A null context only logs and leaves isInited
     * false, so a later call that has a context tries again. isSupport stays false unless both the
     * SDK check and the manifest check pass.
     */
    public static void init(Context context) {
        if (!isInited) {
            if (context == null) {
                C2Log.d("context is null");
            } else {
                if (isOppoEMUI(context)) {
                    isSupport = true;
                }
                C2Log.d((isSupport ? "support " : "not support ") + "OPPO");
                isInited = true;
            }
        }
    }

    public static boolean isSupport(Context context) {
        // Missing credentials return false before init runs, so the SDK is not initialised in apps
        // that have no OPPO keys.
        if (TextUtils.isEmpty(getAppKey(context)) || TextUtils.isEmpty(getAppSecret(context))) {
            C2Log.e("oppo sdk appkey 、appid appSecret or was empty,please check your manifest config");
            return false;
        }
        // init can throw a RuntimeException from isOppoEMUI when the Heytap classes fail to load.
        init(context);
        return isSupport;
    }

    public static void register(Context context) {
        // init runs outside the try block, so a RuntimeException from isOppoEMUI reaches the
        // caller instead of onRegisterError.
        init(context);
        try {
            String appkey = getAppKey(context);
            String appSecret = getAppSecret(context);
            C2Log.d("oppoAppkey:" + appkey);
            if (TextUtils.isEmpty(appkey) || TextUtils.isEmpty(appSecret)) {
                C2Log.e("oppo sdk appkey 、appid appSecret or was empty,please check your manifest config");
                return;
            }
            // The registration result comes back through oppoPushCallback.onRegister, not as a
            // return value.
            HeytapPushManager.register(context, appkey, appSecret, oppoPushCallback);
        } catch (Throwable e) {
            // Failures here are logged and reported through onRegisterError.
            C2Log.e("#unexpected - register error:", e);
            ResponseThrowable exception = new ResponseThrowable();
            exception.code = "push_register_err";
            // getMessage may be null, in which case the text null is appended.
            exception.message = "注册失败:" + e.getMessage();
            C2PushHelper.getInstance().onRegisterError(C2PushType.OPPOPUSH,exception);
        }
    }

    public static void unregisterPush(Context context){
        HeytapPushManager.unRegister();
    }
    /**
     * This is a lazy read. An empty cached secret triggers initParams, which reloads both key and
     * secret. A missing entry stays null, so the manifest is read again on every later call.
     */
    private static String getAppSecret(Context context) {
        if (TextUtils.isEmpty(appSecret)) {
            initParams(context);
        }
        return appSecret;
    }
    /**
     * This is a lazy read. An empty cached key triggers initParams, which reloads both values. A
     * missing key stays null, so the manifest is read again on every later call.
     */
    public static String getAppKey(Context context) {
        if (TextUtils.isEmpty(appKey)) {
            initParams(context);
        }
        return appKey;
    }
    /**
     * The first three characters of each metadata value are dropped before use, so a 10-character
     * value keeps its last 7. A value that is empty or at most 3 characters long counts as
     * undefined and is set to null.
     */
    private static void initParams(Context context) {
        if (context == null) {
            C2Log.w("context was null");
        } else {
            appKey = PushUtil.getAppMetaValue(context, "OPPO_APPKEY");
            appSecret = PushUtil.getAppMetaValue(context,"OPPO_APPSECRET");
            if (!TextUtils.isEmpty(appKey) && appKey.length() > 3){
                appKey = appKey.substring(3, appKey.length());
            }else{
                C2Log.w("metadata: OPPO_APPKEY" + " - not defined in manifest");
                appKey =null;
            }
            if (!TextUtils.isEmpty(appSecret) && appSecret.length() > 3) {
                appSecret = appSecret.substring(3, appSecret.length());
            }else{
                C2Log.w("metadata: OPPO_APPSECRET" + " - not defined in manifest");
                appSecret =null;
            }
            C2Log.d("OPPO_APPKEY value:" + appKey);
            // Only whether a secret is present is logged, never its value.
            C2Log.d("OPPO_APPSECRET defined:" + !TextUtils.isEmpty(appSecret));
        }
    }

    /**
     * Initialises the Heytap SDK, asks it whether the device supports push, and only if it does
     * checks the manifest. Any Throwable, including a class-loading error when the SDK is absent,
     * is rethrown as a RuntimeException.
     */
    private static boolean isOppoEMUI(Context context) {
        boolean isSupport =false;
        try {
            HeytapPushManager.init(context, true);
            if(HeytapPushManager.isSupportPush(context)){
                isSupport =checkManifest(context);
            }else{
                C2Log.d("should not Use OPush");
            }
        } catch (Throwable e) {
            C2Log.e("Please check *.jar files your project depends on, can't load class - com.heytap.msp.push.HeytapPushManager \nerror:" + e);
            throw new RuntimeException("Please check *.jar files your project depends on.", e);
        }
        return isSupport;
    }

    /**
     * Returns true when PushUtil finds a service for CompatibleDataMessageCallbackService in this
     * app's own package. A null ServiceInfo means no such entry is declared.
     */
    private static boolean checkManifest(Context context) {
        ServiceInfo serviceInfo = PushUtil.getServiceInfo(context, context.getPackageName(), CompatibleDataMessageCallbackService.class);
        if (serviceInfo != null) {
            C2Log.d("found service:" + serviceInfo.name);
            return true;
        } else {
            C2Log.w("AndroidManifest.xml missing service extends oppo's PushService");
            return false;
        }
    }

}
