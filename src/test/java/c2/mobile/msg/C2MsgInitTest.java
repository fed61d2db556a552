/*
 * After registerDevice, checks the last broker connect under the device id. Its password must be
 * the device token and its client id must start with clientId() plus "/". The client must also
 * pass through Connecting just before Connected, and both the system topic and the device topic
 * must be subscribed.
 */
package c2.mobile.msg;

import c2.mobile.msg.mqtt.bean.MqttState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static c2.mobile.msg.PushRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start binds the push service, registers the device and connects as it. */
@RunWith(RobolectricTestRunner.class)
public class C2MsgInitTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void registersTheDeviceAndConnectsToTheBrokerAsIt() {
        registerDevice();

        Map<String, String> connect = lastConnect(DEVICE_ID);
        assertEquals(DEVICE_TOKEN, connect.get("password"));
        assertTrue(connect.get("clientId"), connect.get("clientId").startsWith(clientId() + "/"));
        // The states are recorded in order, and the one just before the first Connected must be
        // Connecting.
        assertEquals(MqttState.Connecting, states.get(states.indexOf(MqttState.Connected) - 1));
        await("system and device topics subscribed",
                () -> broker.subscribed(clientId()) && broker.subscribed(clientId() + "_" + DEVICE_ID));
    }
}
