/*
 * Follows a device through login and logout in the push client. registerDevice leaves the device
 * registered and connected. Login must then post bindUser with the user token as Authorization and
 * the device token in the body. It must also save the returned deviceJws in C2PersistentLoader,
 * reconnect to the broker as the user with that JWS as password, and subscribe the user topic.
 * Logout must remove the binding, post unbindUser with the user id, and reconnect as the device.
 */
package c2.mobile.msg;

import c2.server.GatewayServer;
import c2.server.MsgArea;
import c2.mobile.persistent.C2PersistentLoader;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static c2.mobile.msg.PushRun.*;
import static org.junit.Assert.assertEquals;

/** Login binds the user (deviceJws) and reconnects as the user; logout unbinds and goes back. */
@RunWith(RobolectricTestRunner.class)
public class C2MsgBindUserTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void loginBindsAndReconnectsAsTheUserAndLogoutUnbinds() {
        registerDevice();
        Result login = new Result();
        C2MsgClient.getInstance().login("user-1", "token-1", login);
        await("user bound", () -> login.ok);

        GatewayServer.Request bind = server.received("/msg/api/devices/bindUser").get(0);
        assertEquals("token-1", bind.header("Authorization"));
        assertEquals(DEVICE_TOKEN, bind.json().getAsJsonObject().get("deviceToken").getAsString());
        // This is the server's own map, keyed by device token, so the later isEmpty check sees the
        // removal as it happens.
        Map<String, Map<String, String>> bindings = server.stored(MsgArea.BINDINGS, null);
        String jws = bindings.get(DEVICE_TOKEN).get("deviceJws");
        await("deviceJws saved in the app", () -> jws.equals(C2PersistentLoader.getInstance().getString("c2.mobile.msgapp_device_jws")));
        await("connected as the user with the deviceJws", () -> lastConnect("user-1") != null);
        assertEquals(jws, lastConnect("user-1").get("password"));
        await("user topic subscribed", () -> broker.subscribed(clientId() + "_user-1"));

        // The device's last connect record is kept before logout and later compared by reference,
        // so any new record shows that a reconnect happened.
        Map<String, String> deviceConnect = lastConnect(DEVICE_ID);
        Result logout = new Result();
        C2MsgClient.getInstance().logout(logout);
        await("user unbound on the server", () -> bindings.isEmpty() && logout.ok);
        JsonObject unbind = server.received("/msg/api/devices/unbindUser").get(0).json().getAsJsonObject();
        assertEquals("user-1", unbind.get("userId").getAsString());
        await("connected as the device again", () -> lastConnect(DEVICE_ID) != deviceConnect);
        List<Map<String, String>> connects = broker.connects;
        // The newest connect of all must carry the device id as its user name.
        assertEquals(DEVICE_ID, connects.get(connects.size() - 1).get("userName"));
    }
}
