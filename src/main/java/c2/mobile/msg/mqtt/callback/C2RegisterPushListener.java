/*
 * Callback handed a device token string through registerPush.
 */
package c2.mobile.msg.mqtt.callback;

public interface C2RegisterPushListener {
    void registerPush(String deviceToken);
}
