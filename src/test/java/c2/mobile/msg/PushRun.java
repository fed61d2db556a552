package c2.mobile.msg;

import android.os.Looper;

import c2.mobile.msg.base.DeviceInfo;
import c2.mobile.msg.interfaces.C2MsgDeviceRegisterListener;
import c2.mobile.msg.interfaces.C2MsgUserActionListener;
import c2.mobile.msg.mqtt.MqttManager;
import c2.mobile.msg.mqtt.bean.MqttState;
import c2.mobile.msg.util.ToolUtil;
import c2.server.GatewayServer;
import c2.server.MsgBroker;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The servers of a push test run, and the steps every push job starts from. */
public final class PushRun {
    static final String DEVICE_ID = "dev-1";
    static final String DEVICE_TOKEN = "devtoken-1";
    static GatewayServer server;
    static MsgBroker broker;
    static final List<MqttState> states = new CopyOnWriteArrayList<>();

    /** For @BeforeClass: the gateway stand-in (and with it the broker and c2.mqtt) on loopback. */
    static void startServers() throws Exception {
        server = GatewayServer.start();
        broker = MsgBroker.of(server);
        System.setProperty("c2.gateway", server.baseUrl());
    }

    static void stopServers() {
        broker.close();
        server.close();
    }

    /** Runs the main looper (where the service's and client's handlers post) until ok holds. */
    static void await(String what, BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ok.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for: " + what);
    }

    static String clientId() {
        return MqttManager.getConfig().getSystemTopic();
    }

    /** The last CONNECT the broker saw with this user name, or null. */
    static Map<String, String> lastConnect(String userName) {
        Map<String, String> found = null;
        for (Map<String, String> c : broker.connects) {
            if (userName.equals(c.get("userName"))) found = c;
        }
        return found;
    }

    /**
     * What the login does with the device id and token of its answer (C2AccountManager), then the
     * device registration; returns once the push service reports it registered and connected.
     */
    static void registerDevice() {
        await("device registered", register());
        await("connected as the device", () -> lastConnect(DEVICE_ID) != null && states.contains(MqttState.Connected));
    }

    /** The login answer's device saved and C2MsgClient.register called; gives "the service reported it registered". */
    static BooleanSupplier register() {
        await("the push service bound and MQTT set up", () -> MqttManager.getConfig() != null);
        C2MsgClient.getInstance().setConnectStateListener(states::add);
        return register(DEVICE_ID, DEVICE_TOKEN);
    }

    /** What the login does with its answer's device id and token (C2AccountManager), then C2MsgClient.register; gives "registered". */
    public static BooleanSupplier register(String deviceId, String deviceToken) {
        C2MsgClient client = C2MsgClient.getInstance();
        client.saveDeviceToken(deviceToken);
        client.saveDeviceInfo(new Gson().toJson(new DeviceInfo(client.getDeviceId(), deviceId, deviceToken,
                ToolUtil.getDeviceId(RuntimeEnvironment.getApplication()), ToolUtil.getDeviceBrand(),
                ToolUtil.getSystemModel(), ToolUtil.getSystemVersion(), "PHONE")));
        boolean[] registered = {false};
        client.register(new C2MsgDeviceRegisterListener() {
            @Override
            public void onSuccess() {
                registered[0] = true;
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
        return () -> registered[0];
    }

    /** A login/logout outcome. */
    static class Result implements C2MsgUserActionListener {
        volatile boolean ok;

        @Override
        public void onSuccess() {
            ok = true;
        }

        @Override
        public void onFail(Throwable e) {
        }
    }
}
