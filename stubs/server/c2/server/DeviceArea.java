/*
 * The gateway's device area (/mams/api/devices/bindUser, unbindUser): which user a device token is bound to.
 */
package c2.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceArea implements GatewayServer.Area {

    @Override
    public void register(GatewayServer server) {
        server.route("POST", "/mams/api/devices/bindUser", r -> {
            Map<String, Object> session = AuthArea.session(server, r);
            String deviceToken = r.query.get("deviceToken");
            if (session == null || deviceToken == null) {
                return AuthArea.error(401, "A0230", "登录已过期");
            }
            bindings(server).put(deviceToken, String.valueOf(session.get("userId")));
            return GatewayServer.ok("jwt." + UUID.randomUUID());
        });
        server.route("POST", "/mams/api/devices/unbindUser", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String deviceToken = body.get("deviceToken").getAsString();
            String userId = body.has("userId") ? body.get("userId").getAsString() : null;
            if (userId == null || !userId.equals(bindings(server).get(deviceToken))) {
                return AuthArea.error(400, "A0400", "设备未绑定该用户");
            }
            bindings(server).remove(deviceToken);
            return GatewayServer.ok(null);
        });
    }

    /** User id by device token. */
    public static Map<String, String> bindings(GatewayServer s) {
        return s.stored("device.bindings", ConcurrentHashMap::new);
    }
}
