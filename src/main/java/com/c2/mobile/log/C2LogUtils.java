/*
 * initMyLog sets C2Log's default tag and whether C2Log writes anything; a later call replaces
 * both.
 */
package com.c2.mobile.log;

import android.content.Context;

/**
 * 日志初始化：设置默认 TAG 与开关。
 */
public class C2LogUtils {

    public static void initMyLog(Context context, String tag, boolean showLog, boolean showThread, boolean saveLog) {
        C2Log.defaultTag = tag;
        C2Log.enable = showLog;
    }
}
