package com.c2.mobile.runtime.constant;

import android.content.Context;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;

import java.io.File;

/**
 * Codes of the preset micro-apps (set by C2RuntimeConfig.Builder), storage keys and folders.
 */
public class C2AppConstant {
    public static String AUTH_CODE = "auth";
    public static String MESSAGE_CODE = "message";
    public static String MINE_CODE = "mine";
    public static String CONTACT_CODE = "contact";
    public static String PLATFORM_APP_CODE = "platform";
    public static String AppSecretKey;
    /** Stored by the login page's isAutoLogin. */
    public static final String C2_AUTO_LOGIN = "c2_auto_login";
    /** Stored address of a micro-app under development, opened in debug mode instead of local files. */
    public static final String DEBUG_ADDRESS = "c2_debug_address";

    public static class MICRO_APP_CODE {
        public static String AUTH_APP_CODE = "auth";
        public static String MESSAGE_APP_CODE = "message";
        public static String MINE_APP_CODE = "mine";
        public static String CONTACT_APP_CODE = "contact";
        public static String PLATFORM_APP_CODE = "platform";
    }

    public static boolean isDebug() {
        return C2AbsRuntimeManager.getInstance().getC2RuntimeConfig() != null
                && C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().isDebug();
    }

    public static String getDebugAddress() {
        return C2PersistentLoader.getInstance().getString(DEBUG_ADDRESS);
    }

    /** Folder of the unzipped micro-apps. */
    public static String getZipPath(Context context) {
        return dir(context, "microApp");
    }

    /** Folder of downloads, ending with a separator. */
    public static String getDownloadPath(Context context) {
        return dir(context, "download") + File.separator;
    }

    public static String getMapImagePath(Context context) {
        return dir(context, "map");
    }

    private static String dir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
