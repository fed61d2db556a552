/*
 * Adapts Xiaomi push to IPush by delegating to MiPushHelper. Registration runs only in the main
 * process and is silently skipped elsewhere. Unregistering and support checks run in any process.
 */
package c2.mobile.msg.push.platform.mi;

import android.content.Context;

import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.push.IPush;
import c2.mobile.msg.util.PushUtil;

public class C2MiPush implements IPush {

    @Override
    public C2PushType getPushType() {
        return C2PushType.MIPUSH;
    }

    @Override
    public void unregister(Context context) {
        MiPushHelper.unregisterPush(context);
    }

    @Override
    public void register(Context context) {
        if (PushUtil.isMainProcess(context)) {
            MiPushHelper.register(context);
        }
    }

    @Override
    public boolean isSupport(Context context) {
        return MiPushHelper.isSupport(context);
    }

}
