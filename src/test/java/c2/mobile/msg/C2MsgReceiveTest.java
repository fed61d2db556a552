/*
 * Starts the shared gateway and broker once for the class, registers the device and sends the app
 * to the background, then publishes three kinds of messages through the broker and checks where
 * each one lands. The IM and notification messages go to the user topic, which is clientId() plus
 * "_user-1" and exists only after login has subscribed to it. The commands go to the device's own
 * topic. The order of steps matters: login comes before publishing, the background comes before
 * the notification, and the offline command comes last because it ends the user session and the
 * test then waits for a reconnect as the device.
 */
package c2.mobile.msg;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import c2.mobile.msg.interfaces.C2MsgAbsDeviceCmdListener;
import c2.mobile.msg.mqtt.bean.MqttMsgEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static c2.mobile.msg.PushRun.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages published by the server reach the app through the broker: IM bodies to the IM
 * listener, a device's offline command to the command listener, a notification (in the background)
 * to the status bar with its badge.
 */
@RunWith(RobolectricTestRunner.class)
public class C2MsgReceiveTest {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before all tests; startServers also sets the c2.gateway system property to the
        // server's base URL.
        startServers();
    }

    @AfterClass
    public static void stop() {
        // Closes the broker before the server, once after all tests.
        stopServers();
    }

    @Test
    public void imCommandAndNotificationMessagesArrive() {
        // Registration must finish first so that MqttManager has a config (clientId() reads its
        // system topic) and the device is connected.
        registerDevice();
        // The app goes to the background (a notification message then shows in the status bar).
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // The listeners are set before login, so nothing published after the subscription reaches
        // the client with no listener.
        C2MsgClient client = C2MsgClient.getInstance();
        // Copy-on-write lists because the listeners may run off the test thread while await keeps
        // reading them.
        List<MqttMsgEvent> im = new CopyOnWriteArrayList<>();
        List<String> commands = new CopyOnWriteArrayList<>();
        client.setImMessageReceiveListener(im::add);
        client.setCMDReceiveListener(new C2MsgAbsDeviceCmdListener() {
            @Override
            public void onReceiveCMD(String operation, String userId, String loginTime, String deviceModel) {
                commands.add(operation + "/" + userId + "/" + deviceModel);
            }
        });
        Result login = new Result();
        client.login("user-1", "token-1", login);
        // Publishing before the broker has recorded the subscription could lose the message, so
        // both conditions are awaited.
        await("subscribed to the user topic", () -> login.ok && broker.subscribed(clientId() + "_user-1"));

        String imBody = "{\"operation\":\"pushSession\",\"data\":{\"sessionId\":\"s-1\"}}";
        // Published with flag "0" and type "IM"; the listener must get the raw body string
        // unchanged, which is compared exactly below.
        broker.publish(clientId() + "_user-1", "0", "IM", imBody, null, null, 0);
        await("IM body delivered", () -> !im.isEmpty());
        assertEquals(imBody, im.get(0).getMessage());

        // Flag "1" with a title, a text and the count 5; that 5 is the badge value read back
        // below.
        broker.publish(clientId() + "_user-1", "1", "notice", "{\"appLinkUrls\":{\"android\":\"c2://notice/7\"}}",
                "会议通知", "下午三点开会", 5);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification and a badge of 5: the single notice produced one, and the
        // earlier IM message produced none.
        await("notification shown and badge set", () -> shadowOf(nm).size() == 1 && client.getBadge() == 5);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("会议通知", shadowOf(n).getContentTitle().toString());
        assertEquals("下午三点开会", shadowOf(n).getContentText().toString());
        // The tap intent opens the splash screen and carries the android link from the body's
        // appLinkUrls as an extra.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.c2.mobile.core.kit.C2SplashActivity", tap.getComponent().getClassName());
        assertEquals("c2://notice/7", tap.getStringExtra("appLinkUrls"));

        // A command for another device is dropped; this device's offline command unbinds the user first.
        String command = "{\"operation\":\"offline\",\"userId\":\"user-1\",\"deviceId\":\"%s\",\"loginTime\":\"2026-12-17 09:00\",\"deviceModel\":\"%s\"}";
        // Addressed to "dev-2", which is not this device, so the listener must skip it.
        broker.publish(clientId() + "_" + DEVICE_ID, "0", "systemCommand", String.format(command, "dev-2", "other"), null, null, 0);
        broker.publish(clientId() + "_" + DEVICE_ID, "0", "systemCommand", String.format(command, DEVICE_ID, "Pad X"), null, null, 0);
        await("offline command delivered", () -> !commands.isEmpty());
        // Only one entry, in the form operation/userId/deviceModel, which proves the dev-2 command
        // was dropped.
        assertEquals("[offline/user-1/Pad X]", commands.toString());
        // After the offline command, the last CONNECT the broker saw must carry the device id as
        // its user name.
        await("reconnected as the device", () -> DEVICE_ID.equals(broker.connects.get(broker.connects.size() - 1).get("userName")));
    }
}
