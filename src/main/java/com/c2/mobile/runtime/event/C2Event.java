/*
 * Sends one user action to the log-collect endpoint as a POST whose body is the bean
 * C2EventDecorator builds from the action and the optional custom parameters; nothing is sent
 * unless C2EventManager reports events enabled.
 */
package com.c2.mobile.runtime.event;

import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2EventBean;
import com.c2.mobile.runtime.constant.Urls;
import com.c2.mobile.runtime.net.C2RuntimeNet;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;
import java.util.List;
import java.util.Map;

/**
 * Reports a user action to the gateway's log collector.
 */
public class C2Event {

    public static void event(String eventAction) {
        event(eventAction, null);
    }

    public static void event(String eventAction, Map customParams) {
        if (!C2EventManager.isEnable()) return;
        C2EventBean bean = C2EventDecorator.generateEventBean(eventAction, customParams);
        C2RuntimeNet.post(Urls.LOG_COLLECT).setBodyParams(bean).execute(new C2RuntimeCallBack<String>() {
            @Override
            public void onSuccess(String code, String data, Map<String, List<String>> headers) {
                // Only the result code is logged; a failure falls to the callback's default
                // onError, which logs it.
                C2Log.d("event " + eventAction + " reported: " + code);
            }
        });
    }
}
