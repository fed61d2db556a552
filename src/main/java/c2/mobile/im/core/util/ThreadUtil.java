/*
 * Posts work to the main thread through one Handler, which the holder class creates on first use.
 */
package c2.mobile.im.core.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

    public static void runOnUiThread(Runnable runnable) {
        // post always queues, even when called on the main thread, so the runnable runs later
        // rather than inline.
        HandlerHolder.mDelivery.post(runnable);
    }

    private static class HandlerHolder {
        private static final Handler mDelivery;

        static {
            mDelivery = new Handler(Looper.getMainLooper());
        }
    }
}
