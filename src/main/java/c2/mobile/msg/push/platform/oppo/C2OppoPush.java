/*
 * Plugs OPPO push into the IPush interface as OPPOPUSH. Support checks, registration and
 * unregistration are all passed to OppoPushHelper.
 */
package c2.mobile.msg.push.platform.oppo;

import android.content.Context;

import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.push.IPush;

import com.heytap.msp.push.HeytapPushManager;

/**
 * oppo rom 推送
 */
public class C2OppoPush implements IPush {
    @Override
    public C2PushType getPushType() {
        return C2PushType.OPPOPUSH;
    }

    @Override
    public void unregister(Context context) {
        OppoPushHelper.unregisterPush(context);
    }

    @Override
    public void register(Context context) {
        OppoPushHelper.register(context);
        // This runs after OppoPushHelper.register returns, even when that call returned early over
        // missing keys or reported an error.
        HeytapPushManager.requestNotificationPermission();
    }

    @Override
    public boolean isSupport(Context context) {
        return OppoPushHelper.isSupport(context);
    }
}
