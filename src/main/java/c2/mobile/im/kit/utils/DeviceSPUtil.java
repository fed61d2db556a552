/*
 * Stores key-value settings in the private SharedPreferences file c2.im.kit, opened once and kept
 * in a static field. Strings are written unchanged. Maps are turned into JSON by the shared Gson,
 * encoded as UTF-8 and then Base64, and getMap reverses those steps with the caller's Type. Every
 * write goes through SharedPreferencesCompat, which prefers the Editor's apply method and falls
 * back to commit.
 */
package c2.mobile.im.kit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.c2.mobile.log.C2Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 保存参数信息类
 */
@SuppressWarnings({"unused", "WeakerAccess", "unchecked"})
public class DeviceSPUtil {

    private static SharedPreferences mSharedPref;
    private static final String PREFERENCES_FILE_NAME = "c2.im.kit";

    // Double-checked lazy creation: only the first call's Context opens the file, and later
    // contexts are ignored. The lock is taken only while the field is still null.
    private static SharedPreferences getSharedPref(Context context) {
        if (mSharedPref == null) {
            synchronized (DeviceSPUtil.class) {
                if (mSharedPref == null) {
                    mSharedPref = context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return mSharedPref;
    }

    public static void putStringMap(Context context, String key, Map value) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        // The stored text is Base64 of the UTF-8 JSON, so only getMap, which reverses both steps,
        // reads it back as a map.
        String json = android.util.Base64.encodeToString(GsonUtil.getGson().toJson(value).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        editor.putString(key, json);
        SharedPreferencesCompat.apply(editor);
    }

    public static Map getMap(Context context, String key, Type typeOfT) {
        try {
            String bef = getSharedPref(context).getString(key, null);
            // A missing or empty value, or any Throwable while decoding or parsing, is answered
            // with a new empty HashMap.
            if (!TextUtils.isEmpty(bef)) {
                byte[] bytes = Base64.decode(bef, Base64.DEFAULT);
                String json = new String(bytes, StandardCharsets.UTF_8);
                C2Log.i("sp 存储json为" + json);
                return GsonUtil.getGson().fromJson(json, typeOfT);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new HashMap();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key is absent.
        return getSharedPref(context).getString(key, null);
    }


    /**
     * 移除指定的参数
     *
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除sp里所有参数
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询sp里是否包含某个key
     *
     * @param key
     * @return boolean
     */
    public static boolean contains(Context context, String key) {
        return getSharedPref(context).contains(key);
    }

    /**
     * 获取所有的key-value对
     *
     * @return Map<String, ?>
     */
    public static Map<String, ?> getAll(Context context) {
        return getSharedPref(context).getAll();
    }

    // 兼容处理：能找到SharedPreferences.Editor.apply()时通过反射调用，否则退回commit()
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class initializes, and null if Editor has no apply
         * method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * apply updates memory at once and writes to disk in the background. If the method was not
         * found or invoking it threw, commit saves synchronously instead.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();
        }
    }
}
