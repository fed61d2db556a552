/*
 * Holds the static reporting state read by C2Event: init stores the context and the on/off flag,
 * while the client, user and device ids are set separately and stay null until then.
 */
package com.c2.mobile.runtime.event;

import android.content.Context;

/**
 * What every reported event carries: client, user and device ids; and whether events are sent.
 */
public class C2EventManager {

    private static Context context;
    private static boolean enable;
    private static String clientId;
    private static String userId;
    private static String deviceId;

    public static void init(Context ctx, boolean enableReport) {
        context = ctx;
        enable = enableReport;
    }

    static boolean isEnable() {
        // Reporting stays off until init has given both a true flag and a non-null context.
        return enable && context != null;
    }

    public static Context getContext() {
        return context;
    }

    public static String getClientId() {
        return clientId;
    }

    public static void setClientId(String id) {
        clientId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }
}
