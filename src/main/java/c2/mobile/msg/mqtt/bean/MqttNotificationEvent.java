/*
 * Immutable pairing of an Android Context with a parsed MQTT message, both fixed at construction;
 * either may be null, since the constructor checks neither.
 */
package c2.mobile.msg.mqtt.bean;

import android.content.Context;

public class MqttNotificationEvent {
    private final Context context;
    private final MqttMessageBean mqttMessageBean;

    public MqttNotificationEvent(Context context, MqttMessageBean mqttMessageBean) {
        this.context = context;
        this.mqttMessageBean = mqttMessageBean;
    }

    public Context getContext() {
        return context;
    }

    public MqttMessageBean getMqttMessageBean() {
        return mqttMessageBean;
    }
}
