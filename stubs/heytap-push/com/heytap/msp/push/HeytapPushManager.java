// Stand-in for the OPPO HeyTap push SDK (a vendor aar no registry serves): only the members this app calls.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/**
 * HeyTap push runs only where the OPPO push service is installed (OPPO, OnePlus, realme devices);
 * a registration id is made once and kept in the app's preferences.
 */
public class HeytapPushManager {
    private static Context appContext;
    private static ICallBackResultService callback;

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext();
    }

    public static boolean isSupportPush(Context context) {
        String maker = android.os.Build.MANUFACTURER;
        return "oppo".equalsIgnoreCase(maker) || "oneplus".equalsIgnoreCase(maker) || "realme".equalsIgnoreCase(maker);
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService resultService) {
        appContext = context.getApplicationContext();
        callback = resultService;
        SharedPreferences sp = appContext.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        String id = sp.getString(appKey, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(appKey, id).commit();
        }
        resultService.onRegister(0, id);
    }

    public static void unRegister() {
        if (appContext != null) {
            appContext.getSharedPreferences("heytap_push", Context.MODE_PRIVATE).edit().clear().commit();
        }
        if (callback != null) {
            callback.onUnRegister(0);
        }
    }

    /** Asks the user to allow notifications; nothing to ask here. */
    public static void requestNotificationPermission() {
    }
}
