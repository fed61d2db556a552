package c2.mobile.im.kit;

import android.os.Looper;

import c2.chinacreate.mobile.MainActivity;
import c2.mobile.im.core.C2IMClient;
import c2.mobile.persistent.C2PersistentLoader;
import c2.server.GatewayServer;
import c2.server.ImArea;
import c2.server.MsgBroker;

import c2.mobile.msg.PushRun;
import c2.mobile.msg.mqtt.MqttManager;

import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The servers of an IM kit test run, the platform login the kit reacts to, and a wait on the main looper. */
public final class ImKitRun {
    public static GatewayServer server;
    public static MsgBroker broker;

    /** For @BeforeClass: the gateway stand-in (IM area included) and the broker, named by c2.gateway. */
    public static void startServers() throws Exception {
        server = GatewayServer.start();
        broker = MsgBroker.of(server);
        System.setProperty("c2.gateway", server.baseUrl());
    }

    public static void stopServers() {
        broker.close();
        server.close();
    }

    /** Runs the main looper, 100 ms of its clock a step, until ok holds. */
    public static void await(String what, BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (ok.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for: " + what);
    }

    /**
     * What the platform login leaves behind (user info and token), then its ON_LOGIN event, which the
     * kit's launch step turns into the IM login; returns once the IM core is logged in as userId.
     */
    public static void login(String userId, String nickname, String token) {
        // the program starts as Android starts it: its launcher screen first
        Robolectric.buildActivity(MainActivity.class).setup();
        registerDevice();
        ImArea.addUser(server, userId, nickname, token);
        C2PersistentLoader.getInstance().put("userInfo", "{\"userId\":\"" + userId + "\",\"nickname\":\"" + nickname + "\"}");
        C2PersistentLoader.getInstance().put("c2_authorization_token", token);
        C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_LOGIN");
        await("IM login as " + userId, () -> C2IMClient.getInstance().getAuthInfo() != null
                && userId.equals(C2IMClient.getInstance().getAuthInfo().getUserId()));
        String topic = MqttManager.getConfig().getSystemTopic() + "_" + userId;
        await("pushes for " + userId + " subscribed", () -> broker.subscribed(topic));
    }

    /** What the platform login does with the device id and token of its answer: the push service registers the device. */
    private static void registerDevice() {
        await("the push service bound", () -> MqttManager.getConfig() != null);
        await("device registered", PushRun.register("dev-1", "devtoken-1"));
        // register reports once its connect has started; the user's bind reconnects, which must not cut into that connect
        await("connected as the device", () -> broker.subscribed(MqttManager.getConfig().getDevicesTopic()));
    }

    /** Waits until the IM core's local database holds n sessions (the sync after login is done). */
    public static void awaitLocalSessions(int n) {
        int[] count = {-1};
        await(n + " sessions synced", () -> {
            C2IMClient.getInstance().getSessionManager().getAllSessionList(new c2.mobile.im.core.interfaces.OnResultCallBack<java.util.List<c2.mobile.im.core.model.session.C2Session>>() {
                @Override
                public void onSuccess(java.util.List<c2.mobile.im.core.model.session.C2Session> data) {
                    count[0] = data.size();
                }

                @Override
                public void onError(String code, String msg) {
                }
            });
            return count[0] == n;
        });
    }

    /** Another member's client: one call to the IM server with that member's token; returns "data" (null if not an object). */
    public static JsonObject as(String token, String method, String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/im/api/v1" + path))
                .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json)).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        com.google.gson.JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
        return data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** A text message sent by the member holding token; returns its id. */
    public static String sendText(String token, String sessionId, String text) throws Exception {
        String id = "m" + System.nanoTime();
        as(token, "POST", "/sessions/" + sessionId + "/messages",
                "{\"id\":\"" + id + "\",\"type\":\"text\",\"content\":{\"c\":\"" + text + "\"}}");
        return id;
    }

    /** Long-presses a chat row (anchored at view) and taps the item of its popup menu that reads word. */
    public static void pickFromMenu(c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel row, android.view.View view, String word) {
        row.msgLongOnClick.execute(view);
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView operations = menu.getContentView().findViewById(c2.mobile.im.kit.R.id.msg_popup_list);
        operations.measure(0, 0);
        operations.layout(0, 0, 2000, 600);
        for (int i = 0; i < operations.getChildCount(); i++) {
            android.widget.TextView text = operations.getChildAt(i).findViewById(c2.mobile.im.kit.R.id.text);
            if (word.contentEquals(text.getText())) {
                operations.getChildAt(i).performClick();
                return;
            }
        }
        fail("no \"" + word + "\" in the message menu");
    }

    /** Alice (u1) signs in; Bob (u2) starts a chat with her and writes "one" and "two"; returns the chat's id. */
    public static String chatFromBob() throws Exception {
        ImArea.addUser(server, "u1", "Alice", "tok1");
        ImArea.addUser(server, "u2", "Bob", "tok2");
        login("u1", "Alice", "tok1");
        String sid = as("tok2", "POST", "/sessions", "{\"type\":\"P2P\",\"members\":[\"u1\"]}").get("id").getAsString();
        awaitLocalSessions(1);
        sendText("tok2", sid, "one");
        sendText("tok2", sid, "two");
        return sid;
    }

    /** The chat screen of the session, shown. */
    public static c2.mobile.im.kit.section.chat.message.ChatActivity openChat(String sid) {
        return Robolectric.buildActivity(c2.mobile.im.kit.section.chat.message.ChatActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), c2.mobile.im.kit.section.chat.message.ChatActivity.class)
                        .putExtra("sessionId", sid)).setup().visible().get();
    }
}
