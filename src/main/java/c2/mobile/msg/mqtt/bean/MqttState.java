package c2.mobile.msg.mqtt.bean;

/**
 * MQTT connection state, sent to clients as 1000..1003 in this order.
 */
public enum MqttState {
    Connected, Connecting, Disconnect, NoNetwork
}
