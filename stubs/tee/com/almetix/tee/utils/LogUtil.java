// Stand-in for the TEE log helper.
package com.almetix.tee.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String method, String msg) { Log.d(tag, method + ": " + msg); }
}
