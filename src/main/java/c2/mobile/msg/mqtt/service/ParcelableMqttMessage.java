package c2.mobile.msg.mqtt.service;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * A message delivered by the MQTT service, with the service's id for manual acknowledgement.
 */
public class ParcelableMqttMessage extends MqttMessage {
    private final String messageId;

    ParcelableMqttMessage(org.eclipse.paho.android.service.ParcelableMqttMessage message) {
        super(message.getPayload());
        setQos(message.getQos());
        setRetained(message.isRetained());
        setDuplicate(message.isDuplicate());
        setId(message.getId());
        messageId = message.getMessageId();
    }

    public String getMessageId() {
        return messageId;
    }
}
