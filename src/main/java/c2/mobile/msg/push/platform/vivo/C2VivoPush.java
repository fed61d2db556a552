/*
 * Adapts vivo push to the IPush interface as VIVOPUSH. Registration, unregistration and support
 * checks go straight to VivoPushHelper.
 */
package c2.mobile.msg.push.platform.vivo;

import android.content.Context;

import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.push.IPush;

/**Vivo 手机推送
 */
public class C2VivoPush implements IPush {
    @Override
    public C2PushType getPushType() {
        return C2PushType.VIVOPUSH;
    }

    @Override
    public void register(Context context) {
        VivoPushHelper.register(context);
    }

    @Override
    public void unregister(Context context) {
        VivoPushHelper.unregisterPush(context);
    }

    @Override
    public boolean isSupport(Context context) {
        return VivoPushHelper.isSupport(context);
    }
}
