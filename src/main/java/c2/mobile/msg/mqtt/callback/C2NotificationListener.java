/*
 * Callback handed a parsed MqttMessageBean through onReceiveNotification.
 */
package c2.mobile.msg.mqtt.callback;

import c2.mobile.msg.mqtt.bean.MqttMessageBean;

public interface C2NotificationListener {
    void onReceiveNotification(MqttMessageBean bean);
}
