// Stand-in for the Xiaomi MiPush client SDK (a vendor jar no registry serves): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Where the SDK writes its log lines. */
public class Logger {
    static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
        logger = loggerInterface;
    }

    static void log(String content) {
        if (logger != null) {
            logger.log(content);
        }
    }
}
