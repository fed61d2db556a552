package c2.mobile.msg;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import c2.mobile.msg.base.DeviceInfo;
import c2.mobile.msg.mqtt.MqttConfig;
import c2.mobile.msg.mqtt.MqttManager;
import c2.mobile.msg.push.service.C2OffLinePushService;
import c2.server.ServiceHost;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static c2.mobile.msg.PushRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * When the push service's process dies, checkRemoteServiceAlive binds a new one; a service
 * whose registration failed registers when the network comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class C2MsgReconnectTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void rebindsAfterTheServiceDiesAndRegistersWhenTheNetworkReturns() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, C2OffLinePushService.class);
        await("the push service bound and MQTT set up", () -> MqttManager.getConfig() != null);
        Service first = ServiceHost.host(intent);
        C2MsgClient client = C2MsgClient.getInstance();
        client.checkRemoteServiceAlive();
        await("the check ran", () -> true);
        assertEquals(first, ServiceHost.host(intent));

        // A first login answer without the device id (the client keeps the device info it read),
        // then a complete one in storage, which a new service reads.
        client.saveDeviceInfo(new Gson().toJson(new DeviceInfo(null, null, DEVICE_TOKEN, null, null, null, null, "PHONE")));
        assertNull(client.getDeviceId());
        client.saveDeviceInfo(new Gson().toJson(new DeviceInfo(null, DEVICE_ID, DEVICE_TOKEN, null, null, null, null, "PHONE")));

        MqttConfig firstConfig = MqttManager.getConfig();
        ServiceHost.killProcess(":push");
        client.checkRemoteServiceAlive();
        // Set up and its registration (which fails: no device id) run on the main looper.
        await("a new push service set up", () -> MqttManager.getConfig() != firstConfig);
        assertNotSame(first, ServiceHost.host(intent));
        assertNull(lastConnect(DEVICE_ID));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("registered with the stored device id and connected", () -> lastConnect(DEVICE_ID) != null);
        assertEquals(DEVICE_TOKEN, lastConnect(DEVICE_ID).get("password"));
    }
}
