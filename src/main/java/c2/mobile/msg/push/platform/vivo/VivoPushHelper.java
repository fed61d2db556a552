/*
 * Reads vivo push credentials from manifest metadata, decides once whether the device and app can
 * use vivo push, and turns push on through PushClient. The credentials and the support flag live
 * in static fields shared across calls. Support needs a vivo manufacturer string, a positive
 * PushClient.isSupport and an OpenClientPushMessageReceiver in the manifest. register initialises
 * PushClient, turns push on, and reports the registration id or a push_register_err error to
 * C2PushHelper. VivoMsgReceiver can also deliver the id.
 */
package c2.mobile.msg.push.platform.vivo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;

import c2.mobile.msg.exception.ResponseThrowable;
import c2.mobile.msg.push.C2PushHelper;
import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.util.PushUtil;

import com.c2.mobile.log.C2Log;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.VUpsManager;

class VivoPushHelper {
    private static String appKey;
    private static String appId;
    private static boolean isInited;
    private static boolean isSupport;

    /**
     * The body runs only until it completes once. A null context only logs and leaves isInited
     * false, so a later call tries again.
     */
    public static void init(Context context) {
        if (!isInited) {
            if (context == null) {
                C2Log.d("context is null");
            } else {
                String manufacturer;
                // If reading Build.MANUFACTURER fails, an empty string is used instead, which
                // fails the vivo check below.
                try {
                    manufacturer = Build.MANUFACTURER;
                } catch (Throwable e) {
                    C2Log.w("get MANUFACTURER failed - error:" + e);
                    manufacturer = "";
                }
                // The manufacturer test comes first, so PushClient is touched only on devices
                // reporting VIVO in any letter case, such as vivo or Vivo.
                if ("VIVO".equalsIgnoreCase(manufacturer) && isVivoEMUI(context)) {
                    isSupport = true;
                }
                C2Log.d((isSupport ? "support " : "not support ") + "VIVO");
                isInited = true;
            }
        }
    }

    public static boolean isSupport(Context context) {
        // A missing id or key returns false before init runs, so PushClient is not queried in apps
        // that have no vivo metadata.
        if (TextUtils.isEmpty(getAppId(context)) || TextUtils.isEmpty(getAppKey(context))) {
            C2Log.e("vivo sdk appkey or appid was empty,please check your manifest config");
            return false;
        }
        init(context);
        return isSupport;
    }

    public static void register(final Context context) {
        // init runs outside the try block, so a RuntimeException from isVivoEMUI reaches the
        // caller rather than onRegisterError.
        VivoPushHelper.init(context);
        try {
            String vivoAppKey = VivoPushHelper.getAppKey(context);
            String vivoAppId = VivoPushHelper.getAppId(context);
            C2Log.d("vivoAppKey:" + vivoAppKey + ",vivoAppId:" + vivoAppId);
            if (TextUtils.isEmpty(vivoAppKey) || TextUtils.isEmpty(vivoAppId)) {
                C2Log.e("vivo sdk appkey or appid was empty,please check your manifest config");
            } else {
                //com.vivo.push.sdk初始化方法
                PushClient.getInstance(context).initialize();
                // State 0 with a non-empty registration id forwards that id as the token. State 0
                // with an empty id, or any other state, reports push_register_err. A non-zero
                // state is appended to the message, so state 101 ends it in :101.
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        if (state == 0) {
                            String regId = PushClient.getInstance(context).getRegId();
                            if (!TextUtils.isEmpty(regId)) {
                                C2PushHelper.getInstance().onReceiveToken(C2PushType.VIVOPUSH, regId);
                            } else {
                                ResponseThrowable exception = new ResponseThrowable();
                                exception.code = "push_register_err";
                                exception.message = "注册失败: token为空";
                                C2PushHelper.getInstance().onRegisterError(C2PushType.VIVOPUSH,exception);
                            }
                        } else {
                            ResponseThrowable exception = new ResponseThrowable();
                            exception.code = "push_register_err";
                            exception.message = "注册失败:" + state;
                            C2PushHelper.getInstance().onRegisterError(C2PushType.VIVOPUSH,exception);

                        }
                    }
                });
            }
        } catch (Throwable e) {
            C2Log.e("register error#" + e);
            // The throwable itself is wrapped with the code push_register_err.
            ResponseThrowable exception = new ResponseThrowable(e, "push_register_err");
            C2PushHelper.getInstance().onRegisterError(C2PushType.VIVOPUSH,exception);
        }
    }

    public static void unregisterPush(Context context){
        // The token is unregistered through VUpsManager, not through the PushClient used for
        // registering.
        VUpsManager.getInstance().unRegisterToken(context, new UPSRegisterCallback() {
            @Override
            public void onResult(TokenResult tokenResult) {
                tokenResult.getReturnCode();
            }
        });
    }

    /**
     * This is a lazy read. An empty cached key triggers initParams, which reloads both id and key.
     * A missing key stays null, so the manifest is read again on every later call.
     */
    public static String getAppKey(Context context) {
        if (TextUtils.isEmpty(appKey)) {
            initParams(context);
        }
        return appKey;
    }

    /**
     * This is a lazy read. An empty cached id triggers initParams, which reloads both values. A
     * missing id stays null, so the manifest is read again on every later call.
     */
    public static String getAppId(Context context) {
        if (TextUtils.isEmpty(appId)) {
            initParams(context);
        }
        return appId;
    }

    /**
     * Values are used as stored, with no characters stripped. Empty or absent entries become null,
     * so the getters keep trying.
     */
    private static void initParams(Context context) {
        if (context == null) {
            C2Log.w("context was null");
        } else {
            appKey = PushUtil.getAppMetaValue(context, "com.vivo.push.api_key");
            appId = PushUtil.getAppMetaValue(context, "com.vivo.push.app_id");
            if (TextUtils.isEmpty(appKey)) {
                C2Log.w("metadata: com.vivo.push.api_key" + " - not defined in manifest");
                appKey = null;
            }
            if (TextUtils.isEmpty(appId)) {
                C2Log.w("metadata: com.vivo.push.app_id" + " - not defined in manifest");
                appId = null;
            }
            C2Log.d("com.vivo.push.api_key value:" + appKey);
            C2Log.d("com.vivo.push.app_id value:" + appId);
        }
    }
    /**
     * Asks PushClient whether the device supports push, and only then checks the manifest. Any
     * Throwable, such as a class-loading error when the vivo SDK is absent, is rethrown as a
     * RuntimeException, so init and isSupport can throw.
     */
    private static boolean isVivoEMUI(Context context) {
        boolean isSupport =false;
        try {
            if(PushClient.getInstance(context).isSupport()){
                isSupport =checkManifest(context);
            }else{
                C2Log.d("should not Use Vivo Push");
            }
        } catch (Throwable e) {
            C2Log.e("Please check *.jar files your project depends on, can't load class - com.vivo.push.PushClient \nerror:" + e);
            throw new RuntimeException("Please check *.jar files your project depends on.", e);
        }
        return isSupport;
    }

    /**
     * Returns true when PushUtil finds a receiver for OpenClientPushMessageReceiver in this app's
     * package; VivoMsgReceiver extends that class. A null result means none is declared.
     */
    private static boolean checkManifest(Context context) {
        ActivityInfo receiverInfo = PushUtil.getReceiverInfo(context, context.getPackageName(), OpenClientPushMessageReceiver.class);
        if (receiverInfo != null) {
            C2Log.d("found receiver:" + receiverInfo.name);
            return true;
        } else {
            C2Log.w("AndroidManifest.xml missing receiver extends vivo's OpenClientPushMessageReceiver");
            return false;
        }
    }


}
