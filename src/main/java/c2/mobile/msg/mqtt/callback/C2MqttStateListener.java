/*
 * Callback told the MQTT connection's current state as an MqttState.
 */
package c2.mobile.msg.mqtt.callback;

import c2.mobile.msg.mqtt.bean.MqttState;

public interface C2MqttStateListener {
    void onMqttConnectState(MqttState mqttState);
}
