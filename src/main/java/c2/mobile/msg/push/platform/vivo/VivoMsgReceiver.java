/*
 * Receives callbacks from the vivo push SDK and forwards any non-empty registration id to
 * C2PushHelper as a VIVOPUSH token. Empty ids and notification clicks trigger no action.
 */
package c2.mobile.msg.push.platform.vivo;

import android.content.Context;
import android.text.TextUtils;

import c2.mobile.msg.push.C2PushHelper;
import c2.mobile.msg.push.C2PushType;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoMsgReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        if (!TextUtils.isEmpty(regId)) {
            C2PushHelper.getInstance().onReceiveToken(C2PushType.VIVOPUSH, regId);
        }
    }
}
