package c2.mobile.msg.util;

import com.c2.mobile.log.C2Log;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class RxUtil {

    /**
     * Errors no subscriber takes (e.g. a failed vendor-token upload) are logged instead of
     * crashing the app.
     */
    public static void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> C2Log.e("RxJava 未处理的错误", throwable));
    }
}
