/*
 * Covers two failure paths of the push client. Login before device registration must report onFail
 * before it returns. With c2.mqtt pointing at port 1 on localhost, registration still completes,
 * but the connection state goes from Connecting to Disconnect and no user binding is ever posted.
 */
package c2.mobile.msg;

import c2.mobile.msg.mqtt.bean.MqttState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static c2.mobile.msg.PushRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the jobs rest on: no user binding before the device is registered; a broker that cannot be reached is reported. */
@RunWith(RobolectricTestRunner.class)
public class C2MsgErrorPathsTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
        // Points the broker address at port 1 on localhost so that the connection attempt fails.
        System.setProperty("c2.mqtt", "tcp://127.0.0.1:1");
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void loginBeforeRegistrationIsRefusedAndAnUnreachableBrokerIsReported() {
        boolean[] refused = {false};
        C2MsgClient.getInstance().login("user-1", "token-1", new Result() {
            @Override
            public void onFail(Throwable e) {
                refused[0] = true;
            }
        });
        // This is checked as soon as login returns, so the refusal has to be reported
        // synchronously.
        assertTrue(refused[0]);

        await("device registered", register());
        await("the connection failure reported", () -> states.contains(MqttState.Disconnect));
        // The state recorded just before the first Disconnect must be Connecting.
        assertEquals(MqttState.Connecting, states.get(states.indexOf(MqttState.Disconnect) - 1));
        assertTrue(server.received("/msg/api/devices/bindUser").isEmpty());
    }
}
