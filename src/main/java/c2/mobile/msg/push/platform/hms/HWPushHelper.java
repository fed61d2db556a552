/*
 * Decides once per process whether Huawei push can be used, then fetches or deletes the HMS token
 * off the calling thread. init computes support lazily and caches it in static fields. Support
 * needs a non-empty app id and a Huawei or Honor device running EMUI 4.1 or later. It also needs
 * the com.huawei.hwid package installed and a service tied to HmsMessageService declared in the
 * app's own package. The app id is read first from the AGConnect config, falls back to manifest
 * meta-data, and is cached once non-empty. Token outcomes reach C2PushHelper as either
 * onReceiveToken or onRegisterError.
 */
package c2.mobile.msg.push.platform.hms;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;

import c2.mobile.msg.exception.ResponseThrowable;
import c2.mobile.msg.push.C2PushHelper;
import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.util.PushUtil;

import com.c2.mobile.log.C2Log;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessageService;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class HWPushHelper {
    /**
     * Guards init so the device probe runs once. It stays false when init gets a null context, so
     * a later call retries.
     */
    private static boolean isInited = false;
    private static boolean isSupport = false;
    /**
     * Empty means not yet resolved, so getAppId re-reads config and meta-data on every call until
     * it finds a non-empty value.
     */
    private static String appId = "";


    /**
     * Synchronized so that a second concurrent first call waits and then sees isInited already
     * true instead of probing again.
     */
    public synchronized static void init(Context context) {
        if (isInited) return;
        if (context == null) {
            C2Log.d("context is null");
            return;
        }
        // The app id check comes first, so the costlier isHWEMUI probe of system properties and
        // the package manager is skipped when no id exists.
        isSupport = !TextUtils.isEmpty(getAppId(context)) && isHWEMUI(context);
        C2Log.d((isSupport ? "support " : "not support ") + "huawei");
        isInited = true;
    }


    /**
     * If the first call passes a null context, init returns early and this reports false until a
     * later call succeeds.
     */
    public static boolean isSupport(Context context) {
        init(context);
        return isSupport;
    }

    /**
     * The token is reported only through onReceiveToken. An empty token, a thrown error or an
     * unsupported device is reported through onRegisterError.
     */
    public static void setAutoInitEnabled(final Context context, boolean enabled) {
        if (isSupport(context)) {
            // getToken blocks, so the Single runs on the io scheduler. With no observeOn, the
            // observer callbacks below also run on that io thread.
            Single.create((SingleEmitter<String> emitter) -> {
                String mAppID = getAppId(context);
                // Anything getToken throws, such as ApiException, is routed by Single.create to
                // onError below.
                String token = HmsInstanceId.getInstance(context).getToken(mAppID, "HCM");
                if (!TextUtils.isEmpty(token)) {
                    emitter.onSuccess(token);
                } else {
                    C2Log.e("register huawei hms push token fail!");
                    ResponseThrowable throwable = new ResponseThrowable();
                    throwable.code = "push_register_err";
                    throwable.message = "获取华为token失败";
                    emitter.onError(throwable);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new DisposableSingleObserver<String>() {
                @Override
                public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull String token) {
                    C2PushHelper.getInstance().onReceiveToken(C2PushType.HMSPUSH, token);
                }

                @Override
                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                    C2Log.e("get huawei hms push token failed,", e);
                    ResponseThrowable throwable;
                    // The empty-token error is already a ResponseThrowable and passes through
                    // unchanged. Any other throwable is wrapped with code push_register_err.
                    if (e instanceof ResponseThrowable) {
                        throwable = (ResponseThrowable) e;
                    } else {
                        throwable = new ResponseThrowable();
                        throwable.code = "push_register_err";
                        throwable.message = "获取华为token失败";
                    }
                    C2PushHelper.getInstance().onRegisterError(C2PushType.HMSPUSH, throwable);
                }
            });
        } else {
            // An unsupported device gets the error synchronously, on the caller's thread, before
            // this method returns.
            C2Log.d("huawei hms push is unavailable!");
            ResponseThrowable throwable = new ResponseThrowable();
            throwable.code = "push_register_err";
            throwable.message = "注册失败";
            C2PushHelper.getInstance().onRegisterError(C2PushType.HMSPUSH, throwable);
        }
    }

    public static void unregisterPush(final Context context) {
        C2Log.d("huawei hms push is available!");
        // deleteToken blocks, so it runs on a new thread. A failure is only logged, and
        // C2PushHelper is not notified.
        new Thread() {
            @Override
            public void run() {
                try {
                    String mAppID = getAppId(context);
                    C2Log.e("get huawei hms push appId: " + mAppID);
                    HmsInstanceId.getInstance(context).deleteToken(mAppID, "HCM");
                } catch (ApiException apie) {
                    C2Log.e("get huawei hms push token failed, " + apie);
                }
            }
        }.start();
    }

    /**
     * 获取appid
     *
     * @param context 上下文
     * @return appid
     */
    public static String getAppId(Context context) {
        if (!TextUtils.isEmpty(appId)) return appId;
        if (context == null) {
            C2Log.w("getAppID error context was null");
            // Returns null here, not an empty string. Callers test with TextUtils.isEmpty, which
            // treats both the same.
            return null;
        }
        // The AGConnect config wins. Meta-data is read only when the config yields an empty value.
        appId = getConfigAppId(context);
        if (TextUtils.isEmpty(appId)) {
            appId = getMetaAppId(context);
        }
        return appId;
    }

    /**
     * 从 agconnect 配置中读取 appid
     *
     * @param context 上下文
     * @return appid
     */
    private static String getConfigAppId(Context context) {
        String appid = "";
        try {
            // Any failure, including a missing AGConnect config, is caught here and leaves the
            // result as an empty string.
            appid = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
            C2Log.d("get huawei appId from json:" + appid);
        } catch (Throwable t) {
            C2Log.w("get huawei appId from json error:" + t);
        }
        return appid;
    }

    /**
     * 从 manifest meta-data 中读取 appid
     *
     * @param context 上下文
     * @return appid
     */
    private static String getMetaAppId(Context context) {
        String APPID_META_NAME = "com.huawei.hms.client.appid";
        String appid = "";
        try {
            appid = PushUtil.getAppMetaValue(context, APPID_META_NAME);
            // Strips the prefix from meta-data values. For example, "appid=12345" becomes "12345",
            // while "12345" is kept as is.
            if (!TextUtils.isEmpty(appid) && appid.startsWith("appid=")) {
                appid = appid.replace("appid=", "");
            }
        } catch (Throwable t) {
            C2Log.w("get huawei appId from meta error:" + t);
        }
        C2Log.d("get huawei appId from meta - " + APPID_META_NAME + " value:" + appid);
        return appid;
    }

    private static boolean isHWEMUI(Context context) {
        String manufacturer = "";
        try {
            manufacturer = Build.MANUFACTURER;
            // Lowercased so that "HUAWEI" or "Honor" match the comparisons below.
            manufacturer = manufacturer.toLowerCase();
        } catch (Throwable t) {
            C2Log.w("get MANUFACTURER error:" + t);
        }

        // The && chain short-circuits, so the EMUI property read, the package lookup and the
        // manifest scan run only on Huawei or Honor devices.
        boolean isShow = !TextUtils.isEmpty(manufacturer)
                && ("huawei".equals(manufacturer) || "honor".equals(manufacturer))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && getEMUIVersion()
                && checkAppInstalled(context, "com.huawei.hwid")
                && checkManifest(context);
        return isShow;
    }

    private static boolean getEMUIVersion() {
        String version = PushUtil.getSysStrByProp("ro.build.version.emui");
        C2Log.i("get EMUI version is:" + version);
        // For example, "EmotionUI_5.0" is lowercased to "emotionui_5.0" and loses its prefix to
        // give "5.0". That value is then compared with "4.1", and the result must be zero or more.
        // A missing property fails the check.
        return !TextUtils.isEmpty(version) && PushUtil.versionCompare(version.toLowerCase().replace("emotionui_", ""), "4.1") >= 0;
    }

    private static boolean checkAppInstalled(Context context, String pkgName) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent. pi then
            // stays null, so the method returns false.
            pi = pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            C2Log.w("checkAppInstalled error:" + e.getMessage());
        } catch (Throwable e) {
            C2Log.w("checkAppInstalled error:" + e.getMessage());
        }
        return pi != null;
    }

    private static boolean checkManifest(Context context) {
        try {

            // Looks in the app's own package. Any exception counts as the service being missing,
            // so support becomes false instead of init failing.
            ServiceInfo serviceInfo = PushUtil.getServiceInfo(context, context.getPackageName(), HmsMessageService.class);
            if (serviceInfo != null) {
                C2Log.d("found service:" + serviceInfo.name);
                return true;
            } else {
                C2Log.w("AndroidManifest.xml missing service extends huawei's PushService");
                return false;
            }
        } catch (Throwable t) {
            C2Log.w("checkService error:" + t);
            return false;
        }
    }

}
