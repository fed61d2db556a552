package c2.mobile.msg.mqtt.bean;

import android.text.TextUtils;

/**
 * One received message: its source (topic or "from") and its body. Equal events are the same
 * source and body, which lets distinctUntilChanged drop a repeat.
 */
public class MqttMsgEvent {
    private final String topic;
    private final String message;

    public MqttMsgEvent(String topic, String message) {
        this.topic = topic;
        this.message = message;
    }

    public String getTopic() {
        return topic;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MqttMsgEvent)) return false;
        MqttMsgEvent that = (MqttMsgEvent) o;
        return TextUtils.equals(topic, that.topic) && TextUtils.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return (topic == null ? 0 : topic.hashCode()) * 31 + (message == null ? 0 : message.hashCode());
    }
}
