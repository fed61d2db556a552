/*
 * Receives the messages and numeric error codes forwarded by C2PushHelper.
 */
package c2.mobile.msg.push;

public abstract class PushListener {
    public abstract void onMessageReceived(String message);

    public abstract void onError(C2PushType pushType, long errorCode);
}
