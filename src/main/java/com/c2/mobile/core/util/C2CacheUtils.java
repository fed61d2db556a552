package com.c2.mobile.core.util;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache directories.
 */
public class C2CacheUtils {

    public static long getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        if (context.getExternalCacheDir() != null) size += sizeOf(context.getExternalCacheDir());
        return size;
    }

    public static boolean clearAllCache(Context context) {
        boolean ok = clear(context.getCacheDir());
        if (context.getExternalCacheDir() != null) ok &= clear(context.getExternalCacheDir());
        return ok;
    }

    private static long sizeOf(File f) {
        if (f.isFile()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) size += sizeOf(c);
        return size;
    }

    private static boolean clear(File dir) {
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File c : children) {
                if (c.isDirectory()) ok &= clear(c);
                ok &= c.delete();
            }
        }
        return ok;
    }
}
