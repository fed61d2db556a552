/*
 * The MQTT broker of the push part (io.moquette, in this JVM, on a free loopback port), and the
 * server side that publishes to it the payloads the app parses:
 * {type, from: "IM" | "systemCommand" | other, body, title, description, badge}.
 * It records each client's CONNECT (client id, user name, password) and each subscription; what it delivers
 * for a topic no client is subscribed to now, it holds until one subscribes.
 */
package c2.server;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MsgBroker implements AutoCloseable {
    /** Each CONNECT: {clientId, userName, password}, in order. */
    public final List<Map<String, String>> connects = new CopyOnWriteArrayList<>();
    /** Each SUBSCRIBE: {clientId, topic}, in order. */
    public final List<Map<String, String>> subscriptions = new CopyOnWriteArrayList<>();

    /** topic -> the clients subscribed to it now. */
    private final Map<String, Set<String>> live = new HashMap<>();
    /** topic -> payloads held for it until a client subscribes to it. */
    private final Map<String, List<byte[]>> held = new HashMap<>();

    private final Server server = new Server();
    private final int port;

    MsgBroker() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("netty.epoll", "false");
        server.startServer(new io.moquette.broker.config.MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "msg-stub";
            }

            @Override
            public void onConnect(InterceptConnectMessage msg) {
                Map<String, String> c = new LinkedHashMap<>();
                c.put("clientId", msg.getClientID());
                c.put("userName", msg.getUsername());
                c.put("password", msg.getPassword() == null ? null : new String(msg.getPassword(), StandardCharsets.UTF_8));
                connects.add(c);
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                Map<String, String> s = new LinkedHashMap<>();
                s.put("clientId", msg.getClientID());
                s.put("topic", msg.getTopicFilter());
                subscriptions.add(s);
                synchronized (MsgBroker.this) {
                    live.computeIfAbsent(msg.getTopicFilter(), k -> new HashSet<>()).add(msg.getClientID());
                    for (byte[] payload : held.getOrDefault(msg.getTopicFilter(), List.of())) send(msg.getTopicFilter(), payload);
                    held.remove(msg.getTopicFilter());
                }
            }

            @Override
            public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
                synchronized (MsgBroker.this) {
                    live.getOrDefault(msg.getTopicFilter(), new HashSet<>()).remove(msg.getClientID());
                }
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) {
                gone(msg.getClientID());
            }

            @Override
            public void onConnectionLost(InterceptConnectionLostMessage msg) {
                gone(msg.getClientID());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }), null, null, null);
    }

    /** The broker of a started gateway stand-in. */
    public static MsgBroker of(GatewayServer gateway) {
        return (MsgBroker) gateway.store.get(MsgArea.BROKER);
    }

    public String url() {
        return "tcp://127.0.0.1:" + port;
    }

    /** True once a subscription to the topic has been made. */
    public boolean subscribed(String topic) {
        for (Map<String, String> s : subscriptions) {
            if (topic.equals(s.get("topic"))) return true;
        }
        return false;
    }

    /** A client that went away (the app connects with a clean session): its subscriptions end. */
    private synchronized void gone(String clientId) {
        for (Set<String> clients : live.values()) clients.remove(clientId);
    }

    /** Publishes as publish does once a client is subscribed to the topic; until then the broker holds the payload. */
    public synchronized void deliver(String topic, String type, String from, String body, String title, String description, int badge) {
        byte[] bytes = payload(type, from, body, title, description, badge);
        if (live.getOrDefault(topic, Set.of()).isEmpty()) {
            held.computeIfAbsent(topic, k -> new ArrayList<>()).add(bytes);
        } else {
            send(topic, bytes);
        }
    }

    /** Publishes a payload in the app's shape on the topic (QoS 0, as the app subscribes). */
    public void publish(String topic, String type, String from, String body, String title, String description, int badge) {
        send(topic, payload(type, from, body, title, description, badge));
    }

    private static byte[] payload(String type, String from, String body, String title, String description, int badge) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("type", type);
        payload.put("from", from);
        payload.put("body", body);
        payload.put("title", title);
        payload.put("description", description);
        payload.put("badge", badge);
        return GatewayServer.GSON.toJson(payload).getBytes(StandardCharsets.UTF_8);
    }

    private void send(String topic, byte[] bytes) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(bytes)).build(), "gateway-stub");
    }

    @Override
    public void close() {
        server.stopServer();
    }
}
