/*
 * Both public methods go through show. show drops the message when the application context isn't
 * set yet; otherwise it shows the toast on the main thread.
 */
package com.c2.mobile.core.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.c2.mobile.core.application.C2ApplicationWrapper;

/**
 * Toasts from any thread, shown on the main thread with the application context.
 */
public class C2ToastUtils {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (C2ApplicationWrapper.getContext() == null) return;
        Runnable r = () -> Toast.makeText(C2ApplicationWrapper.getContext(), msg, duration).show();
        // Runs at once when already on the main thread. From any other thread the toast is posted
        // to the main looper, because a toast needs a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
