package c2.mobile.msg.mqtt.service;

/**
 * The Paho Android service's trace callback, under this package.
 */
public interface MqttTraceHandler extends org.eclipse.paho.android.service.MqttTraceHandler {
}
