package com.solmerel.c2_im_kit;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import c2.mobile.im.core.C2Auth;
import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.C2IMConfig;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.msg.PushRun;
import c2.mobile.msg.mqtt.MqttManager;
import c2.server.GatewayServer;
import c2.server.ImArea;
import c2.server.MsgBroker;

import com.c2.mobile.core.util.C2PathUtil;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2RuntimeConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The servers of an OA kit test run, the signed-in IM user (device, MQTT, IM login) and a wait on the main looper. */
final class OaRun {
    static GatewayServer server;
    static String clientId;

    /** For @BeforeClass: the gateway stand-in with the broker, named by c2.gateway; users u1 Alice, u2 Bob, u3 Carol. */
    static void startServers() throws Exception {
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
        ImArea.addUser(server, "u1", "Alice", "token-u1");
        ImArea.addUser(server, "u2", "Bob", "token-u2");
        ImArea.addUser(server, "u3", "Carol", "token-u3");
    }

    static void stopServers() {
        MsgBroker.of(server).close();
        server.close();
    }

    /** The device registered and connected, then the IM login of userId; returns once its topic is subscribed. */
    static void login(String userId) {
        Application app = RuntimeEnvironment.getApplication();
        await("the push service set up", () -> MqttManager.getConfig() != null);
        await("device registered", PushRun.register("dev-" + userId, "devtoken-" + userId));
        // seen at the broker (a state listener here would take the IM client's place once the client is set up): its topics
        // subscribed, so the connect is complete before the user's bind reconnects (a class's later test finds them so)
        await("connected", () -> MsgBroker.of(server).subscriptions.stream().anyMatch(s -> MqttManager.getConfig().getClientId().equals(s.get("clientId"))));
        C2RuntimeConfig runtime = C2AbsRuntimeManager.getInstance().getC2RuntimeConfig();
        clientId = runtime.getClientId();
        C2IMClient.getInstance().init(C2IMConfig.Builder.Create(app).setBaseUrl(runtime.getBaseUrl())
                .setMqttUrl(runtime.getMqttUrl()).setClientId(clientId).build());
        C2PathUtil.getInstance().initDirs("IM", userId, app);
        C2IMClient.getInstance().login(new C2Auth.Builder().setName(userId).setUserId(userId).setUserToken("Bearer token-" + userId).build());
        await("the user's topic subscribed", () -> MsgBroker.of(server).subscribed(clientId + "_" + userId));
    }

    /** Another user's phone calling the IM server; returns the answer's data. */
    static JsonElement as(String userId, String method, String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/im/api/v1" + path))
                .header("Authorization", "Bearer token-" + userId).header("clientId", clientId).header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json)).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject().get("data");
    }

    /** A session made by userId with the others; returns its id. */
    static String session(String userId, String type, String... members) throws Exception {
        return as(userId, "POST", "/sessions", "{\"type\":\"" + type + "\",\"members\":" + new Gson().toJson(members) + "}").getAsJsonObject().get("id").getAsString();
    }

    static void sendText(String userId, String sessionId, String text) throws Exception {
        as(userId, "POST", "/sessions/" + sessionId + "/messages", "{\"id\":\"m" + System.nanoTime() + "\",\"type\":\"text\",\"content\":{\"c\":\"" + text + "\"}}");
    }

    /** A file Bob uploads into the session (one multipart part, as the app sends it); returns its fileId and fileUrl. */
    static JsonObject upload(String sid, String name, byte[] bytes) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--oa-part-boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n").getBytes());
        body.write(bytes);
        body.write("\r\n--oa-part-boundary--\r\n".getBytes());
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/im/api/v1/sessions/" + sid + "/files"))
                .header("Authorization", "Bearer token-u2").header("clientId", clientId).header("Content-Type", "multipart/form-data; boundary=oa-part-boundary")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build();
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject().getAsJsonObject("data");
    }

    /** Bob's message of the kind into the session. */
    static void post(String sid, String type, Map<String, Object> content) throws Exception {
        as("u2", "POST", "/sessions/" + sid + "/messages", new Gson().toJson(Map.of("id", "m" + System.nanoTime(), "type", type, "content", content)));
    }

    /** The folder of the contact micro app the app presets for its member pages. */
    static File contactApp() {
        return new File(C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(C2ImKitClient.getInstance().getContactAppId()).getLocalPath());
    }

    /** ARouter starts screens from the Application of its first init (one a JVM): a class's later test points it at its own. */
    static void routeFromThisApp() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The next screen the app started (on its own or through a route), once there is one. */
    static Intent nextScreen() {
        await("a screen started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, 100 ms of its clock a step, until ok holds. */
    static void await(String what, BooleanSupplier ok) {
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
}
