/*
 * Callback for a topic action's outcome: success, or failure with its cause.
 */
package c2.mobile.msg.mqtt.callback;

public interface C2MqttTopicActionListener {
    void onSuccess();

    void onFailure(Throwable exception);
}
