/*
 * Adapts the Huawei push helper to the IPush contract. Support checks and token removal go
 * straight to HWPushHelper, and token retrieval starts only in the main process. Any other process
 * logs the failure and skips registration.
 */
package c2.mobile.msg.push.platform.hms;

import android.content.Context;

import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.push.IPush;
import c2.mobile.msg.util.PushUtil;

import com.orhanobut.logger.Logger;

public class C2HmsPush implements IPush {

    @Override
    public C2PushType getPushType() {
        return C2PushType.HMSPUSH;
    }


    @Override
    public void register(Context context) {
        Logger.i("华为推送注册");
        if (PushUtil.isMainProcess(context)) {
            // Token retrieval runs in the background, and its outcome reaches C2PushHelper later
            // through callbacks, not as a return value.
            HWPushHelper.setAutoInitEnabled(context, true);
        } else {
            Logger.d("华为推送注册失败，isMainProcess:" + PushUtil.isMainProcess(context));
        }
    }

    @Override
    public void unregister(Context context) {
        HWPushHelper.unregisterPush(context);
    }

    @Override
    public boolean isSupport(Context context) {
        return HWPushHelper.isSupport(context);
    }

}
