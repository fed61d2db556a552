/*
 * The push server's device endpoints (/msg/api/devices/...) and the badge count (/mgs/v2/badge).
 * Starting the area starts the MQTT broker (MsgBroker) and points the setting c2.mqtt at it.
 */
package c2.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MsgArea implements GatewayServer.Area {
    static final String BROKER = "msg.broker";
    /** deviceToken -> {authorization, clientId, deviceJws} of the user bound to that device. */
    public static final String BINDINGS = "msg.bindings";
    /** deviceToken -> {channelType, channelToken}: the vendor push token of each device. */
    public static final String CHANNELS = "msg.channels";
    /** userId -> badge count. */
    public static final String BADGES = "msg.badges";

    @Override
    public void register(GatewayServer server) {
        try {
            MsgBroker broker = new MsgBroker();
            server.store.put(BROKER, broker);
            System.setProperty("c2.mqtt", broker.url());
        } catch (Exception e) {
            throw new IllegalStateException("MQTT broker did not start", e);
        }
        Map<String, Map<String, String>> bindings = server.stored(BINDINGS, ConcurrentHashMap::new);
        Map<String, Map<String, String>> channels = server.stored(CHANNELS, ConcurrentHashMap::new);
        Map<String, Integer> badges = server.stored(BADGES, ConcurrentHashMap::new);

        server.route("POST", "/msg/api/devices/bindUser", r -> {
            String deviceToken = field(r, "deviceToken");
            if (deviceToken == null || r.header("Authorization") == null) {
                return GatewayServer.envelope("A0400", null, "deviceToken and Authorization are required");
            }
            String jws = "jws." + UUID.randomUUID().toString().replace("-", "");
            bindings.put(deviceToken, Map.of("authorization", r.header("Authorization"),
                    "clientId", String.valueOf(r.header("clientId")), "deviceJws", jws));
            return GatewayServer.ok(jws);
        });
        server.route("POST", "/msg/api/devices/unbindUser", r -> {
            String deviceJws = field(r, "deviceToken");
            bindings.values().removeIf(b -> b.get("deviceJws").equals(deviceJws));
            return GatewayServer.ok(null);
        });
        server.route("POST", "/msg/api/devices/updateChannelToken", r -> {
            String deviceToken = field(r, "deviceToken");
            if (deviceToken == null || field(r, "channelToken") == null) {
                return GatewayServer.envelope("A0400", null, "deviceToken and channelToken are required");
            }
            channels.put(deviceToken, Map.of("channelType", String.valueOf(field(r, "channelType")), "channelToken", field(r, "channelToken")));
            return GatewayServer.ok(null);
        });
        server.route("GET", "/mgs/v2/badge", r -> GatewayServer.ok(badges.getOrDefault(r.query.get("userId"), 0)));
    }

    private static String field(GatewayServer.Request r, String name) {
        JsonObject body = r.json() == null ? null : r.json().getAsJsonObject();
        return body == null || !body.has(name) || body.get(name).isJsonNull() ? null : body.get(name).getAsString();
    }
}
