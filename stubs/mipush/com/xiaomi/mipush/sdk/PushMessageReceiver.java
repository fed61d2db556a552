// Stand-in for the Xiaomi MiPush client SDK (a vendor jar no registry serves): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's receiver of MiPush results (declared in the manifest for the action RECEIVE_MESSAGE):
 * a command result in the extra "key_command", a pass-through message in "key_message".
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra("key_command");
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) command;
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
            onCommandResult(context, message);
        }
        Object message = intent.getSerializableExtra("key_message");
        if (message instanceof MiPushMessage) {
            onReceivePassThroughMessage(context, (MiPushMessage) message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
