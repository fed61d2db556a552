/*
 * Push service variant that only adds a boot-start log line after the base service's creation
 * steps.
 */
package c2.mobile.msg.push.service;

import com.c2.mobile.log.C2Log;

/**
 * push service with auto start
 */
public class C2OffLinePushService extends C2PushService {

    @Override
    public void onCreate() {
        super.onCreate();
        C2Log.d("自启动广播 C2OffLinePushService onCreate()");
    }
}
