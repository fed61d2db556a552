/*
 * Handles Xiaomi push SDK callbacks and forwards three outcomes to C2PushHelper. Pass-through
 * message content goes to onMessageReceived. A registration reg id goes to onReceiveToken, and a
 * failed "Registration" command goes to onRegisterError. The other callbacks only record the
 * latest topic, alias, account or accept-time window. Those values are held in instance fields of
 * this receiver object, not in static state.
 */
package c2.mobile.msg.push.platform.mi;

import android.content.Context;
import android.text.TextUtils;

import c2.mobile.msg.exception.ResponseThrowable;
import c2.mobile.msg.push.C2PushHelper;
import c2.mobile.msg.push.C2PushType;

import com.c2.mobile.log.C2Log;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiMsgReceiver extends PushMessageReceiver {
    private static final String TAG = "MiMsgReceiver";
    private String mRegId;
    private String mAlias;
    private String mAccount;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;
    private String mMessage;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Content is stored first. A non-empty topic takes precedence, and the alias is recorded
        // only when the message has no topic.
        mMessage = message.getContent();
        C2Log.d("onReceivePassThroughMessage is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        // Null or empty content is not forwarded, so only pass-through messages with a body reach
        // onMessageReceived.
        if (!TextUtils.isEmpty(mMessage)) {
            C2PushHelper.getInstance().onMessageReceived(mMessage);
        }
    }

    /**
     * Clicks are logged and recorded but not forwarded to C2PushHelper.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        C2Log.d("onNotificationMessageClicked is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    /**
     * Arrivals are likewise not forwarded, so notification messages never reach onMessageReceived
     * through this receiver.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        C2Log.d("onNotificationMessageArrived is called. " + message.toString());
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        C2Log.d("onCommandResult is called. " + message.toString());

        List<String> arguments = message.getCommandArguments();
        // Guards against a null or short argument list. For example, a one-element list gives
        // cmdArg1 that element and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only this branch reports failure upward, using the SDK's reason as the message. A
        // successful result here does nothing.
        if ("Registration".equals(command)) {
            if (message.getResultCode() != ErrorCode.SUCCESS) {
                ResponseThrowable throwable = new ResponseThrowable();
                throwable.code = "push_register_err";
                throwable.message = message.getReason();
                C2PushHelper.getInstance().onRegisterError(C2PushType.MIPUSH, throwable);
            }
        } else if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                // The reg id is stored but not forwarded. Token delivery happens in
                // onReceiveRegisterResult.
                mRegId = cmdArg1;
                C2Log.d("onCommandResult is called.小米推送注册成功 ");
            } else {
                C2Log.d("onCommandResult is called.小米推送注册失败 ");
            }
        } else if (MiPushClient.COMMAND_SET_ALIAS.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mAlias = cmdArg1;
            }
        } else if (MiPushClient.COMMAND_UNSET_ALIAS.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                // Unset commands store their argument as well, so the field holds the last value
                // named by either the set or the unset command.
                mAlias = cmdArg1;
            }
        } else if (MiPushClient.COMMAND_SET_ACCOUNT.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mAccount = cmdArg1;
            }
        } else if (MiPushClient.COMMAND_UNSET_ACCOUNT.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mAccount = cmdArg1;
            }
        } else if (MiPushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mTopic = cmdArg1;
            }
        } else if (MiPushClient.COMMAND_UNSUBSCRIBE_TOPIC.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mTopic = cmdArg1;
            }
        } else if (MiPushClient.COMMAND_SET_ACCEPT_TIME.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                // The first and second arguments become the start and end of the accept-time
                // window.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        C2Log.d("onReceiveRegisterResult is called. " + cmdArg1);
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {

            if (message.getResultCode() == ErrorCode.SUCCESS) {
                // The token is read back from MiPushClient rather than from cmdArg1. An empty id
                // produces no callback. A failed result is not reported from here.
                mRegId = MiPushClient.getRegId(context);
                if (!TextUtils.isEmpty(mRegId)) {
                    C2PushHelper.getInstance().onReceiveToken(C2PushType.MIPUSH, mRegId);
                }
            }
        }

    }

}
