/*
 * Callback handed one received MQTT message as an MqttMsgEvent.
 */
package c2.mobile.msg.mqtt.callback;

import c2.mobile.msg.mqtt.bean.MqttMsgEvent;

public interface C2MqttReceiveListener {
    void receiveData(MqttMsgEvent event);
}
