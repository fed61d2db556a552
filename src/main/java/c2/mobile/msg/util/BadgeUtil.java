/*
 * Sets the launcher badge count by picking one vendor-specific route from the manufacturer and ROM
 * system properties. The routes are a reflective call on a Xiaomi notification, a Huawei or Honor
 * launcher content-provider call, and a vivo broadcast. Each setter turns its failure into a false
 * return instead of throwing, so callers only see whether an attempt was made. Device checks rely
 * on PushUtil to read system properties and to compare versions.
 */
package c2.mobile.msg.util;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BadgeUtil {

    /**
     * Caches the vivo display id. An empty value counts as not yet read, so a device without the
     * property reads it again on every call.
     */
    private static String display = "";

    /**
     * Order decides the route: Xiaomi first, then EMUI 8 or higher, then a Huawei-like brand, then
     * vivo, then HONOR. Xiaomi gets allUnread and the rest get systemUnread. When allUnread is
     * non-zero and systemUnread is zero, the EMUI 8+, vivo and HONOR branches return false and
     * leave the badge as it is. The Huawei-brand branch instead writes 0. For example, allUnread 5
     * and systemUnread 0 gives false on vivo but a cleared badge on a Huawei device below EMUI 8.
     */
    public static boolean setBadgeNumber(Context context, Notification notification, int allUnread, int systemUnread) {
        if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
           return setMiBadgeNumber(notification,allUnread);
        } else {
            if (isAndroid8Laster()) {
                if (allUnread != 0 && systemUnread == 0) {
                    return false;
                } else {
                    return setHWBadgeNumber(context,systemUnread);
                }
            }else if(isHuaweiRom()){
                return setHWBadgeNumber(context,systemUnread);
            } else if (isVivoEMUI()) {
                if (allUnread != 0 && systemUnread == 0) {
                    return false;
                } else {
                    return setVivoBadgeNumber(context,systemUnread);
                }
            }else if(Build.MANUFACTURER.equalsIgnoreCase("HONOR")){
                if (allUnread != 0 && systemUnread == 0) {
                    return false;
                } else {
                    return setHonorBadgeNumber(context,systemUnread);
                }
            }
        }
        return false;
    }



    /**
     * Reaches the count setter by reflection through the notification's "extraNotification"
     * object. A null notification or any reflective failure returns false.
     */
    private static boolean setMiBadgeNumber(Notification notification, int number) {
        if (notification == null) {
            return false;
        }

        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, number);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Strips the lower-cased "emotionui_" prefix from the EMUI version property and compares the
     * rest with "8.0". For example, "EmotionUI_9.1.0" becomes "9.1.0", which compares as 1, so the
     * result is true. A missing property gives false.
     */
    private static boolean isAndroid8Laster() {
        String emuiVerStr = PushUtil.getSysStrByProp("ro.build.version.emui");
        if (!TextUtils.isEmpty(emuiVerStr)) {
            return PushUtil.versionCompare(emuiVerStr.toLowerCase().replace("emotionui_", ""), "8.0") >= 0;
        }
        return false;
    }


    /**
     * Matches substrings of the lower-cased manufacturer, so HONOR devices also land here and
     * reach the Huawei provider before the HONOR branch in setBadgeNumber.
     */
    public static boolean isHuaweiRom() {
        String phoneBrand = getPhoneBrand();
        if (phoneBrand.contains("oce") || phoneBrand.contains("huawei") || phoneBrand.contains("honor")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the manufacturer in lower case, or "unknown" when it is null or empty.
     */
    public static String getPhoneBrand() {
        String unreloadBrand = Build.MANUFACTURER;
        if (unreloadBrand != null && unreloadBrand.length() > 0) {
            return unreloadBrand.toLowerCase();
        }
        return "unknown";
    }

    private static boolean setHWBadgeNumber(Context context, int number) {
        try {
            // ContentResolver.call exists only from API 11, so on older devices nothing is sent
            // and the result is false.
            if (Build.VERSION.SDK_INT >= 11) {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", PushUtil.getLauncherClassName(context));
                extra.putInt("badgenumber", number);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }



    private static boolean isVivoEMUI() {
        try {
            String emuiDispaly = getDisplayId();
            // A device counts as vivo when the manufacturer is vivo, when the display id starts
            // with "Funtouch", or when the iQOO display-id property is non-blank. Any error gives
            // false.
            if (Build.MANUFACTURER.equalsIgnoreCase("vivo") || emuiDispaly.startsWith("Funtouch")) {
                return true;
            }
            String osBuildDisplayId = PushUtil.getSysStrByProp("ro.iqoo.os.build.display.id");
            if(osBuildDisplayId!=null){
                if(!TextUtils.isEmpty(osBuildDisplayId.trim())){
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    private static String getDisplayId() {
        if (!TextUtils.isEmpty(display)) {
            return display;
        }
        display = PushUtil.getSysStrByProp("ro.vivo.os.build.display.id");
        return display;
    }

    private static boolean setVivoBadgeNumber(Context context, int uread) {
        Intent intent;
        try {
            intent = new Intent();
            intent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", PushUtil.getLauncherClassName(context));
            intent.putExtra("notificationNum", uread);
            intent.addFlags(0x01000000);
            context.sendBroadcast(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Uses getType to check the Honor launcher provider first. If that type is empty it falls back
     * to the Huawei provider, and if both are empty it returns false without calling either.
     */
    private static boolean setHonorBadgeNumber(Context context, int uread) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri mUri = Uri.parse("content://com.hihonor.android.launcher.settings/badge/");
            String mRomVersion = contentResolver.getType(mUri);
            if (TextUtils.isEmpty(mRomVersion)) {
                mUri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");
                mRomVersion = contentResolver.getType(mUri);
                if (TextUtils.isEmpty(mRomVersion)) {
                    return false;
                }
            }
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", PushUtil.getLauncherClassName(context));
            extra.putInt("badgenumber", uread);
            contentResolver.call(mUri, "change_badge", null, extra);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }


}
