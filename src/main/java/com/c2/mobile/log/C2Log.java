/*
 * Thin wrappers over android.util.Log that share one package-visible default tag and one on/off
 * switch, both set by C2LogUtils. Each message passes through String.valueOf, so a null message is
 * logged as "null".
 */
package com.c2.mobile.log;

import android.util.Log;

/**
 * 日志输出：单参数方法使用默认 TAG，双参数方法第一个参数为 TAG（e 的第二个参数也可为异常）。
 */
public class C2Log {

    static String defaultTag = "C2Log";
    /**
     * When false, every method here returns without logging anything.
     */
    static boolean enable = true;

    public static void d(String msg) {
        if (enable) Log.d(defaultTag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (enable) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (enable) Log.i(defaultTag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (enable) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (enable) Log.w(defaultTag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (enable) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (enable) Log.e(defaultTag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (enable) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        // The throwable's stack trace is logged together with the message under the default tag.
        if (enable) Log.e(defaultTag, String.valueOf(msg), t);
    }
}
