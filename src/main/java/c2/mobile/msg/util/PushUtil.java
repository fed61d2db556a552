/*
 * Static helpers for push setup: vendor checks by manufacturer or system property, lookup of the
 * launcher activity and of the app's own components, version comparison, system-property reads and
 * cached manifest metadata. BadgeUtil relies on the property reader, the version comparison and
 * the launcher lookup. Most lookups catch every failure and return false, null or "" instead of
 * throwing.
 */
package c2.mobile.msg.util;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushUtil {
    /**
     * Caches manifest metadata bundles by package name. Entries are added only while the size is
     * 300 or less, so the map stops growing at 301 entries.
     */
    private static Map<String, Bundle> mMap = new ConcurrentHashMap<>();
    /**
     * Reads "ro.build.hw_emui_api_level" through the hidden SystemProperties.get and returns true
     * only when the integer is above 5, for example "21" gives true. A missing, empty or
     * non-numeric value throws during parsing and gives false.
     */
    public static Boolean canHuaWeiPush() {
        boolean ishaveHuawei = false;
        try {
            Class SystemManager = Class.forName("android.os.SystemProperties");
            Method getDefault = SystemManager.getDeclaredMethod("get", String.class);
            if (Integer.parseInt((String) getDefault.invoke(SystemManager, "ro.build.hw_emui_api_level")) > 5.0) {
                ishaveHuawei = true;
            } else {
                ishaveHuawei = false;
            }
            return ishaveHuawei;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 检测小米推送
     */
    public static boolean canXiaoMiPush() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;

    }

    /**
     * 检测bbk（步步高）推送
     */
    public static boolean canVivoPush() {
        // Like the Xiaomi and Oppo checks, this is only a case-insensitive manufacturer match and
        // does not probe for any push service.
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * 检测oppo推送
     */
    public static boolean canOppoPush() {
        if ("oppo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * Prefers the component of the package's launch intent. When there is no launch intent or
     * component, or the lookup throws, it falls back to resolving a MAIN/LAUNCHER activity. The
     * result may be null.
     */
    public static String getLauncherClassName(Context resolveContext) {
        try {
            PackageManager packageManager = resolveContext.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(resolveContext.getPackageName());
            if (launchIntent != null && launchIntent.getComponent() != null) {
                return launchIntent.getComponent().getClassName();
            }
            return getMainActivityName(resolveContext);
        } catch (Throwable e) {
            return getMainActivityName(resolveContext);
        }
    }

    private static String getMainActivityName(Context resolveContext) {
        try {
            PackageManager packageManager = resolveContext.getPackageManager();
            Intent itemIntent = new Intent(Intent.ACTION_MAIN);
            itemIntent.setPackage(resolveContext.getPackageName());
            itemIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Tries a default-only match first and then any match. It returns null when neither
            // resolves or when an error occurs.
            ResolveInfo info = packageManager.resolveActivity(itemIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null) {
                info = packageManager.resolveActivity(itemIntent, 0);
            }
            return info != null ? info.activityInfo.name : null;
        } catch (Throwable e) {

        }
        return null;
    }


    /**
     * Returns the first enabled receiver declared by the package whose class is clz or a subclass
     * of it. Classes are loaded without being initialized, and entries that fail to load are
     * skipped. Invalid arguments, an unknown package or no match all give null.
     */
    public static ActivityInfo getReceiverInfo(Context context, final String packgeName, final Class<? extends BroadcastReceiver> clz) {
        if (context == null || TextUtils.isEmpty(packgeName) || clz == null) {
            return null;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packgeName, PackageManager.GET_RECEIVERS);
            if (packageInfo.receivers != null && packageInfo.receivers.length != 0) {
                for (ActivityInfo info : packageInfo.receivers) {
                    try {
                        if (clz.isAssignableFrom(Class.forName(info.name, false, clz.getClassLoader())) && info.enabled) {
                            return info;
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Same search as getReceiverInfo, applied to the package's declared services.
     */
    public static ServiceInfo getServiceInfo(Context context, final String packgeName, final Class<? extends Service> clz) {
        if (context == null || TextUtils.isEmpty(packgeName) || clz == null) {
            return null;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packgeName, PackageManager.GET_SERVICES);
            if (packageInfo.services != null && packageInfo.services.length != 0) {
                for (ServiceInfo info : packageInfo.services) {
                    try {
                        if (clz.isAssignableFrom(Class.forName(info.name, false, clz.getClassLoader())) && info.enabled) {
                            return info;
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Splits on '.' or '_' and compares the parts numerically from left to right. Missing parts of
     * the shorter version count as 0, so "9.1" and "9.1.0" compare as 0, and "10.0" against "8.0"
     * gives 1. On this path the result is always -1, 0 or 1. A non-numeric part makes parsing
     * throw, and the method then falls back to String.compareTo, where only the sign is
     * meaningful.
     */
    public static int versionCompare(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        try {
            String[] thisParts = version1.split("[._]");
            String[] thatParts = version2.split("[._]");
            int length = 0;
            if (thisParts.length > thatParts.length) {
                length = thisParts.length;
                thatParts = Arrays.copyOf(thatParts, length);
            } else if (thisParts.length < thatParts.length) {
                length = thatParts.length;
                thisParts = Arrays.copyOf(thisParts, length);
            } else {
                length = thisParts.length;
            }
            for (int i = 0; i < length; i++) {
                long diff = ((TextUtils.isEmpty(thisParts[i]) ? 0 : Long.parseLong(thisParts[i])))
                        - ((TextUtils.isEmpty(thatParts[i]) ? 0 : Long.parseLong(thatParts[i])));
                if (diff > 0) {
                    return 1;
                } else if (diff < 0) {
                    return -1;
                }
            }
            return 0;
        } catch (Throwable e) {
            return version1.compareTo(version2);
        }
    }

    /**
     * Calls the hidden SystemProperties.get by reflection. Any failure returns "", so callers
     * cannot tell an unset property from one that could not be read.
     */
    public static String getSysStrByProp(String keystring) {
        String result = "";
        try {
            Class[] typesArgs = new Class[1];
            typesArgs[0] = String.class;
            final Object[] valueArgs = new Object[1];
            valueArgs[0] = keystring;
            Class SystemManager = Class.forName("android.os.SystemProperties");
            Method getDefault = SystemManager.getDeclaredMethod("get", typesArgs);
            result = (String) getDefault.invoke(SystemManager, valueArgs);
        } catch (final Throwable e) {
        }
        return result;
    }

    /**
     * 获取APP中的META-DATA
     */
    public static String getAppMetaValue(Context context, final String name) {
        // Returns the metadata value as text, or "" when the key is absent or cannot be read.
        final Object value = getMetaValue(context, context.getPackageName(), name);
        if (value != null) {
            return value.toString();
        }
        final Object value2 = getMetaValue(context, context.getPackageName(), name);
        if (value2 != null) {
            return value2.toString();
        }
        return "";
    }

    /**
     * 获取AndroidManifest中设置的meta
     */
    public static Object getMetaValue(Context context, final String packgeName, final String name) {
        try {
            if (context == null || name == null || TextUtils.isEmpty(packgeName)) {
                return null;
            }
            Object value = null;
            // A cached bundle is used only when it holds the key. Otherwise the package manager is
            // asked again, and a fresh bundle replaces the cached one if there is room.
            if (mMap != null && mMap.size() > 0) {
                final Bundle metaData = mMap.get(packgeName);
                if (metaData != null) {
                    value = metaData.get(name);
                }
            }

            if (value != null) {
                return value;
            }
            final ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packgeName, PackageManager.GET_META_DATA);
            final Bundle metaData = (appInfo != null ? appInfo.metaData : null);
            // A package with no metadata gives null and is never cached, so each later call
            // queries the package manager again.
            if (metaData == null) {
                return null;
            }
            value = metaData.get(name);
            if (mMap.size() <= 300) {
                mMap.put(packgeName, metaData);
            }
            return value;
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @param context 上下文
     * @return true，当前进程为主进程
     */
    public static boolean isMainProcess(Context context) {
        // The process counts as the main one only when an entry with this process's pid also
        // carries the application's default process name. A missing ActivityManager or an empty
        // process list gives false.
        final ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                String mainProcessName = context.getApplicationInfo().processName;
                int myPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
