/*
 * Static lookups of the app's package info and label, the device's build fields, an
 * installed-package check, a clipboard write and receiver registration. The private packageInfo
 * backs both version getters and turns a missing package into null. The getters then map null to 0
 * or to an empty string.
 */
package com.c2.mobile.core.util;

import android.content.ClipData;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * App and system facts: version, app name, phone model, installed apps, clipboard; receivers of
 * the app's own broadcasts.
 */
public class C2SystemUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 requests no extra package details; only whether the lookup throws
            // NameNotFoundException matters. From Android 11, package visibility rules can make an
            // installed app look absent unless the manifest declares it.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyContentToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is "text", and any earlier primary clip is replaced.
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /**
     * Registers a receiver of broadcasts the app sends itself: from Android 13 on as not exported,
     * as an app targeting Android 14 must say.
     */
    public static void registerLocalReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // TIRAMISU is API 33. Earlier versions have no export flag, so the two-argument overload
        // is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Looks up the app's own package name, so the null branch is only a fallback.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
