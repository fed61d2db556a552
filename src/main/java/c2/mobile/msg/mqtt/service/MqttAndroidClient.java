/*
 * Extends the Paho Android service client so that connect, disconnect, subscribe and unsubscribe
 * do not throw MqttException: the exception goes to the action listener's onFailure and the call
 * returns null. publish has no listener, so it rethrows unchecked as IllegalStateException, while
 * isConnected turns an IllegalArgumentException into false. setCallback wraps the caller's
 * callback so that messages from the service arrive as this package's ParcelableMqttMessage, and
 * messageArrivedComplete does nothing.
 */
package c2.mobile.msg.mqtt.service;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * The Paho Android service client under this package. The calls that start an action report a
 * failure to their action listener instead of throwing; delivered messages come as this package's
 * ParcelableMqttMessage, which carries the id for acknowledgeMessage.
 */
public class MqttAndroidClient extends org.eclipse.paho.android.service.MqttAndroidClient {

    public MqttAndroidClient(Context context, String serverURI, String clientId, Ack ackType) {
        super(context, serverURI, clientId, ackType);
    }

    @Override
    public void setCallback(MqttCallback callback) {
        // A null callback stays null; otherwise connectComplete reaches the caller only if its
        // callback implements MqttCallbackExtended, and is dropped for a plain MqttCallback.
        super.setCallback(callback == null ? null : new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                if (callback instanceof MqttCallbackExtended) {
                    ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                callback.connectionLost(cause);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // Only the service's parcelable messages are converted; any other MqttMessage is
                // passed on unchanged, so a receiver must check instanceof before calling
                // getMessageId.
                callback.messageArrived(topic, message instanceof org.eclipse.paho.android.service.ParcelableMqttMessage
                        ? new ParcelableMqttMessage((org.eclipse.paho.android.service.ParcelableMqttMessage) message) : message);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                callback.deliveryComplete(token);
            }
        });
    }

    @Override
    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        try {
            return super.connect(options, userContext, callback);
        } catch (MqttException e) {
            // A failed connect returns a null token, so callers must check for null before waiting
            // on the result.
            return failed(userContext, callback, e);
        }
    }

    /** A client whose connection the service has already let go (a disconnect under way) is not connected. */
    @Override
    public boolean isConnected() {
        try {
            return super.isConnected();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public IMqttToken disconnect(long quiesceTimeout, Object userContext, IMqttActionListener callback) {
        try {
            return super.disconnect(quiesceTimeout, userContext, callback);
        } catch (MqttException e) {
            return failed(userContext, callback, e);
        }
    }

    @Override
    public IMqttToken disconnect(long quiesceTimeout) {
        // Delegates to the listener form so this overload also reports through failed; with no
        // listener there, an MqttException is dropped and null is returned.
        return disconnect(quiesceTimeout, null, null);
    }

    @Override
    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained) {
        try {
            return super.publish(topic, payload, qos, retained);
        } catch (MqttException e) {
            // With no listener to tell, the checked exception becomes an unchecked one, so callers
            // that publish while disconnected must catch IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) {
        try {
            return super.subscribe(topic, qos, userContext, callback);
        } catch (MqttException e) {
            return failed(userContext, callback, e);
        }
    }

    @Override
    public IMqttToken subscribe(String[] topic, int[] qos, Object userContext, IMqttActionListener callback) {
        try {
            return super.subscribe(topic, qos, userContext, callback);
        } catch (MqttException e) {
            return failed(userContext, callback, e);
        }
    }

    @Override
    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener callback) {
        try {
            return super.unsubscribe(topic, userContext, callback);
        } catch (MqttException e) {
            return failed(userContext, callback, e);
        }
    }

    /**
     * The service's connection acknowledges each message to the broker itself; the app's part of
     * the acknowledgement is acknowledgeMessage, which removes it from the service's store.
     */
    @Override
    public void messageArrivedComplete(int messageId, int qos) throws MqttException {
    }

    /**
     * The listener gets a null token and the exception, so any listener used here must not
     * dereference the token in onFailure; without a listener the exception is lost.
     */
    private static IMqttToken failed(Object userContext, IMqttActionListener callback, MqttException e) {
        if (callback != null) {
            callback.onFailure(null, e);
        }
        return null;
    }
}
